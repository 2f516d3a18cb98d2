/*
 * Tests PowerSavingMode's three custom slots, stored as position1 to position3 in PREF, and its
 * overlay service. An unset slot reads Add and, when tapped, saves its number as buttonclikced and
 * opens AddCustomApp. A filled slot opens its app, index 0 being the clock, and a long press then
 * a tap on it stores 9 and relabels it Add. Opening the screen starts DrawOverAppsService, and the
 * exit button stops it.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class PowerSavingModeTest {

    @Before
    public void setUp() {
        Device.prepare();
    }

    @Test
    public void slotsOpenAddScreenOrTheirAppAndLongPressClearsThem() {
        // Slot 2 is stored as index 0 before the screen opens, so it starts filled.
        Device.prefs("PREF").edit().putInt("position2", 0).commit();
        PowerSavingMode activity = Robolectric.setupActivity(PowerSavingMode.class);
        TextView label2 = activity.findViewById(R.id.customt2);
        assertEquals("Add", ((TextView) activity.findViewById(R.id.customt1)).getText().toString());
        assertEquals("Clock", label2.getText().toString());

        activity.findViewById(R.id.addapp1).performClick();
        assertEquals(1, Device.prefs("PREF").getInt("buttonclikced", 0));
        assertEquals(AddCustomApp.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.addapp2).performClick();
        assertEquals(AlarmClock.ACTION_SET_ALARM, shadowOf(activity).getNextStartedActivity().getAction());

        // A long press then a tap clear slot 2. The null check below shows that neither this tap
        // nor the next started anything, since an earlier start that was not consumed would still
        // be returned.
        activity.findViewById(R.id.addapp2).performLongClick();
        activity.findViewById(R.id.addapp2).performClick();
        assertEquals(9, Device.prefs("PREF").getInt("position2", 0));
        assertEquals("Add", label2.getText().toString());
        // the tap right after clearing is swallowed
        activity.findViewById(R.id.addapp2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void slotsFilledAfterALongPressOpenTheirAppAndAMissingRecorderCrashesNothing() {
        // A controller keeps hold of the activity, so pause and resume can make it reread the
        // slots.
        ActivityController<PowerSavingMode> controller = Robolectric.buildActivity(PowerSavingMode.class).setup();
        ShadowActivity shadow = shadowOf(controller.get());
        int[] slots = {R.id.addapp1, R.id.addapp2, R.id.addapp3};
        for (int i = 0; i < slots.length; i++) {
            View slot = controller.get().findViewById(slots[i]);
            // On a slot not yet filled, a long press followed by a tap still opens the add screen.
            slot.performLongClick();
            slot.performClick();
            assertEquals(AddCustomApp.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
            // AddCustomApp stores the clock for this slot, then the screen comes back
            Device.prefs("PREF").edit().putInt("position" + (i + 1), 0).commit();
            // Pausing and resuming, as on return from AddCustomApp, makes the slot reread its
            // stored index.
            controller.pause().resume();
            slot.performClick();
            assertEquals(AlarmClock.ACTION_SET_ALARM, shadow.getNextStartedActivity().getAction());
            // Opening the app leaves the stored index unchanged.
            assertEquals(0, Device.prefs("PREF").getInt("position" + (i + 1), 9));
        }

        // a sound recorder slot on a phone with no recorder app
        Device.prefs("PREF").edit().putInt("position1", 2).commit();
        // Makes Robolectric throw ActivityNotFoundException for intents that no activity resolves,
        // as on a phone without a recorder.
        shadowOf(controller.get().getApplication()).checkActivities(true);
        controller.pause().resume();
        controller.get().findViewById(R.id.addapp1).performClick();
        // Reaching this check means the tap threw nothing; the screen also stays open.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void overlayRunsWhilePowerSavingAndExitRemovesIt() {
        PowerSavingMode activity = Robolectric.setupActivity(PowerSavingMode.class);
        // Opening the screen starts the overlay service, and the test creates the service from
        // that same intent.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals(DrawOverAppsService.class.getName(), started.getComponent().getClassName());
        ServiceController<DrawOverAppsService> overlay = Robolectric.buildService(DrawOverAppsService.class, started).create();
        ShadowWindowManagerImpl windows = Shadow.extract(overlay.get().getSystemService(Context.WINDOW_SERVICE));
        assertTrue(windows.getViews().contains(overlay.get().overlay));
        // The assertion requires the test SDK to be 26 or above, so the type check in onCreate
        // picks TYPE_APPLICATION_OVERLAY.
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) overlay.get().overlay.getLayoutParams()).type);

        // The exit button finishes the screen and stops the service. destroy then runs onDestroy,
        // which takes the view off the window manager.
        activity.findViewById(R.id.disabled).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(DrawOverAppsService.class.getName(),
                shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        overlay.destroy();
        assertFalse(windows.getViews().contains(overlay.get().overlay));
    }
}
