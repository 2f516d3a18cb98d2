/*
 * Covers the release-apps tab (page 2 of the main pager) and its two row adapters. A ticked
 * checkbox must store the package in listdb's shutapp table with checked='ok' and start
 * WishListNotification. Unticking must remove that entry. The process list must show kept packages
 * ticked. A package with "System" in its name, placed in the last row, must drop out of the
 * running-apps list once that row is built.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rey.material.widget.CheckBox;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WishlistTabTest {

    @Before
    public void setUp() {
        Device.prepare();
    }

    /**
     * Counts matching kept rows in shutapp; 1 means kept, 0 means not. The cursor is closed by
     * try-with-resources.
     */
    private static int kept(String name) {
        try (Cursor c = Device.app().openOrCreateDatabase("listdb", Context.MODE_PRIVATE, null)
                .rawQuery("SELECT * FROM shutapp WHERE name=? AND checked='ok'", new String[]{name})) {
            return c.getCount();
        }
    }

    /**
     * getChildCount counts only the rows the ListView has laid out, not every adapter item, so a
     * label that is off screen is reported as missing.
     */
    private static View row(ListView list, String label) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.appNameText)).getText().toString().equals(label)) {
                return row;
            }
        }
        throw new AssertionError("no row " + label);
    }

    @Test
    public void releaseAppsListsAppsAndKeepsCheckedOnes() {
        // the pager may hand a page its visible hint before the page is attached
        new wishlistTab().setUserVisibleHint(true);
        MainActivity activity = Device.launch();
        wishlistTab tab = Device.page(2);
        assertEquals("Release Apps", activity.getSupportActionBar().getTitle());
        ListView list = tab.getListView();
        assertEquals(Device.APPS.length + 1, list.getAdapter().getCount());

        CheckBox box = row(list, "Mail").findViewById(R.id.selection);
        // The first click ticks Mail, which must store it and start the service; the second click
        // at 263 unticks it and must delete the row.
        box.performClick();
        assertEquals(1, kept("com.example.mail"));
        assertEquals(WishListNotification.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        box.performClick();
        assertEquals(0, kept("com.example.mail"));
    }

    @Test
    public void runningProcessListShowsKeptProcessesChecked() {
        Device.keep("com.example.mail", "com.example.notes");
        List<ActivityManager.RunningAppProcessInfo> processes = new ArrayList<>();
        // Gives one process per case: two kept, one not kept, and media.daemon, which is expected
        // to be labelled Service.
        for (String name : new String[]{"com.example.mail", "com.example.notes", "com.example.radio", "media.daemon"}) {
            processes.add(new ActivityManager.RunningAppProcessInfo(name, 1, null));
        }
        ListAdapter adapter = new ListAdapter(Device.app(), processes);
        assertEquals(4, adapter.getCount());
        ListView parent = new ListView(Device.app());
        boolean[] checked = {true, true, false, false};
        String[] labels = {"Mail", "Notes", "Radio", "Service"};
        View radio = null;
        for (int i = 0; i < 4; i++) {
            View row = adapter.getView(i, null, parent);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.appNameText)).getText().toString());
            assertEquals(checked[i], ((CheckBox) row.findViewById(R.id.selection)).isChecked());
            // Keeps the Radio row (index 2) so its checkbox can be clicked after the loop.
            radio = i == 2 ? row : radio;
        }
        radio.findViewById(R.id.selection).performClick();
        assertEquals(1, kept("com.example.radio"));
        // Building a new row with convertView null means the ticked state must come from stored
        // data, not from the view that was clicked.
        assertTrue(((CheckBox) adapter.getView(2, null, parent).findViewById(R.id.selection)).isChecked());
        radio.findViewById(R.id.selection).performClick();
        assertFalse(((CheckBox) adapter.getView(2, null, parent).findViewById(R.id.selection)).isChecked());
    }

    @Test
    public void systemNamedAppInTheLastRowIsDroppedFromTheList() {
        List<ApplicationInfo> apps = new ArrayList<>();
        for (String name : new String[]{"com.example.mail", "com.example.System"}) {
            ApplicationInfo info = new ApplicationInfo();
            info.packageName = name;
            apps.add(info);
        }
        // Index 1 is the System-named package, the last row.
        ListAdapterRunning adapter = new ListAdapterRunning(Device.app(), apps);
        View row = adapter.getView(1, null, new ListView(Device.app()));
        assertEquals("Service", ((TextView) row.findViewById(R.id.appNameText)).getText().toString());
        // The count is read after getView, and is expected to be one lower because building the
        // last row removes that app.
        assertEquals(1, adapter.getCount());
    }
}
