/*
 * Robolectric tests for Fragment1, the first page. Each test starts from Device.prepare and
 * Device.launch with the page shown, then drives it through battery broadcasts, settings, taps and
 * files on emulated storage. It checks labels, preferences and started activities. tearDown
 * restores the default time zone because one test shifts it to choose the hour the fragment sees.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class Fragment1Test {
    /**
     * Captured when the test object is built, so tearDown can undo atHour.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private MainActivity activity;
    private Fragment1 fragment;

    @Before
    public void setUp() {
        Device.prepare();
        activity = Device.launch();
        fragment = Device.page(0);
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private View view(int id) {
        return fragment.getView().findViewById(id);
    }

    private int setting(String name) {
        return Settings.System.getInt(activity.getContentResolver(), name, -1);
    }

    /**
     * Pausing and then resuming makes the fragment reread the device state it shows, such as Wi-Fi
     * and the timeout.
     */
    private void comeBack() {
        fragment.onPause();
        fragment.onResume();
    }

    @Test
    public void batteryLevelShowsOnBarAndWifiStateOnIndicator() {
        Device.battery(42);
        // The bar's currentValue field holds the level from the sticky broadcast.
        assertEquals(42f, (float) ReflectionHelpers.getField(view(R.id.bar1), "currentValue"), 0f);
        // ON reflects Wi-Fi being enabled at launch; the later OFF shows that the label is reread
        // on resume.
        assertEquals("ON", text(R.id.textwifi));

        ((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        comeBack();
        assertEquals("OFF", text(R.id.textwifi));
    }

    /** Level slots by hour: 0-6 istbar, 13-18 3rdbar; 4thbar on every broadcast. */
    @Test
    public void batteryLevelIsSavedUnderTheHoursSlot() {
        SharedPreferences time = Device.prefs("time");
        atHour(3);
        Device.battery(31);
        assertEquals(31, time.getInt("istbar", -1));
        // Hour 10 falls in neither listed slot, so istbar keeps 31 and 3rdbar stays unset, while
        // 4thbar still takes 42.
        atHour(10);
        Device.battery(42);
        assertEquals(31, time.getInt("istbar", -1));
        assertFalse(time.contains("3rdbar"));
        assertEquals(42, time.getInt("4thbar", -1));
        atHour(15);
        Device.battery(53);
        assertEquals(53, time.getInt("3rdbar", -1));
    }

    private static void atHour(int hour) {
        // The current UTC hour, 0 to 23, taken from epoch milliseconds.
        int utc = (int) ((System.currentTimeMillis() / 3600000) % 24);
        // Picks the offset that brings UTC to the wanted hour, kept in the range -12 to 11. For
        // hour 3 at UTC 20, floorMod(3 - 20 + 12, 24) is 19, less 12 gives +7, and 20 + 7 wraps to
        // 3.
        int offset = Math.floorMod(hour - utc + 12, 24) - 12;
        // %+03d writes a sign and two digits, so +7 becomes GMT+07:00 and -5 becomes GMT-05:00.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }

    @Test
    public void timeoutTapsCycleAndWifiAndBrightnessTapsSwitch() {
        // The view with id bluetooth is the timeout control. From the 30 s set by prepare, one tap
        // gives 15 s and the next returns to 30 s.
        view(R.id.bluetooth).performClick();
        assertEquals(15000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals("15s", text(R.id.screentime));
        view(R.id.bluetooth).performClick();
        assertEquals(30000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals("30s", text(R.id.screentime));

        // Wi-Fi starts on, so one tap turns it off and the label follows.
        view(R.id.wifi).performClick();
        assertFalse(((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled());
        assertEquals("OFF", text(R.id.textwifi));

        // Brightness mode starts automatic from prepare, so the taps go to manual and then back.
        // The label reads ON for automatic.
        view(R.id.brightness).performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        view(R.id.brightness).performClick();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals("ON", text(R.id.brightnesstext));
    }

    /** Under a minute the label is in seconds and the indicator off; from a minute up, minutes and on. */
    @Test
    public void timeoutLabelTurnsToMinutesAtOneMinute() {
        // 30000 ms is below one minute; 120000 ms is two minutes.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        comeBack();
        assertEquals("30s", text(R.id.screentime));
        assertEquals(R.mipmap.timeout_off, shadowOf(((ImageView) view(R.id.bluetooth)).getDrawable()).getCreatedFromResId());
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 120000);
        comeBack();
        assertEquals("2m", text(R.id.screentime));
        assertEquals(R.mipmap.timeout_on, shadowOf(((ImageView) view(R.id.bluetooth)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void optimizeOpensOptimizerOnceAMinute() {
        view(R.id.togglebutton).performClick();
        assertEquals(optimizeram.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A tap within the minute shows the dialog and starts nothing. getNextStartedActivity
        // already consumed the first start, so null means no new one.
        view(R.id.togglebutton).performClick();
        assertEquals("Already Optimized.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Moving the main looper's clock forward by 60 s lets the one-minute block expire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        view(R.id.togglebutton).performClick();
        assertEquals(optimizeram.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void powerSavingToggleOpensPowerSavingMode() {
        view(R.id.poersaving).performClick();
        assertEquals(PowerSavingMode.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void junkScanCollectsFilesWithoutExtension() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        write(new File(storage, "README"), 10);
        write(new File(storage, "a.txt"), 10);
        // Taken before the scan, so the test watches the same live list that the background scan
        // fills.
        List<JunkInfo> residual = ((JunkFile) ReflectionHelpers.getField(fragment, "junkfile")).getListResidualFiles();

        // Returns 0 at once. The scan runs on another thread and posts to the main looper, which
        // is why the test waits with until.
        assertEquals(0, fragment.clearAllJunkFile());
        Device.until(() -> !residual.isEmpty());
        // An extra wait, so that a wrongly added a.txt would have time to appear before the size
        // check.
        Thread.sleep(200);
        assertEquals(1, residual.size());
        assertEquals("README", residual.get(0).appName);
        assertEquals(new File(storage, "README").getAbsolutePath(), residual.get(0).filePath);
    }

    @Test
    public void whatsAppCacheClearDeletesProfilePicturesAndReturnsMegabytes() throws IOException {
        File pictures = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Profile Pictures");
        pictures.mkdirs();
        // Two files of 1536 KB make 3 MB in all, which the method returns in whole megabytes.
        write(new File(pictures, "a.jpg"), 1536 * 1024);
        write(new File(pictures, "b.jpg"), 1536 * 1024);

        assertEquals(3, Fragment1.clearWhatsAppCache());
        assertEquals(0, pictures.listFiles().length);
    }

    @Test
    public void oneTapSavingSwitchesSettingsThenReportsCacheCleared() {
        WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
        BluetoothAdapter.getDefaultAdapter().enable();
        // Brightness mode 0 is manual; startprocess is expected to set 1, automatic.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);

        fragment.startprocess();
        assertFalse(wifi.isWifiEnabled());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(1, setting(Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(20000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
        assertEquals("20s", text(R.id.screentime));

        // The cache report appears after a delay; three seconds of looper time brings it up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Cache Cleared.", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void appAndOneTapSavingRunOnAPhoneWithoutBluetooth() {
        // With no Bluetooth adapter, neither launch nor startprocess may fail, and the 20 s
        // timeout must still be set.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        Device.launch();
        Fragment1 page = Device.page(0);
        page.startprocess();
        assertEquals(20000, setting(Settings.System.SCREEN_OFF_TIMEOUT));
    }

    private static void write(File file, int bytes) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }
}
