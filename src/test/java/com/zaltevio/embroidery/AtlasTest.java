/*
 * Robolectric tests of the picture atlas: the main screen's banner and picture grid, and the
 * cross-stitch screen that a grid tap opens with the picture's position and asset path. Each test
 * starts an activity with the base class's start helper and drives it with click and idle. It then
 * reads views, dialogs, toasts or the media store. The save tests cover three outcomes of the same
 * tap on the save row: permission granted, permission refused, and a media store that rejects the
 * insert. Native graphics mode gives decoded bitmaps real pixels, which the picture test reads.
 */
package com.zaltevio.embroidery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.youth.banner.Banner;
import com.zaltevio.embroidery.ui.activity.CrossStitchActivity;
import com.zaltevio.embroidery.ui.activity.MainActivity;
import com.zsxf.framework.pay.InitPayConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AtlasTest extends AppTest {

    /**
     * Starts the picture screen with its position as a string extra, so position 2 is sent as "2",
     * the same form the grid tap in the first test is checked to send.
     */
    private static CrossStitchActivity picture(int position) {
        return start(CrossStitchActivity.class, new Intent().putExtra("position", String.valueOf(position)));
    }

    @Test
    public void showsTheBannerFromTheServerAndTheGridOfPictures() {
        // Storing "1" under "ysxy" records consent, so the main screen starts without the consent
        // dialog that MainScreenTest sees on a fresh start.
        SPUtils.getInstance().put("ysxy", "1");
        MainActivity main = start(MainActivity.class, null);
        Banner banner = main.findViewById(R.id.banner);
        assertEquals(3, banner.getRealCount());
        RecyclerView grid = main.findViewById(R.id.atlasView);
        assertEquals(4, grid.getAdapter().getItemCount());

        // Position 2 is the third picture; its extras carry "2" and the cross_03.png asset path.
        click(grid.findViewHolderForAdapterPosition(2).itemView);
        Intent open = nextStarted(main);
        assertEquals(CrossStitchActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("position"));
        assertEquals("file:///android_asset/image_cross/cross_03.png", open.getStringExtra("image"));

        // The page's view is made again, as on a return from the back stack.
        Fragment atlas = ((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(1);
        // Detaching and then attaching with commitNow destroys and rebuilds the page's view at
        // once. After idle lets the reload run, the banner must again hold exactly 3 pages.
        main.getSupportFragmentManager().beginTransaction().detach(atlas).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(atlas).commitNow();
        idle();
        assertEquals(3, ((Banner) main.findViewById(R.id.banner)).getRealCount());
    }

    @Test
    public void showsThePictureAtItsPosition() {
        ImageView image = picture(1).findViewById(R.id.imageCross);
        // Reads the top-left pixel of the decoded bitmap for position 1; only under native
        // graphics mode does the bitmap carry the picture's own colour.
        assertEquals(0xFF2A9D8F, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void shareOpensThePanelWithTheFourPlatforms() {
        click(picture(0).findViewById(R.id.linShare));
        // The share panel is an alert dialog whose list has one item per platform, in the order
        // QQ, QQ space, WeChat, Moments.
        ListView platforms = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals(4, platforms.getCount());
        assertEquals("QQ", platforms.getItemAtPosition(0).toString());
        assertEquals("QQ空间", platforms.getItemAtPosition(1).toString());
        assertEquals("微信", platforms.getItemAtPosition(2).toString());
        assertEquals("朋友圈", platforms.getItemAtPosition(3).toString());

        // With the QQ flag off, a newly started picture screen hides its share row. The flag is
        // static, so the finally block restores it; otherwise later tests would see share hidden.
        InitPayConfig.QQ_INIT_FLAG = false;
        try {
            assertEquals(View.GONE, picture(0).findViewById(R.id.linShare).getVisibility());
        } finally {
            InitPayConfig.QQ_INIT_FLAG = true;
        }
    }

    @Test
    public void largeImageOpensThePictureFullScreen() {
        click(picture(0).findViewById(R.id.linLargeImage));
        Dialog viewer = ShadowDialog.getLatestDialog();
        // The large-image tap shows a dialog; a non-null content frame shows that its window has
        // its views.
        assertTrue(viewer.isShowing());
        assertTrue(viewer.findViewById(android.R.id.content) != null);
    }

    @Test
    public void saveWithTheGrantWritesAJpegThroughTheMediaStore() throws Exception {
        // Granting the permission first lets the save run without the dialog and permission
        // request that saveRefusedWritesNothing walks through.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CrossStitchActivity activity = picture(2);
        click(activity.findViewById(R.id.linPreservation));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        ContentResolver resolver = activity.getContentResolver();
        // The query covers the whole images collection and expects exactly one row, the image this
        // tap saved.
        try (Cursor saved = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            assertEquals(1, saved.getCount());
            saved.moveToFirst();
            assertTrue(saved.getString(saved.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)).endsWith(".jpg"));
            Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    saved.getLong(saved.getColumnIndexOrThrow(MediaStore.Images.Media._ID)));
            try (InputStream in = resolver.openInputStream(uri)) {
                // 0xFF then 0xD8 is the JPEG start-of-image marker, so the stored stream is
                // encoded JPEG data.
                assertEquals(0xFF, in.read());
                assertEquals(0xD8, in.read());
            }
        }
    }

    @Test
    public void aSaveThatTheMediaStoreRefusesIsNotReportedAsSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registering the refusing provider under the media store authority makes every insert
        // return null. The screen must then not show the success toast.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new RefusingMediaStore());
        click(picture(2).findViewById(R.id.linPreservation));
        assertFalse("保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A media store that takes no new image, as one on a full device.
     */
    public static class RefusingMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null Uri from insert is how a provider reports that nothing was stored.
            return null;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Queries also return null, so a caller gets no cursor to read.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Test
    public void saveRefusedWritesNothing() throws Exception {
        // Without a grant, the save tap shows an alert dialog first; its positive button leads to
        // the permission request.
        CrossStitchActivity activity = picture(2);
        click(activity.findViewById(R.id.linPreservation));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Robolectric records the next started activity's intent without running it; here that is
        // the library's permission screen.
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // utilcode asks from its own transparent screen; it is run here as the system would.
        Activity asking = Robolectric.buildActivity(
                Class.forName(ask.getComponent().getClassName()).asSubclass(Activity.class), ask).setup().get();
        idle();
        // The last request made by that screen must list write-storage first.
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // Answering with the same request code and DENIED completes the request as a refusal.
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        try (Cursor saved = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // A null cursor counts as zero rows, so either form of an empty store passes.
            assertEquals(0, saved == null ? 0 : saved.getCount());
        }
        assertFalse("保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
