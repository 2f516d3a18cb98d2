/*
 * Checks that AddCustomApp lists four apps, and that a tap saves the tapped index into the slot
 * named by the buttonclikced preference and then closes the screen. With no slot chosen, the tap
 * saves nothing and the screen stays open.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddCustomAppTest {

    @Test
    public void pickIsSavedForTheTappedSlotOnly() {
        AddCustomApp noSlot = Robolectric.setupActivity(AddCustomApp.class);
        ListView list = noSlot.findViewById(R.id.list);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Sound Recorder", ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.txt)).getText());
        // With no buttonclikced key, tapping row 1 must write no position key and must not finish
        // the activity.
        list.performItemClick(null, 1, 1);
        assertFalse(noSlot.isFinishing());
        assertFalse(Device.prefs("PREF").contains("position1"));

        Device.prefs("PREF").edit().putInt("buttonclikced", 2).commit();
        AddCustomApp slot2 = Robolectric.setupActivity(AddCustomApp.class);
        ((ListView) slot2.findViewById(R.id.list)).performItemClick(null, 1, 1);
        // The default 9 would show through if nothing had been stored, so reading 1 proves the
        // tapped row was saved under slot 2.
        assertEquals(1, Device.prefs("PREF").getInt("position2", 9));
        assertTrue(slot2.isFinishing());
    }
}
