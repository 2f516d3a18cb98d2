/*
 * Checks MainActivity's launch: three tabs and pages, the overlay permission request when
 * permission is missing, an ad load failure logged under facebookAD, and the crash restart
 * handler. It also checks the Release All Apps menu dialog with both of its answers.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.provider.Settings;
import android.support.design.widget.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Device.prepare();
    }

    @Test
    public void launchShowsThreeTabsAsksForOverlayAndInstallsRestartHandler() {
        // Plain setup, not Device.launch, so overlay permission is not granted and the handler is
        // still in place.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertNotNull(Thread.getDefaultUncaughtExceptionHandler());
        // Removed at once because the handler exits the JVM on a crash.
        Thread.setDefaultUncaughtExceptionHandler(null);

        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals(3, MainActivity.viewPager.getAdapter().getCount());
        assertTrue(Device.page(0) instanceof Fragment1);
        assertTrue(Device.page(1) instanceof optimizeTab);
        assertTrue(Device.page(2) instanceof wishlistTab);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertTrue(ShadowLog.getLogsForTag("facebookAD").get(0).msg.startsWith("Interstitial ad failed to load"));

        // With permission granted, no permission request is made.
        MainActivity granted = Device.launch();
        assertNull(shadowOf(granted).getNextStartedActivityForResult());
    }

    @Test
    public void releaseAllAppsAsksAndOnYesStoresStopAndResetsPager() {
        MainActivity activity = Device.launch();
        Device.page(2);

        shadowOf(activity).clickMenuItem(R.id.stop);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("App Closer", shadowOf(dialog).getTitle());
        // Answering no stores nothing and leaves the pager on page 2.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Device.idle();
        assertFalse(Device.prefs("app_prefs").contains("stop"));
        assertEquals(2, MainActivity.viewPager.getCurrentItem());

        // Answering yes stores stop under app_prefs and returns the pager to page 0.
        shadowOf(activity).clickMenuItem(R.id.stop);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertEquals("stop", Device.prefs("app_prefs").getString("stop", null));
        assertEquals(0, MainActivity.viewPager.getCurrentItem());
    }
}
