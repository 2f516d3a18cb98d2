/*
 * Shows live battery readings, a row of icons that switch device settings, and an animated "close
 * apps" run that steps through installed apps. onCreate counts the apps the run will show;
 * onCreateView registers a battery receiver, binds the views, sets each icon from the current
 * settings via checkservices and builds a spinner thread. A click on the start button collects the
 * package names and labels, then a worker thread posts two UI steps per app and lowers the shared
 * size count. The battery receiver fills the text views and the information array, and onDestroy
 * stops the spinner, closes the database and unregisters the receiver.
 */
package com.galdavex.fastcharge.batterysaver;

import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class optimizeTab extends Fragment {

    /**
     * Banner ad that onCreateView adds to the banner_container layout and loads.
     */
    AdView adview;
    /**
     * Private "app_prefs" file. The start click writes "stop" = "no", and the battery receiver
     * reads that key to choose the range of the RAM figure.
     */
    SharedPreferences sharedpreferences;
    /**
     * Editor taken from sharedpreferences on each start click and committed at once.
     */
    SharedPreferences.Editor editor;
    /**
     * Package names of the apps shown in a run, filled by the start click. Each index matches the
     * same index in the local appname list of labels.
     */
    ArrayList<String> name;
    /**
     * Database "listdb", opened in onCreate. The start click queries its shutapp table again for
     * each app, and onDestroy closes it.
     */
    SQLiteDatabase mydatabase;
    /**
     * Cursor over shutapp used only by the counting in onCreate. If the query throws, it stays
     * null, the first call on it throws inside the try, and size keeps the full package count.
     */
    Cursor resultSet;
    /**
     * Text views for the battery readings, written by mBatInfoReceiver on each battery broadcast.
     */
    TextView technologyt;
    TextView voltaget;
    TextView capacityt;
    TextView ramusaget;
    TextView temperaturet;
    TextView percentaget;
    /**
     * Number of apps left to show. onCreate computes it, each shown app lowers it by one, and the
     * count view displays it. For example, 120 packages with 80 system apps, 5 listed non-system
     * apps and the named package give 120 - 5 - 80 - 1 = 34.
     */
    int size = 0;
    /**
     * Package count taken at the last start click; it is only written to the log.
     */
    int totalapps = 0;
    String marketAssociatedEmailId = "";
    /**
     * Setting toggles. A "filled" image means the setting is on and a "stroke" image means it is
     * off.
     */
    ImageView bluetoothb, brightnessb, rotationb, syncb, locationb, vibrationb, wifib, flightb;
    Drawable[] subButtonDrawables = new Drawable[9];
    /**
     * Battery summary filled by the receiver: 0 level with %, 1 voltage in mV, 2 temperature, 3
     * health text, 4 random RAM figure, 5 technology.
     */
    String[] information = new String[6];

    /**
     * Duration in ms of one turn of the start button, and the spinner thread's sleep between turns.
     */
    int timer = 7000;
    TextView Cahrging;
    TextView life, health;
    /**
     * Spinner thread, built in onCreateView and started by the start click. Either the second step
     * for the last app or onDestroy interrupts it.
     */
    Thread spinner;
    /**
     * Taken once when the fragment is built. The toggle, the click handler and checkservices all
     * use this one adapter. It is null on a phone without Bluetooth.
     */
    final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Opens the preferences and database, then computes size as installed apps minus listed
        // non-system apps, minus system apps, minus one named package.
        super.onCreate(savedInstanceState);
        sharedpreferences = getActivity().getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        mydatabase = getActivity().openOrCreateDatabase("listdb", Context.MODE_PRIVATE, null);
        try {
            // A failed query, such as one against a missing shutapp table, is swallowed, and
            // resultSet stays null.
            resultSet = mydatabase.rawQuery("Select * from shutapp", null);
        } catch (Exception e) {
        }
        final PackageManager pm = getActivity().getPackageManager();
        // get a list of installed apps
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        size = packages.size();

        try {
            // subtract listed non-system apps, system apps and this app from the count
            for (ApplicationInfo packageInfo : packages) {
                // Rewinds to before the first row so that the scan below covers every row again
                // for each package.
                resultSet.moveToPosition(-1);
                String p = null, checked = null;
                if (resultSet != null) {
                    // Visits each row once and ends when moveToNext moves past the last row. On an
                    // empty cursor, both calls return false.
                    while (resultSet.moveToNext() || resultSet.isFirst()) {
                        p = resultSet.getString(0);
                        checked = resultSet.getString(1);
                        // Only non-system apps are subtracted here because the loop below
                        // subtracts every system app, so a system package is not counted off
                        // twice. A package listed in two rows is subtracted twice.
                        if (packageInfo.packageName.equals(p) && ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM)) {
                            size = size - 1;

                        }

                    }
                }
            }
            for (ApplicationInfo packageInfo : packages) {
                if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                    size = size - 1;

                }
                // The named package is left out of the count, matching the skip for the same name
                // in the start click.
                if (packageInfo.packageName.equals("com.apkcreator.fastcharger.forclient")) {
                    size = size - 1;
                }
            }
            // Closed once counting ends. If an exception is thrown earlier, the catch skips this
            // close.
            resultSet.close();
        } catch (Exception e) {

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View v = inflater.inflate(R.layout.optimize_tab, container, false);

        try {
            // Registers for the sticky battery broadcast, so a reading arrives without waiting for
            // a change. onReceive runs on the main thread after this method returns, so the text
            // views below are already found.
            getActivity().registerReceiver(this.mBatInfoReceiver, new IntentFilter(
                    Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {

        }

        technologyt = (TextView) v.findViewById(R.id.technologyt);
        voltaget = (TextView) v.findViewById(R.id.voltaget);
        capacityt = (TextView) v.findViewById(R.id.capacityt);
        ramusaget = (TextView) v.findViewById(R.id.ramusaget);
        temperaturet = (TextView) v.findViewById(R.id.temperaturet);
        percentaget = (TextView) v.findViewById(R.id.percentaget);


        bluetoothb = (ImageView) v.findViewById(R.id.bluetoothb);
        brightnessb = (ImageView) v.findViewById(R.id.brightnessb);
        vibrationb = (ImageView) v.findViewById(R.id.vibrationb);
        wifib = (ImageView) v.findViewById(R.id.wifib);
        rotationb = (ImageView) v.findViewById(R.id.rotationb);
        syncb = (ImageView) v.findViewById(R.id.syncb);
        locationb = (ImageView) v.findViewById(R.id.locationb);
        flightb = (ImageView) v.findViewById(R.id.airplaneb);

        // Must come after the image views are found, because it sets an image on each of them.
        checkservices();

        // Creates a 50dp banner, adds it to its container, then requests an ad.
        adview = new AdView(getActivity(), "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) v.findViewById(R.id.banner_container);
        adContainer.addView(adview);
        adview.loadAd();
        // Reads whether Wi-Fi is on and asks for the opposite state. The icon shows the requested
        // state without waiting for the change.
        wifib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                if (wifiManager.isWifiEnabled()) {
                    wifiManager.setWifiEnabled(false);
                    wifib.setImageResource(R.mipmap.wifi_stroke);
                } else {
                    wifiManager.setWifiEnabled(true);
                    wifib.setImageResource(R.mipmap.wifi_filled);
                }
            }
        });
        // enable() and disable() only start the switch, so the icon shows the requested state
        // rather than a confirmed one.
        bluetoothb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // nothing to switch on a phone without Bluetooth
                if (mBluetoothAdapter == null) {
                    return;
                }

                if (mBluetoothAdapter.isEnabled()) {


                    mBluetoothAdapter.disable();
                    bluetoothb.setImageResource(R.mipmap.bluetooth_stroke);
                } else {
                    mBluetoothAdapter.enable();
                    bluetoothb.setImageResource(R.mipmap.bluetooth_filled);
                }
            }
        });
        // Vibrate switches to normal, and any other ringer mode, silent included, switches to
        // vibrate. For example, silent becomes vibrate and shows the filled icon.
        vibrationb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);


                if (audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
                    vibrationb.setImageResource(R.mipmap.vibration_stroke);
                } else {
                    audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
                    vibrationb.setImageResource(R.mipmap.vibration_filled);
                }
            }
        });
        // Toggles between automatic and manual brightness. "1" is the string form of
        // SCREEN_BRIGHTNESS_MODE_AUTOMATIC. On API 23 and above, the click changes nothing.
        brightnessb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                String currentBrightness = android.provider.Settings.System.getString(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
                if (Build.VERSION.SDK_INT < 23) {
                    if (currentBrightness.equals("1")) {
                        brightnessb.setImageResource(R.mipmap.auto_stroke);

                        android.provider.Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    } else {
                        brightnessb.setImageResource(R.mipmap.auto_filled);
                        android.provider.Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                    }
                }
            }
        });
        // ACCELEROMETER_ROTATION is 1 when auto-rotate is on. On API 23 and above, the click
        // changes nothing.
        rotationb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (Build.VERSION.SDK_INT < 23) {
                    int currentRotation = android.provider.Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    if (currentRotation == 1) {
                        rotationb.setImageResource(R.mipmap.rotation_locked_stroke);
                        android.provider.Settings.System.putInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    } else {
                        rotationb.setImageResource(R.mipmap.rotation_locked_filled);
                        android.provider.Settings.System.putInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                    }
                }
            }
        });
        // Flips the global auto-sync flag that covers every account.
        syncb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                boolean sync = ContentResolver.getMasterSyncAutomatically();

                if (sync) {
                    syncb.setImageResource(R.mipmap.refresh_stroke);
                    ContentResolver.setMasterSyncAutomatically(false);
                } else {
                    syncb.setImageResource(R.mipmap.refresh_filled);
                    ContentResolver.setMasterSyncAutomatically(true);
                }
            }
        });
        // GPS is not switched here; both branches open the location settings screen. startActivity
        // returns before the user acts, so each check right after it still sees the old state. The
        // last call decides the icon: stroke when GPS was on and filled when it was off.
        locationb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);

                if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(viewIntent);
                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationb.setImageResource(R.mipmap.gps_filled);
                    } else {
                        locationb.setImageResource(R.mipmap.gps_stroke);
                    }
                    locationb.setImageResource(R.mipmap.gps_stroke);
                } else {
                    Intent viewIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(viewIntent);
                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        locationb.setImageResource(R.mipmap.gps_filled);

                    } else {
                        locationb.setImageResource(R.mipmap.gps_stroke);
                    }
                    locationb.setImageResource(R.mipmap.gps_filled);
                }
            }
        });
        // Airplane mode is not written here. The icon is set to the opposite of the current state,
        // then a settings screen is opened for the user.
        flightb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                int currentState = android.provider.Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);

                if (currentState != 0) {

                    flightb.setImageResource(R.mipmap.airplane_stroke);

                    // Below API 17, the airplane-mode settings screen is opened directly, and the
                    // error is logged if no activity handles it. Every other level, 17 included,
                    // opens the main settings screen.
                    if (Build.VERSION.SDK_INT < 17) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("exception", "" + ex);
                        }
                    } else if (Build.VERSION.SDK_INT > 17 && Build.VERSION.SDK_INT < 23) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                } else {
                    flightb.setImageResource(R.mipmap.airplane_filled);
                    if (Build.VERSION.SDK_INT < 17) {
                        try {
                            Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Log.e("exception", "" + ex);
                        }
                    } else if (Build.VERSION.SDK_INT > 17 && Build.VERSION.SDK_INT < 23) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }

                if (Build.VERSION.SDK_INT < 17) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        Log.e("exception", "" + ex);
                    }
                } else if (Build.VERSION.SDK_INT > 17 && Build.VERSION.SDK_INT < 23) {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            }

        });


        // Created once per view. A run only appends to name and appname, and their indexes stay
        // matched.
        name = new ArrayList<String>();
        final ArrayList<String> appname = new ArrayList<String>();
        // anim brings an app icon in during the first step, and anim2 plays in the second step.
        final Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.animation);
        final Animation anim2 = AnimationUtils.loadAnimation(getActivity(), R.anim.animation2);

        final ImageView start = (ImageView) v.findViewById(R.id.start);
        final TextView appnametext = (TextView) v.findViewById(R.id.name);
        final ImageView optimize = (ImageView) v.findViewById(R.id.optimize);
        final TextView text = (TextView) v.findViewById(R.id.text);
        final TextView count = (TextView) v.findViewById(R.id.count);
        try {

            // keeps the start button spinning while apps are being closed
            spinner = new Thread(new Runnable() {
                public void run() {

                    // Each pass posts a new 0→360 turn around the button centre, lasting timer ms.
                    // If the fragment is detached, getActivity() is null and the catch skips that
                    // pass. It runs until interrupted at the end of the run or in onDestroy.
                    while (!Thread.currentThread().isInterrupted()) {

                        try {

                            getActivity().runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    // One full turn pivoting on the centre of the start button, at
                                    // constant speed.
                                    RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                                    anim.setDuration(timer);
                                    anim.setInterpolator(new LinearInterpolator());

                                    start.startAnimation(anim);
                                }
                            });
                        } catch (Exception e) {

                        }
                        // SystemClock.sleep does not throw on interrupt but keeps the flag set. An
                        // interrupt therefore stops the loop after the current sleep ends, up to
                        // timer ms later.
                        SystemClock.sleep(timer);
                    }
                }
            });
        } catch (Exception e) {

        }

        // Builds the list of apps to show, then starts a worker thread that plays them one by one.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Starts the spinner so the button turns for the whole run.
                spinner.start();

                // Blocks further clicks until the first step for the last app makes the button
                // clickable again.
                start.setClickable(false);
                editor = sharedpreferences.edit();
                // A "stop" of "no" makes the battery receiver show the higher RAM range, 65 to 69.
                editor.putString("stop", "no");
                editor.commit();

                start.setImageResource(R.drawable.starrr);
                final PackageManager pm = getActivity().getPackageManager();
                // get a list of installed apps
                List<ApplicationInfo> packages = pm.getInstalledApplications(0);
                // Lists packages again here, so apps installed after onCreate are included.
                totalapps = packages.size();

                // Skips system apps and the named package, the same ones onCreate subtracted.
                for (ApplicationInfo packageInfo : packages) {
                    if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM
                            || packageInfo.packageName.equals("com.apkcreator.fastcharger.forclient")) {
                        continue;
                    }

                    // apps listed in the database are skipped
                    boolean flag = false;
                    try {
                        // A fresh query for each package. A match sets flag, and that app is left
                        // out of the run.
                        Cursor resultSet = mydatabase.rawQuery("Select * from shutapp", null);
                        String p = null, n = null;
                        if (resultSet != null) {
                            while (resultSet.moveToNext() || resultSet.isFirst()) {
                                p = resultSet.getString(0);
                                n = resultSet.getString(1);
                                if (packageInfo.packageName.equals(p)) {
                                    flag = true;
                                    break;
                                }
                            }
                            resultSet.close();
                        }
                    } catch (Exception e) {
                    }
                    if (flag) {
                        continue;
                    }

                    try {
                        // Acts as an existence check. If the package is gone, it throws
                        // NameNotFoundException before either add, so name and appname stay the
                        // same length and aligned.
                        getActivity().getPackageManager().getApplicationIcon(packageInfo.packageName);
                        name.add(packageInfo.packageName);
                        appname.add(pm.getApplicationLabel(getActivity().getPackageManager().getApplicationInfo(packageInfo.packageName, 0)).toString());
                    } catch (PackageManager.NameNotFoundException e) {

                    }


                }
                // Hidden for the run. The first step for the last app shows it again.
                optimize.setVisibility(View.INVISIBLE);
                try {
                    // For each app: sleep 700 ms, post step one, sleep 1100 ms, post step two.
                    // That is about 1.8 s per app, so 10 apps take about 18 s. If the fragment is
                    // detached, getActivity() is null, and the catch skips that step.
                    Thread t = (new Thread(new Runnable() {
                        public void run() {

                            for (int x = 0; x < name.size(); x++) {
                                SystemClock.sleep(700);
                                try {
                                    // Captures the loop index in a final local so the posted
                                    // Runnable can read it.
                                    final int value = x;
                                    getActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {

                                            ImageView bringicon = (ImageView) v.findViewById(R.id.bringicon);

                                            try {
                                                bringicon.setImageDrawable(getActivity().getPackageManager().getApplicationIcon(name.get(value)));
                                            } catch (Exception e) {
                                            }

                                            bringicon.startAnimation(anim);

                                            appnametext.setText(appname.get(value));
                                            // Runs on the UI thread, like every other write to
                                            // size in a run. With size at 34, the first app shows
                                            // 33.
                                            size = size - 1;
                                            text.setText(" Closing ");
                                            count.setText("" + size);
                                            Log.e("App names", "" + totalapps);
                                            // When the last index is reached, restores the idle
                                            // screen and sets MainActivity's static pager adapter
                                            // again.
                                            if (name.size() == value + 1) {
                                                start.setClickable(true);
                                                bringicon.setImageResource(0);
                                                bringicon.setBackgroundResource(0);
                                                optimize.setVisibility(View.VISIBLE);
                                                text.setText("Close Apps");
                                                appnametext.setText("");
                                                count.setText("");
                                                start.setImageResource(R.drawable.circle);
                                                MainActivity.viewPager.setAdapter(MainActivity.adapter);


                                            }
                                        }
                                    });


                                    // Gap between bringing the icon in and playing anim2 on it.
                                    SystemClock.sleep(1100);
                                } catch (Exception e) {

                                }

                                try {
                                    final int value = x;
                                    getActivity().runOnUiThread(new Runnable() {

                                        @Override
                                        public void run() {
                                            ImageView bringicon = (ImageView) v.findViewById(R.id.bringicon);

                                            try {
                                                bringicon.setImageDrawable(getActivity().getPackageManager().getApplicationIcon(name.get(value)));
                                            } catch (PackageManager.NameNotFoundException e) {
                                                e.printStackTrace();
                                            }
                                            bringicon.startAnimation(anim2);
                                            if (name.size() == value + 1) {
                                                bringicon.setBackgroundResource(0);
                                                bringicon.setImageResource(0);
                                                // Only the second step of the last app stops the
                                                // spinner. The spinner ends after its current sleep,
                                                // as noted above.
                                                spinner.interrupt();

                                            }

                                        }
                                    });
                                } catch (Exception e) {

                                }

                            }


                        }

                    }));
                    // Starts the worker. The click handler returns at once while the run continues
                    // in the background.
                    t.start();
                } catch (Exception e) {

                }

            }
        });
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager may hand the hint before the page is attached.
        if (isVisibleToUser && getActivity() != null) {
            // The cast needs the host activity to be an AppCompatActivity with a support action
            // bar set.
            ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            actionBar.setTitle("Close App");

        }
    }


    /**
     * Sets each toggle icon from the current setting, using a filled image for on and a stroke
     * image for off. For ringer mode, sync, brightness and rotation, it also writes a value. This
     * write keeps each setting the same, except that a ringer in silent mode is set to normal.
     */
    public void checkservices() {


        if (mBluetoothAdapter == null || !(mBluetoothAdapter.isEnabled())) {
            bluetoothb.setImageResource(R.mipmap.bluetooth_stroke);
        } else {
            bluetoothb.setImageResource(R.mipmap.bluetooth_filled);
        }

        WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled()) {
            wifib.setImageResource(R.mipmap.wifi_stroke);
        } else {
            wifib.setImageResource(R.mipmap.wifi_filled);
        }
        LocationManager lm = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Both branches run the same GPS check, so the icon follows only whether the GPS provider
        // is enabled.
        if (!(lm.isProviderEnabled(LocationManager.GPS_PROVIDER))) {

            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationb.setImageResource(R.mipmap.gps_filled);

            } else {
                locationb.setImageResource(R.mipmap.gps_stroke);
            }
        } else {
            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                locationb.setImageResource(R.mipmap.gps_filled);

            } else {
                locationb.setImageResource(R.mipmap.gps_stroke);
            }
        }


        AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);


        if (!(audioManager.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE)) {

            audioManager.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
            vibrationb.setImageResource(R.mipmap.vibration_stroke);
        } else {
            audioManager.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
            vibrationb.setImageResource(R.mipmap.vibration_filled);
        }

        boolean sync = ContentResolver.getMasterSyncAutomatically();

        if (!sync) {
            syncb.setImageResource(R.mipmap.refresh_stroke);
            ContentResolver.setMasterSyncAutomatically(false);
        } else {
            syncb.setImageResource(R.mipmap.refresh_filled);
            ContentResolver.setMasterSyncAutomatically(true);
        }

        String currentBrightness = android.provider.Settings.System.getString(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        // As in the click handler, brightness and rotation are read and written only below API 23.
        // On newer levels, their icons keep whatever the layout set.
        if (Build.VERSION.SDK_INT < 23) {
            if (!currentBrightness.equals("1")) {

                brightnessb.setImageResource(R.mipmap.auto_stroke);
                android.provider.Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            } else {
                brightnessb.setImageResource(R.mipmap.auto_filled);
                android.provider.Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
            }
        }

        if (Build.VERSION.SDK_INT < 23) {
            int currentRotation = android.provider.Settings.System.getInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            if (!(currentRotation == 1)) {
                rotationb.setImageResource(R.mipmap.rotation_locked_stroke);
                android.provider.Settings.System.putInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
            } else {
                rotationb.setImageResource(R.mipmap.rotation_locked_filled);
                android.provider.Settings.System.putInt(getActivity().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
            }
        }

        int currentState = android.provider.Settings.System.getInt(getActivity().getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);

        // A non-zero AIRPLANE_MODE_ON means airplane mode is on.
        if (currentState != 0) {
            flightb.setImageResource(R.mipmap.airplane_filled);

        } else {

            flightb.setImageResource(R.mipmap.airplane_stroke);

        }


        if ((Build.VERSION.SDK_INT >= 17) && (Build.VERSION.SDK_INT > 17)) {
            currentState = Build.VERSION.SDK_INT;
        }

    }


    /**
     * Reads the battery extras from each ACTION_BATTERY_CHANGED broadcast and writes them to the
     * text views and the information array.
     */
    private BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            // The raw level is shown without scaling by EXTRA_SCALE, and it is shown as a
            // percentage.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            String batteryTechnology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
            int temp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

            String healthString = null;

            // Only dead, good and overheat have text. Any other health value leaves healthString
            // null, so capacityt shows empty text and information[3] is null.
            if (health == BatteryManager.BATTERY_HEALTH_DEAD) {
                healthString = "Dead";
            } else if (health == BatteryManager.BATTERY_HEALTH_GOOD) {
                healthString = "Good";
            } else if (health == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                healthString = "over heat";
            }
            // Reads the same extra as level, but with -1 as the default, so a broadcast without it
            // shows -1.
            int level2 = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            technologyt.setText(batteryTechnology);
            // EXTRA_TEMPERATURE is in tenths of a degree Celsius. Integer division drops the
            // fraction, so 287 becomes "28c".
            temperaturet.setText((temp / 10) + "c");
            percentaget.setText("" + level2);
            voltaget.setText(voltage + "mV");
            capacityt.setText(healthString);
            Log.e("levle", "levle" + level);

            information[0] = "" + level2 + "%";
            information[1] = "" + voltage + "mV";
            information[5] = batteryTechnology;
            information[3] = healthString;
            information[2] = "" + (temp / 10) + "c";
            // shown RAM usage is a random value in a range that depends on the "stop" flag
            if (sharedpreferences.getString("stop", "no").equals("no")) {
                // nextInt(5) gives 0 to 4, so the figure is 65 to 69.
                int random = new Random().nextInt(5) + 65;
                information[4] = "" + random + "%";
                ramusaget.setText("" + random);
            } else {
                // nextInt(20) gives 0 to 19, so the figure is 35 to 54.
                int random = new Random().nextInt(20) + 35;
                information[4] = "" + random + "%";
                ramusaget.setText("" + random);
            }

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the spinner's interrupt flag. It exits after its current sleep.
        if (spinner != null) {
            spinner.interrupt();
        }
        // Closes the database. The worker thread does not query it, so a run in progress is not
        // affected.
        mydatabase.close();


        // Registering the receiver again returns the sticky battery intent. When that intent is
        // not null, the receiver is unregistered, and any failure there is swallowed.
        Intent intent = getActivity().
                registerReceiver(this.mBatInfoReceiver,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            try {
                getActivity().unregisterReceiver(this.mBatInfoReceiver);
            } catch (Exception e) {

            }
        }
    }


}
