/*
 * Robolectric tests of the word entry screen. They reach its fields, buttons and banner container
 * through the activity's own fields, click the controls, and check the toasts, the started intent
 * and whether the activity finishes. Each test builds a new activity with setup, so the whole
 * create, start and resume path has run first.
 */
package com.jalbeza.app.allscanner.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddNamesActivityTest {

    /**
     * Reads the text of the i-th child of the field container, which must be an EditText.
     */
    private static String field(AddNamesActivity activity, int i) {
        return ((EditText) activity.linearEditTextViews.getChildAt(i)).getText().toString();
    }

    @Test
    public void startScanningPassesTheFilledWordsInScreenOrder() {
        AddNamesActivity activity = Robolectric.buildActivity(AddNamesActivity.class).setup().get();
        // The screen starts with three empty fields.
        assertEquals(3, activity.linearEditTextViews.getChildCount());

        // With every field empty, the click only shows a toast: no activity starts and this one
        // stays open.
        activity.buttonStartScanning.performClick();
        assertEquals("You need to enter minimum one word!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        ((EditText) activity.linearEditTextViews.getChildAt(0)).setText("Ann");
        ((EditText) activity.linearEditTextViews.getChildAt(2)).setText("Bob");
        // Field 0 and field 2 are filled and field 1 is left blank. The expected array of two
        // words shows that blanks are dropped and screen order is kept.
        activity.buttonStartScanning.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetectingActivity.class.getName(), started.getComponent().getClassName());
        assertArrayEquals(new String[]{"Ann", "Bob"},
                started.getStringArrayExtra(DetectedActivity.ARG_WORDS_ARRAY));
        // Moving on to scanning also finishes this screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theAddRowStopsAtTwentyFields() {
        AddNamesActivity activity = Robolectric.buildActivity(AddNamesActivity.class).setup().get();
        // Three starting fields plus 17 clicks give 20 fields, so the 18th click is the first one
        // refused.
        for (int i = 0; i < 17; i++) {
            activity.linearAddEditTextViews.performClick();
        }
        assertEquals(20, activity.linearEditTextViews.getChildCount());
        // The refused click leaves the count at 20 and shows the limit toast.
        activity.linearAddEditTextViews.performClick();
        assertEquals(20, activity.linearEditTextViews.getChildCount());
        assertEquals("Max!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void openedWithWordsShowsThemInItsFields() {
        // Two words still give three fields: the words fill the first two and the third stays
        // empty, so three fields is a minimum.
        Intent two = new Intent().putExtra(AddNamesActivity.ARG_WORDS_ARRAY, new String[]{"Ann", "Bob"});
        AddNamesActivity activity = Robolectric.buildActivity(AddNamesActivity.class, two).setup().get();
        assertEquals(3, activity.linearEditTextViews.getChildCount());
        assertEquals("Bob", field(activity, 1));
        assertEquals("", field(activity, 2));

        // Five words give five fields, one per word, and the last field holds e.
        Intent five = new Intent().putExtra(AddNamesActivity.ARG_WORDS_ARRAY, new String[]{"a", "b", "c", "d", "e"});
        activity = Robolectric.buildActivity(AddNamesActivity.class, five).setup().get();
        assertEquals(5, activity.linearEditTextViews.getChildCount());
        assertEquals("e", field(activity, 4));
    }

    @Test
    public void theBannerContainerShowsOnceTheAdHasLoaded() {
        AddNamesActivity activity = Robolectric.buildActivity(AddNamesActivity.class).setup().get();
        // Once setup has run, the container is already visible and holds one banner view, so the
        // banner load and its loaded callback both happen within create, start and resume.
        assertEquals(View.VISIBLE, activity.layoutBannerContainer.getVisibility());
        assertEquals(1, activity.layoutBannerContainer.getChildCount());
    }
}
