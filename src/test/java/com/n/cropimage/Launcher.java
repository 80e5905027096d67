/*
 * Builds MainActivity under Robolectric on a 360x640 dp xhdpi screen, and setup() has it created,
 * started and resumed before the binding's eight views are read. A view prints as shows only if it
 * is VISIBLE, so invisible and gone both print as hidden. The window is then drawn into a bitmap
 * and saved as a PNG. Nothing is asserted, so the run fails only if something throws.
 */
package com.n.cropimage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.n.cropimage.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

import databinding.MainBinding;

/** The start command: creates MainActivity as Android would, prints its controls and writes its screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainBinding b = activity.getBinding();
        String[] names = {"back", "camera", "gallery", "crop", "save", "result view", "crop view", "indicator"};
        // views[i] must match names[i]; the loop counts names, so a shorter views array throws.
        View[] views = {b.backButton, b.openButton, b.selectButton, b.cropButton, b.saveButton, b.imageView, b.cropImageView, b.indicatorGroup};
        for (int i = 0; i < names.length; i++) {
            System.out.println(names[i] + ": " + (views[i].getVisibility() == View.VISIBLE ? "shows" : "hidden"));
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // Choose the file with -Dscreen=path; its folder must already exist or FileOutputStream
        // throws.
        String path = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + path);
    }
}
