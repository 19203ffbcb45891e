/*
 * Builds and sets up MainActivity on a 360 by 740 dp screen with native graphics, runs the main
 * looper's pending work, then renders the activity's window to a PNG; a dialog still showing is
 * rendered the same way. show draws a view tree into a bitmap the size of its root, writes it out
 * and prints a heading. printTexts then walks the tree depth first and prints each text view that
 * is visible and not empty.
 */
package com.zaltevio.embroidery;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltevio.embroidery.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The README's start command: runs App and MainActivity under Robolectric as a phone would, writes
 * target/main-screen.png (and target/consent-dialog.png on a first launch) and prints the texts
 * they show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pending main-thread work runs first, so anything posted during setup, a dialog included,
        // is in place before drawing.
        shadowOf(Looper.getMainLooper()).idle();
        show("main screen", activity.getWindow().getDecorView(), "target/main-screen.png");
        // A latest dialog that has already been dismissed is skipped.
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            show("consent dialog", ShadowDialog.getLatestDialog().getWindow().getDecorView(), "target/consent-dialog.png");
        }
    }

    private static void show(String name, View root, String png) throws Exception {
        // The bitmap takes the root's laid-out size; a root that had not been laid out would have
        // width 0, which createBitmap rejects.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + png + ")");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // Subclasses of TextView such as Button print too. A text view that is off screen or empty
        // prints nothing, and it is never searched for children.
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect()) && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // Children are visited in index order, so texts print in layout order, depth first.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
