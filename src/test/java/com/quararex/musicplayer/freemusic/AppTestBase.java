package com.quararex.musicplayer.freemusic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.quararex.musicplayer.freemusic.helper.PlayerController;
import com.quararex.musicplayer.freemusic.standins.MediaStoreStandIn;
import com.quararex.musicplayer.freemusic.standins.SoundCloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the SoundCloud stand-in, points the API setting at it and sets up the device stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected SoundCloudStandIn soundCloud;

    @Before
    public void startStandIns() throws IOException {
        soundCloud = new SoundCloudStandIn();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("api_base_url", soundCloud.baseUrl).commit();
        MediaStoreStandIn.setUpDevice();
        PlayerController.openQueue(Collections.emptyList(), -1, false);
    }

    @After
    public void stopStandIns() {
        // runs what is left, such as the re-enabling of ButterKnife's debounced clicks
        shadowOf(Looper.getMainLooper()).idle();
        soundCloud.stop();
    }

    /** Runs the main looper until the condition holds, for five seconds at most. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out waiting");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The texts of the TextViews under root that show on the screen, in layout order. */
    protected static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && ((TextView) root).length() > 0
                && root.getGlobalVisibleRect(new Rect())) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) texts.addAll(visibleTexts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }
}
