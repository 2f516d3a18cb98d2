/*
 * Tests optimizeTab, the second page. It covers battery details filled from the sticky broadcast,
 * the Wi-Fi and Bluetooth toggles, the health names, and the close-apps run that walks every
 * installed app not kept in shutapp. setUp keeps com.example.mail, so notes and radio are the apps
 * to close. Every test here runs with TestShadows.RealSleep installed.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestShadows.RealSleep.class)
public class OptimizeTabTest {
    private MainActivity activity;
    private optimizeTab tab;

    @Before
    public void setUp() {
        Device.prepare();
        // Stored before launch, so the tab finds the kept list when it starts.
        Device.keep("com.example.mail");
        activity = Device.launch();
        tab = Device.page(1);
    }

    private String text(int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    private int icon(int id) {
        return shadowOf(((ImageView) tab.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void batteryInfoFillsAndTogglesFlipDeviceState() {
        // the pager may hand a page its visible hint before the page is attached
        new optimizeTab().setUserVisibleHint(true);
        Device.battery(57);
        assertEquals("Li-ion", text(R.id.technologyt));
        assertEquals("4200mV", text(R.id.voltaget));
        // EXTRA_TEMPERATURE 312 is in tenths of a degree and is shown whole as 31c.
        assertEquals("31c", text(R.id.temperaturet));
        assertEquals("Good", text(R.id.capacityt));
        assertEquals("57", text(R.id.percentaget));
        assertEquals("Close App", activity.getSupportActionBar().getTitle());

        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        tab.getView().findViewById(R.id.wifib).performClick();
        assertFalse(wifi.isWifiEnabled());
        assertEquals(R.mipmap.wifi_stroke, icon(R.id.wifib));

        // Records the starting state, so the check holds whether Bluetooth starts on or off.
        boolean bluetooth = BluetoothAdapter.getDefaultAdapter().isEnabled();
        tab.getView().findViewById(R.id.bluetoothb).performClick();
        assertEquals(!bluetooth, BluetoothAdapter.getDefaultAdapter().isEnabled());
        // The icon shows the new state: stroke for off, filled for on.
        assertEquals(bluetooth ? R.mipmap.bluetooth_stroke : R.mipmap.bluetooth_filled, icon(R.id.bluetoothb));
    }

    /** Only dead, good and overheat are named; any other health shows nothing. */
    @Test
    public void healthNames() {
        int[] health = {BatteryManager.BATTERY_HEALTH_DEAD, BatteryManager.BATTERY_HEALTH_OVERHEAT,
                BatteryManager.BATTERY_HEALTH_COLD};
        String[] shown = {"Dead", "over heat", ""};
        for (int i = 0; i < health.length; i++) {
            // Plain, not sticky, broadcasts carrying only health and technology. Each must reach
            // the registered receiver before its check.
            Device.app().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_HEALTH, health[i])
                    .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
            Device.idle();
            assertEquals(shown[i], text(R.id.capacityt));
        }
    }

    @Test
    public void closeAppsClosesEachUnkeptAppThenResets() throws Exception {
        List<String> shown = new ArrayList<>();
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions from any thread are collected rather than lost, so the final check sees
        // crashes on background threads.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));

        View screen = tab.getView();
        screen.findViewById(R.id.start).performClick();
        assertEquals("no", Device.prefs("app_prefs").getString("stop", null));
        TextView name = screen.findViewById(R.id.name);
        TextView text = screen.findViewById(R.id.text);
        TextView count = screen.findViewById(R.id.count);
        List<String> counts = new ArrayList<>();
        // Each poll records a newly shown app name together with the counter at that moment. The
        // run ends when the button text returns to Close Apps after at least one app has been
        // shown.
        Device.until(() -> {
            String now = name.getText().toString();
            if (!now.isEmpty() && !shown.contains(now)) {
                shown.add(now);
                counts.add(count.getText().toString());
            }
            return !shown.isEmpty() && text.getText().toString().equals("Close Apps");
        });
        // name is the tab's list of packages to close; the kept package must be absent from it.
        assertTrue(tab.name.contains("com.example.notes"));
        assertTrue(tab.name.contains("com.example.radio"));
        assertFalse(tab.name.contains("com.example.mail"));
        assertFalse(shown.contains("Mail"));
        // the counter starts at the number of apps to close, less the one shown
        assertEquals(String.valueOf(tab.name.size() - 1), counts.get(0));
        assertEquals("", count.getText().toString());
        assertTrue(screen.findViewById(R.id.start).isClickable());
        // After the run the pager holds a new fragment instance at position 1.
        assertNotSame(tab, Device.page(1));
        // Waits past work still scheduled after the reset, then runs it, so any late crash lands
        // in crashes.
        Thread.sleep(1500);
        Device.idle();
        assertEquals(new ArrayList<Throwable>(), crashes);
        // the start button's spinner ends with the tab
        tab.spinner.join(2000);
        assertFalse(tab.spinner.isAlive());
    }
}
