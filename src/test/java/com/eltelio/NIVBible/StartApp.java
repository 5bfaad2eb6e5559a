/*
 * Renders the launcher activity with native graphics, so drawing yields real pixels, and saves
 * them for viewing; nothing is asserted.
 */
package com.eltelio.NIVBible;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a phone would: the manifest's launcher activity, through the app's own
 * Application, then writes a picture of its screen to target/started.png. Run it by name:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The decor view's laid-out size sets the picture size; createBitmap throws if either side
        // is zero.
        View screen = Robolectric.buildActivity(Started.class).setup().visible().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path resolves against the working directory and needs an existing target folder, or
        // the stream throws; PNG ignores quality 100.
        try (FileOutputStream out = new FileOutputStream("target/started.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
