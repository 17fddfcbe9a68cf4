/*
 * Builds MainActivity through resume and makes it visible, then runs the main looper until the
 * third hottest title has its "3." prefix. It then prints each visible text and renders the decor
 * view into an ARGB bitmap saved as a PNG. The activity is torn down last.
 */
package com.quararex.musicplayer.freemusic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.quararex.musicplayer.freemusic.ui.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: runs MainActivity under Robolectric against the stand-ins, prints the texts that the
 * home screen shows and writes a picture of it to target/home.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestBase {
    @Test
    public void start() throws Exception {
        // visible() attaches the window so that the decor view gets a size; Bitmap.createBitmap
        // throws on a zero width or height.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup().visible();
        Activity activity = controller.get();
        waitUntil(() -> ((TextView) activity.findViewById(R.id.hottest_title3)).getText().toString().startsWith("3."));
        View screen = activity.getWindow().getDecorView();
        for (String text : visibleTexts(screen)) System.out.println(text);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/home.png");
        controller.pause().stop().destroy();
    }
}
