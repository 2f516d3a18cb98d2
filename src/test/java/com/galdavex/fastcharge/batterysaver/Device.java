/*
 * Seeds Robolectric with what a phone would have and drives the app. prepare fills settings,
 * battery state and packages; launch and page open MainActivity and its pager; battery, until and
 * idle run the main looper so broadcasts and posted work land before assertions. Call prepare
 * before launch, since the activity reads this state as it starts.
 */
package com.galdavex.fastcharge.batterysaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/**
 * Plays the device's part: what every phone has and Robolectric lacks.
 */
final class Device {
    /**
     * Each name starts with the twelve characters com.example., which prepare strips to make the
     * label.
     */
    static final String[] APPS = {"com.example.mail", "com.example.notes", "com.example.radio"};

    private Device() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Battery state, brightness and timeout settings, and three installed non-system apps with icons. */
    static void prepare() {
        ContentResolver resolver = app().getContentResolver();
        Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        Settings.System.putInt(resolver, Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        battery(57);
        for (String name : APPS) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            // The label is the part after the prefix, with its first letter upper-cased:
            // com.example.mail becomes Mail.
            info.applicationInfo.nonLocalizedLabel = name.substring(12, 13).toUpperCase() + name.substring(13);
            shadowOf(app().getPackageManager()).installPackage(info);
            shadowOf(app().getPackageManager()).setApplicationIcon(name, new ColorDrawable(Color.GRAY));
        }
        // The app's own package also gets an icon, in a colour that differs from the three
        // installed apps.
        shadowOf(app().getPackageManager()).setApplicationIcon(app().getPackageName(), new ColorDrawable(Color.GREEN));
    }

    static void battery(int level) {
        // Sent sticky, so receivers registered later still get the latest state, as with real
        // battery broadcasts. Temperature 312 is in tenths of a degree.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        // Idling delivers the broadcast to receivers already registered before the caller asserts.
        idle();
    }

    /**
     * Starts the app as the launcher does, with the overlay permission granted; drops its
     * restart-after-crash handler, which exits the JVM.
     */
    static MainActivity launch() {
        // With the permission reported as granted, MainActivity does not open the overlay
        // permission screen.
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Cleared after setup because creating the activity installs the handler.
        Thread.setDefaultUncaughtExceptionHandler(null);
        idle();
        return activity;
    }

    /** The fragment that MainActivity's pager shows at position; the pager moves there first. */
    @SuppressWarnings("unchecked")
    static <T> T page(int position) {
        MainActivity.viewPager.setCurrentItem(position);
        idle();
        // Once the pager has created the page, instantiateItem returns the fragment already
        // attached at that position instead of a new one.
        return (T) MainActivity.adapter.instantiateItem(MainActivity.viewPager, position);
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Keeps packages in table shutapp, as checking them in Release Apps does. */
    static void keep(String... packages) {
        // Same database and table the app reads. IF NOT EXISTS lets later calls add more rows
        // without failing.
        SQLiteDatabase db = app().openOrCreateDatabase("listdb", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS shutapp(name VARCHAR,checked VARCHAR);");
        for (String name : packages) {
            db.execSQL("INSERT INTO shutapp VALUES(?,'ok');", new Object[]{name});
        }
    }

    /** Runs the main looper's tasks while background threads post to it, until done or 20 s. */
    static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
        // 1000 rounds of 20 ms bound the wait at about 20 s. The loop returns quietly on timeout,
        // so the caller's own assertions report the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
