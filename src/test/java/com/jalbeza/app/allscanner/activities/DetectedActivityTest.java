/*
 * Robolectric tests of the result screen that follows a detection. Each test starts it with a
 * temporary copy of the test face photo, a fixed box from (100, 50) to (400, 350) and a word list.
 * The main looper's clock is then advanced to step through the timed stages: scanning, analyzing,
 * showing a word or the neutral text, and finally writing over the photo and starting a new
 * detection.
 */
package com.jalbeza.app.allscanner.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.jalbeza.app.allscanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetectedActivityTest {

    /**
     * These are the text colours expected for a named word and for the neutral text.
     */
    private static final int FRIEND = Color.parseColor("#00B4FF");
    private static final int NEUTRAL = Color.parseColor("#FF0000");

    /**
     * The photo handed to the activity. Each call to start replaces it, and the first test
     * compares its bytes before and after.
     */
    private File photo;

    private DetectedActivity start(String... words) throws Exception {
        // A fresh temporary file is made on each start, so the activity writes over the copy and
        // never over the resource file.
        photo = File.createTempFile("scan", ".jpg");
        Files.copy(new File("src/test/resources/face.jpg").toPath(), photo.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        Intent intent = new Intent()
                .putExtra(DetectedActivity.ARG_FILE_PATH, photo.getAbsolutePath())
                .putExtra(DetectedActivity.ARG_START_POINT_X, 100)
                .putExtra(DetectedActivity.ARG_START_POINT_Y, 50)
                .putExtra(DetectedActivity.ARG_STOP_POINT_X, 400)
                .putExtra(DetectedActivity.ARG_STOP_POINT_Y, 350)
                .putExtra(DetectedActivity.ARG_WORDS_ARRAY, words);
        // Frames wait for the clock, so that the endless scanning animations do not move it.
        ShadowChoreographer.setPaused(true);
        return Robolectric.buildActivity(DetectedActivity.class, intent).setup().get();
    }

    /**
     * Advances the main looper's clock by millis and runs whatever falls due, so timed callbacks
     * fire without real waiting.
     */
    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void theScanNamesOneWordThenSavesTheScreenAndScansAgain() throws Exception {
        String[] words = {"Ann", "Bob"};
        DetectedActivity activity = start(words);
        // Kept so the test can later show that the activity wrote over the file.
        byte[] original = Files.readAllBytes(photo.toPath());
        // The photo comes from the loader's worker, which the clock lets on.
        for (int i = 0; i < 100 && activity.imageViewPhoto.getDrawable() == null; i++) {
            // The real sleep gives the worker thread time, and the short idle then runs any result
            // it posted. At most 100 rounds of 50 ms limits the wait to about five seconds.
            Thread.sleep(50);
            idleFor(10);
        }
        assertNotNull(activity.imageViewPhoto.getDrawable());

        // Counting from the loaded photo, the analyzing text shows by 5 s, a word by 8 s, and the
        // save and next start happen by 12 s.
        idleFor(5000);
        assertEquals(View.GONE, activity.scanningLinesLayout.getVisibility());
        assertEquals(activity.getString(R.string.analyzing), activity.textView1.getText().toString());

        idleFor(3000);
        // Which word is shown is not fixed, so the test only requires one of the given words,
        // shown in the friend colour.
        assertTrue(Arrays.asList(words).contains(activity.textView1.getText().toString()));
        assertEquals(FRIEND, activity.textView1.getCurrentTextColor());

        idleFor(4000);
        // Changed bytes show that the screen was written over the photo file.
        assertFalse(Arrays.equals(original, Files.readAllBytes(photo.toPath())));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetectingActivity.class.getName(), started.getComponent().getClassName());
        // The word list is passed on unchanged to the next detection.
        assertArrayEquals(words, started.getStringArrayExtra(DetectedActivity.ARG_WORDS_ARRAY));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneWordIsNamedOrTheNeutralTextShows() throws Exception {
        DetectedActivity activity = start("Ann");
        // Unlike the first test, this one does not wait for the photo to load before advancing the
        // clock by 8.5 s.
        idleFor(8500);
        String text = activity.textView1.getText().toString();
        int color = activity.textView1.getCurrentTextColor();
        // With one word, the result is either that word in the friend colour or the neutral string
        // in the neutral colour. Either outcome passes, but the text and its colour must match.
        assertTrue(text.equals("Ann") && color == FRIEND
                || text.equals(activity.getString(R.string.neutral)) && color == NEUTRAL);
    }
}
