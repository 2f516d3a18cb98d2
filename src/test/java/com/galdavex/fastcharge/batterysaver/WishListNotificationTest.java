/*
 * Checks that the WishListNotification service kills background processes of apps not marked as
 * kept, both when started and when bound. It also checks that it kills none after all apps are
 * released from the menu, and none when listdb holds a row "stop" in table stop, which must show
 * exactly one toast. Kills are read from the KillRecorder shadow's list.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TestShadows.RealSleep.class, TestShadows.KillRecorder.class})
public class WishListNotificationTest {
    // Aliases the shadow's static list, so clearing or reading it here acts on what the shadow
    // records.
    private final List<String> killed = TestShadows.KillRecorder.KILLED;

    @Before
    public void setUp() {
        Device.prepare();
        Device.keep("com.example.mail", "com.example.notes");
        // Cleared last, so any kill recorded while preparing the device does not count toward the
        // assertions.
        killed.clear();
    }

    private static void start() {
        // create() runs onCreate, then startCommand(0, 1) runs onStartCommand with no flags and
        // start id 1.
        Robolectric.buildService(WishListNotification.class).create().startCommand(0, 1);
    }

    @Test
    public void startAndBindKillOnlyAppsNotKept() {
        start();
        assertTrue(killed.contains("com.example.radio"));
        assertFalse(killed.contains("com.example.mail"));
        assertFalse(killed.contains("com.example.notes"));

        killed.clear();
        // A fresh service is bound without onStartCommand, so this proves the kill also happens on
        // the bind path alone.
        Robolectric.buildService(WishListNotification.class).create().get().onBind(new Intent());
        assertTrue(killed.contains("com.example.radio"));
        assertFalse(killed.contains("com.example.mail"));
        assertFalse(killed.contains("com.example.notes"));
    }

    @Test
    public void afterReleaseAllAppsStartKillsNone() {
        MainActivity activity = Device.launch();
        // The stop item asks for confirmation; pressing the positive button confirms, and idling
        // lets posted work finish before the service starts.
        shadowOf(activity).clickMenuItem(R.id.stop);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        start();
        assertEquals(0, killed.size());
    }

    @Test
    public void stopRowInTableStopShowsOneToastAndKillsNone() {
        // Creates table stop in listdb by hand with one row named "stop", the state under which
        // the service must toast once and kill nothing.
        SQLiteDatabase db = Device.app().openOrCreateDatabase("listdb", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE stop(name VARCHAR);");
        db.execSQL("INSERT INTO stop VALUES(?);", new Object[]{"stop"});
        start();
        assertEquals(0, killed.size());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
