/*
 * Checks that WizardActivity, once fully set up, leaves its static positioncheck at 3, and that
 * the hide button finishes it.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest {

    @Test
    public void lastPageSetsPositionAndHideCloses() {
        // positioncheck is static, so it is reset first; otherwise a value left by another test
        // could make the assertion pass.
        WizardActivity.positioncheck = 0;
        WizardActivity activity = Robolectric.setupActivity(WizardActivity.class);
        assertEquals(3, WizardActivity.positioncheck);
        activity.findViewById(R.id.hide).performClick();
        assertTrue(activity.isFinishing());
    }
}
