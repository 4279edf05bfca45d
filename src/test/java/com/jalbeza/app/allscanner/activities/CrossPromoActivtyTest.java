/*
 * Checks the offer wall screen: after setup its list has an adapter with no entries and the
 * activity is still open, and a click on the close button finishes it.
 */
package com.jalbeza.app.allscanner.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CrossPromoActivtyTest {

    @Test
    public void theOfferwallOpensWithItsListAndCloseFinishesIt() {
        CrossPromoActivty activity = Robolectric.buildActivity(CrossPromoActivty.class).setup().get();
        assertEquals(0, activity.listViewFreeApps.getAdapter().getCount());
        assertFalse(activity.isFinishing());

        activity.buttonCloseAds.performClick();
        assertTrue(activity.isFinishing());
    }
}
