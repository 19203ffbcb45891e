/*
 * Tests of the main screen's three-page pager with its tab indicator, and of the consent dialog
 * shown on a fresh start. Agreeing counts only with the box ticked. It stores "1" under "ysxy",
 * and a later start shows no dialog. Agreeing unticked, or pressing back, leaves the dialog up,
 * while declining finishes the activity.
 */
package com.zaltevio.embroidery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.widget.AlphaIndicator;
import com.zaltevio.embroidery.ui.activity.MainActivity;
import com.zaltevio.embroidery.ui.fragment.AtlasFragment;
import com.zaltevio.embroidery.ui.fragment.HomePageFragment;
import com.zaltevio.embroidery.ui.fragment.MyFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {

    @Test
    public void startsOnThreePagesThatTheIndicatorSwitches() {
        MainActivity main = start(MainActivity.class, null);
        ViewPager pager = main.findViewById(R.id.viewPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // The pages are, in order, home, atlas and my page.
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof HomePageFragment);
        assertTrue(pages.getItem(1) instanceof AtlasFragment);
        assertTrue(pages.getItem(2) instanceof MyFragment);

        AlphaIndicator tabs = main.findViewById(R.id.alphaIndicator);
        assertTrue(tabs.getChildAt(0).isSelected());
        // Tapping tab 2 moves the pager, and moving the pager selects the matching tab, so the two
        // stay in step both ways.
        click(tabs.getChildAt(2));
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
    }

    @Test
    public void agreeingWithTheBoxTickedIsKeptAndNotAskedAgain() {
        start(MainActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        ((CheckBox) consent.findViewById(R.id.yszcBox)).setChecked(true);
        // With the box ticked, the close button dismisses the dialog and stores consent.
        click(consent.findViewById(R.id.tv_close));
        assertFalse(consent.isShowing());
        assertEquals("1", SPUtils.getInstance().getString("ysxy"));

        // Clearing the recorded dialogs means a null latest dialog proves the second start showed
        // none.
        ShadowDialog.reset();
        start(MainActivity.class, null);
        // Neither the consent nor an update offer: the server's latest version is the app's own.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void agreeingUntickedOrGoingBackKeepsTheDialog() {
        start(MainActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        click(consent.findViewById(R.id.tv_close));
        assertTrue(consent.isShowing());
        // Unticked, the close button only shows a toast asking for the box to be ticked, and
        // stores nothing.
        assertEquals("请勾选隐私政策和用户协议", ShadowToast.getTextOfLatestToast());
        assertEquals("", SPUtils.getInstance().getString("ysxy"));
        // Back does not dismiss the consent dialog; it is still showing after the looper runs.
        consent.onBackPressed();
        idle();
        assertTrue(consent.isShowing());
    }

    @Test
    public void decliningExits() {
        MainActivity main = start(MainActivity.class, null);
        Dialog consent = ShadowDialog.getLatestDialog();
        // The finish button closes the dialog and finishes the main activity.
        click(consent.findViewById(R.id.tv_finish));
        assertFalse(consent.isShowing());
        assertTrue(main.isFinishing());
    }
}
