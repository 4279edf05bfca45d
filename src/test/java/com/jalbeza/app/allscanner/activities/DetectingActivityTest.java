/*
 * Robolectric tests of the live detection screen. Frames are fed straight into the camera's
 * preview callback, which is reached through the camera view's mCamera field, so the activity sees
 * 640x480 NV21 data built from a test picture. The tests check three things: a face held over
 * several frames leads to a saved photo, a media scan broadcast and the start of the result screen
 * with the face box and words; the zoom bar follows the camera's zoom support; and back returns to
 * the word screen.
 */
package com.jalbeza.app.allscanner.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.view.View;

import com.jalbeza.app.allscanner.R;

import org.bytedeco.opencv.global.opencv_imgcodecs;
import org.bytedeco.opencv.global.opencv_imgproc;
import org.bytedeco.opencv.opencv_core.Mat;
import org.bytedeco.opencv.opencv_core.Size;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DetectingActivityTest {

    /**
     * These words are passed in and must come back unchanged in every started intent.
     */
    private static final String[] WORDS = {"Ann", "Bob"};

    private static DetectingActivity start() {
        Intent intent = new Intent().putExtra(DetectingActivity.ARG_WORDS_ARRAY, WORDS);
        return Robolectric.buildActivity(DetectingActivity.class, intent).setup().get();
    }

    private static ShadowCamera camera(DetectingActivity activity) {
        // Reads the view's protected mCamera by reflection, so the camera must already have been
        // opened during setup.
        return shadowOf((Camera) ReflectionHelpers.getField(
                activity.findViewById(R.id.fd_activity_surface_view), "mCamera"));
    }

    /** A 640x480 NV21 frame: the gray picture as luma, no colour. */
    private static byte[] frame(String picture) {
        // NV21 is a full luma plane followed by half as many bytes of interleaved chroma: 640*480
        // = 307200 bytes, plus 153600, gives 460800.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // 128 is the neutral chroma value, and with the luma also at 128 the empty frame is a flat
        // mid gray.
        Arrays.fill(nv21, (byte) 128);
        if (picture != null) {
            Mat gray = new Mat();
            // The picture is read as gray and scaled to exactly 640x480, so its bytes fill the
            // luma plane row for row.
            opencv_imgproc.resize(opencv_imgcodecs.imread(picture, opencv_imgcodecs.IMREAD_GRAYSCALE),
                    gray, new Size(640, 480));
            // Only the first 307200 bytes are overwritten, so the chroma half stays at 128.
            gray.data().get(nv21, 0, 640 * 480);
        }
        return nv21;
    }

    @Test
    public void aFaceHeldStillIsSavedAndNamed() {
        DetectingActivity activity = start();
        ShadowCamera camera = camera(activity);

        byte[] empty = frame(null);
        // Twenty-five frames with no face start nothing, so a blank view never leads to a save.
        for (int i = 0; i < 25; i++) {
            camera.invokePreviewCallback(empty);
        }
        assertNull(shadowOf(activity).peekNextStartedActivity());

        byte[] face = frame(new File("src/test/resources/face.jpg").getAbsolutePath());
        // The loop feeds at most 30 face frames and stops at the first started activity, so the
        // activity may need several steady frames without the test fixing the count.
        for (int i = 0; i < 30 && shadowOf(activity).peekNextStartedActivity() == null; i++) {
            camera.invokePreviewCallback(face);
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetectedActivity.class.getName(), started.getComponent().getClassName());
        // The path extra must name a file that was written and is not empty.
        File saved = new File(started.getStringExtra(DetectedActivity.ARG_FILE_PATH));
        assertTrue(saved.length() > 0);
        int startX = started.getIntExtra(DetectedActivity.ARG_START_POINT_X, -1);
        int startY = started.getIntExtra(DetectedActivity.ARG_START_POINT_Y, -1);
        int stopX = started.getIntExtra(DetectedActivity.ARG_STOP_POINT_X, -1);
        int stopY = started.getIntExtra(DetectedActivity.ARG_STOP_POINT_Y, -1);
        // The box corners must be in order and lie inside the 640x480 frame.
        assertTrue(0 <= startX && startX < stopX && stopX <= 640);
        assertTrue(0 <= startY && startY < stopY && stopY <= 480);
        assertArrayEquals(WORDS, started.getStringArrayExtra(DetectedActivity.ARG_WORDS_ARRAY));
        assertTrue(activity.isFinishing());
        // Once the activity has finished, a further face frame starts nothing more.
        camera.invokePreviewCallback(face);
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // The first broadcast asks the media scanner to index the saved file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getAbsolutePath(), scan.getData().getPath());
    }

    @Test
    public void theZoomBarShowsWhenTheCameraZoomsAndSetsItsZoom() {
        // The test relies on these parameters being the ones the activity's camera later reads, so
        // zoom support and a maximum of 30 are set before start.
        Camera.Parameters parameters = Camera.open(0).getParameters();
        parameters.set("zoom-supported", "true");
        parameters.set("max-zoom", 30);
        // The finally block sets zoom-supported back to false even if an assert fails, so the
        // start after it sees no zoom.
        try {
            DetectingActivity activity = start();
            assertEquals(View.VISIBLE, activity.seekBarZoom.getVisibility());
            assertEquals(30, activity.seekBarZoom.getMax());

            // Moving the bar sets the camera's zoom to the same value.
            activity.seekBarZoom.setProgress(12);
            assertEquals(12, parameters.getZoom());
        } finally {
            parameters.set("zoom-supported", "false");
        }
        // With zoom-supported false, the bar is hidden.
        assertEquals(View.GONE, start().seekBarZoom.getVisibility());
    }

    @Test
    public void backReturnsToTheWordsScreenWithTheWords() {
        DetectingActivity activity = start();
        // Back starts the word screen with the same words and finishes this screen.
        activity.onBackPressed();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNamesActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(WORDS, started.getStringArrayExtra(AddNamesActivity.ARG_WORDS_ARRAY));
        assertTrue(activity.isFinishing());
    }
}
