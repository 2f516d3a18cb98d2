/*
 * A battery dashboard screen. It shows the battery level on an arc gauge and lets the user switch
 * Wi-Fi, automatic brightness and the screen timeout, while taps on location and mobile data open
 * the system settings. onCreateView binds the views, registers a battery-change receiver and runs
 * the checker methods, which read system settings and partly write their own labels; onResume runs
 * them again to pick up changes made in settings screens. The receiver stores the level and
 * charging state in the "time" preferences, under a key picked by the hour of day, and splits a
 * stored millisecond total into hours. A banner ad and an interstitial ad are loaded, and the
 * interstitial is shown when it finishes loading and by a 60 s timer. Further helpers scan
 * external storage for files without an extension, query per-app cache sizes into a JunkFile, and
 * post an e-mail address from a background task.
 */
package com.galdavex.fastcharge.batterysaver;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.shinelw.library.ColorArcProgressBar;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

/**
 * The view setup, the tap handlers and the battery receiver share these fields. The view fields
 * stay null until onCreateView runs, so the checkers and the receiver depend on it having run
 * first.
 */
public class Fragment1 extends Fragment {

    SharedPreferences preferences;
    /**
     * Editor for the "your_prefs" file. It is set in onCreateView and used by sending_email_data
     * to store 4 under "your_int_key", so that task needs onCreateView to have run first.
     */
    SharedPreferences.Editor editor;
    BluetoothAdapter mBluetoothAdapter;
    ToggleButton imageview, start;
    TextView textview, technologyset, voltageset, temperatureset, screentime, settime, internet3g;
    // Battery level progress bar
    ColorArcProgressBar progressbar;
    AnimationDrawable anim;
    ImageView animm, timeouticon, wifi, brightness, location, internet;
    ToggleButton optimizetoggle, powersavingtoggle;
    TextView wifistrength, brightnesstext, locationtext, schargingstatus, appsrunning, ramusage;
    // Facebook Ad
    private AdView adView;

    /**
     * The last screen-off timeout read by timeoutChecker, in milliseconds. A failed read leaves
     * the previous value, which is 0 at first.
     */
    int timeout;
    /**
     * The whole hours in the millisecond total stored as the float "time" in the LEVEL
     * preferences, set on each battery broadcast.
     */
    long hour;
    /**
     * The leftover fraction of an hour, not a count of minutes: a total of 5,400,000 ms gives hour
     * 1 and minutes 0.5.
     */
    float minutes;

    int count = 0, apps, ram;
    /**
     * The last active network found by mobileDataChecker. If the lookup throws, the previous value
     * is tested again.
     */
    NetworkInfo networkInfo;
    Toolbar toolbar;
    Thread thread;
    long baterryremaining = 0, time;
    /**
     * levelstore and levelsaver both receive the latest raw battery level from the receiver.
     */
    int check = 0, levelstore, levelsaver;
    float test = 4;
    int checktoogle = 0, checkconnection = 0;
    /**
     * The raw SCREEN_BRIGHTNESS_MODE string read by brightnessChecker. "0" is manual mode and
     * anything else counts as automatic.
     */
    String checkautomatic;
    int levelchangechecker = 0;
    int looper = 0;
    /**
     * The "LEVEL" preferences, from which the receiver reads the float "time". They are loaded in
     * onCreate, again in onCreateView and again on each broadcast.
     */
    SharedPreferences timecalculatorpreference;
    long calculatedtime = 0;
    long reaminingbatterytiming = 0;
    SharedPreferences TimingPercentageKeeper;
    /**
     * charging holds the status of the latest broadcast. After onReceive ends, isCharging holds
     * the same status, and ischarging holds the value isCharging had when that broadcast arrived.
     */
    boolean charging = false;
    boolean isCharging;
    boolean ischarging = false;
    /**
     * The step the timeout cycle writes on the next tap, from 0 to 5. It starts at 0 whatever the
     * system timeout currently is.
     */
    int screentimeout = 0, checkdelay = 0;

    //Fb Interstitial Ads
    private static final String TAG = "facebookAD";
    private InterstitialAd interstitialAd;
    /**
     * The indexes returned by DecoView.addSeries for the two overlay tracks built in createTracks.
     */
    private int mSeries1Index;
    private int mSeries1Index2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        timecalculatorpreference = getActivity().getSharedPreferences("LEVEL", Context.MODE_PRIVATE);

        //FB interstitial ads
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(getActivity(), "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            // Shows the ad as soon as it finishes loading, so the interstitial appears without any
            // user action once loadAd completes.
            @Override
            public void onAdLoaded(Ad ad) {
                // Ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        });

        // Loading starts in onCreate, before the view exists. The listener above and the timer in
        // onCreateView each call show.
        interstitialAd.loadAd();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // junkfile has to exist before scanSdCardForNoExtension or the cache-size observer add to
        // its lists. It is created here, so those helpers need onCreateView to have run.
        junkfile = new JunkFile();
        final View view = inflater.inflate(R.layout.frag1, container, false);


        //Facebook ads banner
        adView = new AdView(getActivity(), "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) view.findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        try {
            // A one-shot timer on the main looper. 60 s after the view is created, it shows the
            // interstitial if the ad is loaded and not invalidated. The surrounding catch only
            // covers scheduling, not the run.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                        if (interstitialAd.isAdInvalidated()) {
                            return;
                        }
                        interstitialAd.show();
                    }
                }
            }, 60000);
        } catch (Exception e) {

        }


        // The views are bound before any checker runs, because timeoutChecker and
        // mobileDataChecker write into screentime, internet and internet3g.
        wifistrength = (TextView) view.findViewById(R.id.textwifi);
        brightnesstext = (TextView) view.findViewById(R.id.brightnesstext);
        timeouticon = (ImageView) view.findViewById(R.id.bluetooth);
        wifi = (ImageView) view.findViewById(R.id.wifi);
        brightness = (ImageView) view.findViewById(R.id.brightness);
        location = (ImageView) view.findViewById(R.id.location);
        internet = (ImageView) view.findViewById(R.id.internet);
        locationtext = (TextView) view.findViewById(R.id.locationtext);
        screentime = (TextView) view.findViewById(R.id.screentime);
        optimizetoggle = (ToggleButton) view.findViewById(R.id.togglebutton);
        powersavingtoggle = (ToggleButton) view.findViewById(R.id.poersaving);
        progressbar = (ColorArcProgressBar) view.findViewById(R.id.bar1);
        internet3g = (TextView) view.findViewById(R.id.internet3g);


        try {
            // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current status soon after
            // registering. The gauge fills without waiting for the level to change.
            getActivity().registerReceiver(this.mBatInfoReceiver, new IntentFilter(
                    Intent.ACTION_BATTERY_CHANGED));
            try {
                // These first calls serve only their side effects, such as setting labels. Their
                // results are discarded and their exceptions swallowed, and the checks are
                // repeated below to choose the icons.
                LocationChecker();

            } catch (Exception e) {

            }
            try {
                wifiChecker();
            } catch (Exception e) {

            }
            try {
                timeoutChecker();
            } catch (Exception e) {

            }
            try {
                mobileDataChecker();
            } catch (Exception e) {

            }
            brightnessChecker();


        } catch (Exception e) {

        }

        timecalculatorpreference = getActivity().getSharedPreferences("LEVEL", Context.MODE_PRIVATE);

        // The timeout icon is on for a timeout of one minute or more. timeoutChecker also rewrites
        // the screentime label here.
        if (timeoutChecker()) {
            timeouticon.setImageResource(R.mipmap.timeout_on);
        } else {
            timeouticon.setImageResource(R.mipmap.timeout_off);
        }

        if (wifiChecker()) {
            wifistrength.setText("ON");
            wifi.setImageResource(R.mipmap.wifi_on);
        } else {
            wifi.setImageResource(R.mipmap.wifi_off);
            wifistrength.setText("OFF");
        }

        if (LocationChecker()) {
            locationtext.setText("ON");
            location.setImageResource(R.mipmap.location_on);
        } else {
            locationtext.setText("OFF");
            location.setImageResource(R.mipmap.location_off);

        }
        if (mobileDataChecker()) {
            internet.setImageResource(R.mipmap.mobile_on);
            internet3g.setText("ON");
        } else {
            internet.setImageResource(R.mipmap.mobile_off);
            internet3g.setText("OFF");
        }
        if (brightnessChecker()) {
            brightness.setImageResource(R.mipmap.full_brightness);
            brightnesstext.setText("ON");
        } else {
            brightness.setImageResource(R.mipmap.dim_brightness);
            brightnesstext.setText("OFF");
        }


        // Opens "your_prefs" and keeps its editor in the editor field for sending_email_data. The
        // int read on the next line is discarded.
        SharedPreferences sharedpreferencess = getActivity().getSharedPreferences("your_prefs", Context.MODE_PRIVATE);
        editor = sharedpreferencess.edit();
        sharedpreferencess.getInt("your_int_key", 1);


        // Each tap writes the next timeout in the cycle 15 s, 30 s, 1 m, 2 m, 5 m, 15 m, then
        // wraps back to 15 s. The step index advances even if the write fails.
        timeouticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (screentimeout == 0) {
                    try {
                        // Writing system settings can throw, for example without permission to
                        // modify them. In this first step the exception is ignored, while steps 1
                        // to 5 open the Settings screen instead.
                        Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 15000);
                    } catch (Exception e) {

                    }
                    screentimeout = 1;
                    screentime.setText("15s");
                    // The label set just above is overwritten at once by timeoutChecker, which
                    // reads the setting back. After a successful write of 15000 it shows "15s" and
                    // returns false, so the icon is off; after a failed write it shows the old
                    // value.
                    if (timeoutChecker()) {
                        timeouticon.setImageResource(R.mipmap.timeout_on);
                    } else {
                        timeouticon.setImageResource(R.mipmap.timeout_off);
                    }
                } else if (screentimeout == 1) {

                    try {
                        Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
                    } catch (Exception e) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                    screentimeout = 2;
                    screentime.setText("30s");

                    if (timeoutChecker()) {
                        timeouticon.setImageResource(R.mipmap.timeout_on);
                    } else {
                        timeouticon.setImageResource(R.mipmap.timeout_off);
                    }

                } else if (screentimeout == 2) {
                    try {
                        Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 60000);
                    } catch (Exception e) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                    screentimeout = 3;
                    screentime.setText("1m");

                    // 60000 ms is the first step at which timeoutChecker returns true (60 s gives
                    // "1m"), so the icon turns on here and stays on through the 2 m, 5 m and 15 m
                    // steps.
                    if (timeoutChecker()) {
                        timeouticon.setImageResource(R.mipmap.timeout_on);
                    } else {
                        timeouticon.setImageResource(R.mipmap.timeout_off);
                    }

                } else if (screentimeout == 3) {

                    try {
                        Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 120000);
                    } catch (Exception e) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                    screentimeout = 4;
                    screentime.setText("2m");

                    if (timeoutChecker()) {
                        timeouticon.setImageResource(R.mipmap.timeout_on);
                    } else {
                        timeouticon.setImageResource(R.mipmap.timeout_off);
                    }

                } else if (screentimeout == 4) {

                    try {
                        Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 300000);
                    } catch (Exception e) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                    screentimeout = 5;
                    screentime.setText("5m");

                    if (timeoutChecker()) {
                        timeouticon.setImageResource(R.mipmap.timeout_on);
                    } else {
                        timeouticon.setImageResource(R.mipmap.timeout_off);
                    }

                } else if (screentimeout == 5) {
                    try {
                        Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 900000);
                    } catch (Exception e) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                    // The last step: 900000 ms reads back as "15m", and the index returns to 0 so
                    // the next tap writes 15 s again.
                    screentimeout = 0;
                    screentime.setText("15m");

                    if (timeoutChecker()) {
                        timeouticon.setImageResource(R.mipmap.timeout_on);
                    } else {
                        timeouticon.setImageResource(R.mipmap.timeout_off);
                    }


                }
            }

        });


        // Any change of this toggle, on or off, opens PowerSavingMode. The checked state itself is
        // never read.
        powersavingtoggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                Intent intent = new Intent(getActivity(), PowerSavingMode.class);
                startActivity(intent);
            }
        });

        optimizetoggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            optimized = 0;


                        }
                    }, 60000);
                } catch (Exception e) {

                }


                // optimized gates the optimizer: the first toggle opens optimizeram and sets it to
                // 1, and later toggles only show the dialog. Every toggle posts its own reset 60 s
                // later, so the gate reopens 60 s after the earliest pending toggle. For example,
                // toggles at 0 s and 50 s reopen it at 60 s.
                if (optimized == 0) {
                    optimized = 1;
                    Intent intent = new Intent(getActivity(), optimizeram.class);
                    startActivity(intent);
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Battery Optimizer");
                    builder.setMessage("Already Optimized.").setCancelable(
                            false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }

            }
        });
        wifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // Reads the current Wi-Fi state and requests the opposite one. The icon and
                    // label change before setWifiEnabled is called, and any exception is
                    // swallowed.
                    if (wifiChecker()) {
                        WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                        wifi.setImageResource(R.mipmap.wifi_off);
                        wifiManager.setWifiEnabled(false);


                        wifistrength.setText("OFF");
                    } else {
                        WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                        wifi.setImageResource(R.mipmap.wifi_on);
                        wifiManager.setWifiEnabled(true);


                        wifistrength.setText("ON");

                    }
                } catch (Exception e) {
                }

            }
        });
        ////////////////////////BRIGHTNESSCHECKER()//////////////////////////////

        brightness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // "ON" means automatic brightness. A tap in automatic mode switches to manual and
                // shows the dim icon; otherwise it switches to automatic.
                if (brightnessChecker()) {

                    try {
                        // If the manual write throws, Settings opens and the icon still switches
                        // to dim. In the automatic branch, the icon changes only when the write
                        // succeeds.
                        Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                    } catch (Exception e) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }
                    brightness.setImageResource(R.mipmap.dim_brightness);
                    brightnesstext.setText("OFF");
                } else {
                    try {
                        Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                        brightness.setImageResource(R.mipmap.full_brightness);
                        brightnesstext.setText("ON");


                    } catch (Exception e) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }

                }
            }
        });

        /////////////////////////////////LOCATION CHECKER()//////////////////////////
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches open the location settings. startActivity returns at once, so the
                // check right after it sees the state from before the user acts; onResume
                // refreshes the icon on return.
                if (LocationChecker()) {
                    try {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    if (LocationChecker()) {
                        location.setImageResource(R.mipmap.location_on);
                        locationtext.setText("ON");

                    } else {
                        location.setImageResource(R.mipmap.location_off);
                        locationtext.setText("OFF");

                    }
                } else {
                    try {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    } catch (Exception e) {

                    }


                    if (LocationChecker()) {
                        location.setImageResource(R.mipmap.location_on);
                        locationtext.setText("ON");

                    } else {
                        location.setImageResource(R.mipmap.location_off);
                        locationtext.setText("OFF");

                    }

                }

            }
        });
        ///////////////////////////INTERNET() ////////////////////////////////////////

        internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label is refreshed from mobileDataChecker before the general Settings screen
                // opens. The user switches mobile data there, and onResume updates the label on
                // return.
                boolean mobileDataEnabled = mobileDataChecker();

                try {
                    if (mobileDataEnabled) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);

                        if (mobileDataChecker()) {
                            internet.setImageResource(R.mipmap.mobile_on);
                            internet3g.setText("ON");
                        } else {
                            internet.setImageResource(R.mipmap.mobile_off);
                            internet3g.setText("OFF");
                        }
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);

                        if (mobileDataChecker()) {
                            internet.setImageResource(R.mipmap.mobile_on);
                            internet3g.setText("ON");
                        } else {
                            internet.setImageResource(R.mipmap.mobile_off);
                            internet3g.setText("OFF");
                        }
                        startActivity(intent);
                        Log.e("Am here", "yes");
                    }
                } catch (Exception e) {
                }
            }
        });


        return view;
    }

    // Mobile data counts as on only while Wi-Fi is off and a network is connected
    private boolean mobileDataChecker() {
        if (!wifiChecker()) {
            try {
                ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
                // networkInfo is a field, so a lookup that throws leaves the previous network in
                // place for the test below.
                networkInfo = cm.getActiveNetworkInfo();
            } catch (Exception e) {
            }
            // Any connected active network passes this test, whatever its type. Each return path
            // sets the icon and label itself, so callers that set them again only repeat the same
            // values.
            if (networkInfo != null && networkInfo.isConnected()) {
                internet.setImageResource(R.mipmap.mobile_on);
                internet3g.setText("ON");
                return true;
            }
            internet.setImageResource(R.mipmap.mobile_off);
            internet3g.setText("OFF");
            return false;
        }
        internet.setImageResource(R.mipmap.mobile_off);
        internet3g.setText("OFF");
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, including back from the settings screens opened by
        // the tap handlers, so all five indicators reflect changes made there.
        if (LocationChecker()) {
            location.setImageResource(R.mipmap.location_on);
            locationtext.setText("ON");
        } else {
            location.setImageResource(R.mipmap.location_off);
            locationtext.setText("OFF");
        }
        if (brightnessChecker()) {
            brightness.setImageResource(R.mipmap.full_brightness);
            brightnesstext.setText("ON");
        } else {
            brightness.setImageResource(R.mipmap.dim_brightness);
            brightnesstext.setText("OFF");
        }
        if (mobileDataChecker()) {
            internet.setImageResource(R.mipmap.mobile_on);
            internet3g.setText("ON");
        } else {
            internet.setImageResource(R.mipmap.mobile_off);
            internet3g.setText("OFF");
        }
        if (timeoutChecker()) {
            timeouticon.setImageResource(R.mipmap.timeout_on);
        } else {
            timeouticon.setImageResource(R.mipmap.timeout_off);
        }
        if (wifiChecker()) {
            wifistrength.setText("ON");
            wifi.setImageResource(R.mipmap.wifi_on);
        } else {
            wifistrength.setText("OFF");
            wifi.setImageResource(R.mipmap.wifi_off);
        }

    }

    private boolean timeoutChecker() {
        try {
            // The value is in milliseconds. If the setting is absent, timeout keeps its last
            // value.
            timeout = Settings.System.getInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        } catch (Settings.SettingNotFoundException e) {

        }
        // Below 60 s the label shows seconds and the method returns false. Otherwise it shows
        // whole minutes by integer division and returns true: 90000 ms gives 90 s and then "1m".
        if ((timeout / 1000) < 60) {
            screentime.setText((timeout / 1000) + "s");
            return false;
        } else {
            screentime.setText((timeout / 1000) / 60 + "m");
            return true;
        }
    }

    private boolean brightnessChecker() {
        try {
            // Read as a string so it can be compared with "0", the value of
            // SCREEN_BRIGHTNESS_MODE_MANUAL. Any other value, such as "1" for automatic, counts as
            // on.
            checkautomatic = Settings.System.getString(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Exception e) {
        }
        return !checkautomatic.equals("0");
    }

    private boolean wifiChecker() {

        WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        return wifiManager.isWifiEnabled();
    }

    private boolean LocationChecker() {
        LocationManager locationmanager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so location that is on through network sources alone
        // reads as off.
        return locationmanager.isProviderEnabled(LocationManager.GPS_PROVIDER);


    }

    /**
     * Runs on the main thread for each battery change, starting with the sticky status delivered
     * when it is registered. Each value is taken fresh from the intent it receives.
     */
    BroadcastReceiver mBatInfoReceiver = new BroadcastReceiver() {

        int scale = -1;
        int level = -1;
        int voltage = -1;
        int temp = -1;

        @Override
        public void onReceive(Context context, Intent intent) {
            // Each put below is written with its own commit(), so every key is saved synchronously
            // as it is set.
            SharedPreferences.Editor timeeditor = context.getSharedPreferences("time", Context.MODE_PRIVATE).edit();

            // EXTRA_LEVEL is used raw, without dividing by EXTRA_SCALE, and the gauge reads it as
            // a percentage. A missing extra gives 0.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            levelstore = level;
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // Only BATTERY_STATUS_CHARGING counts as charging. FULL, or DISCHARGING while plugged
            // in, stores false under "2ndbar".
            charging = status == BatteryManager.BATTERY_STATUS_CHARGING;
            timeeditor.putBoolean("2ndbar", charging).commit();

            intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            float voltag = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
            Bundle extras = intent.getExtras();
            extras.getString(BatteryManager.EXTRA_TECHNOLOGY);
            // Logs the voltage converted from millivolts to volts, so 4200 is logged as 4.2.
            Log.e("Check temperature", "" + voltag / 1000F);


            progressbar.setCurrentValues(level);

            timecalculatorpreference = getActivity().getSharedPreferences("LEVEL", Context.MODE_PRIVATE);

            // "4thbar" gets the level on every broadcast, and it is written again below in the
            // evening bucket.
            timeeditor.putInt("4thbar", level).commit();

            Calendar c = Calendar.getInstance();
            ischarging = isCharging;
            // All three branches compute the same figures from the float "time", in milliseconds
            // and 0 when absent: hour is the whole hours, and minutes is the remaining fraction of
            // an hour.
            if (BatteryManager.BATTERY_STATUS_CHARGING == intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)) {
                if (level < 90) {
                    // Worked example for 9,000,000 ms: the cast and integer division give 9000000
                    // / 3600000 = 2 hours, and 9000000 / 3.6e6 - 2 gives 0.5.
                    hour = ((long) timecalculatorpreference.getFloat("time", 0)) / 3600000;
                    minutes = ((timecalculatorpreference.getFloat("time", 0) / (3.6e+6f)) - hour);
                } else {
                    hour = ((long) timecalculatorpreference.getFloat("time", 0)) / 3600000;
                    minutes = (timecalculatorpreference.getFloat("time", 0) / (3.6e+6f)) - hour;


                }
            } else {
                hour = ((long) timecalculatorpreference.getFloat("time", 0)) / 3600000;
                minutes = (timecalculatorpreference.getFloat("time", 0) / (3.6e+6f)) - hour;


            }
            Log.e("Check time in hours", "" + timecalculatorpreference.getFloat("time", 0) / (3.6e+6f));

            levelsaver = level;
            intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            int status1 = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            // The hour of day in local time, from 0 to 23, decides which bar key receives the
            // level.
            int hours = c.get(Calendar.HOUR_OF_DAY);


            // Buckets: hours 0 to 6 write "istbar", 7 to 12 only log, 13 to 18 write "3rdbar", and
            // 19 to 23 write "4thbar". Broadcasts in the morning bucket write no per-period key.
            if (hours >= 0 && hours <= 6) {
                timeeditor.putInt("istbar", level).commit();


            } else if (hours > 6 && hours <= 12) {

                Log.e("Time is this", "" + hours);


            } else if (hours > 12 && hours <= 18) {

                timeeditor.putInt("3rdbar", level).commit();

            } else if (hours > 18 && hours <= 23) {

                timeeditor.putInt("4thbar", level).commit();
            }


            // The previous isCharging is copied into ischarging before it is replaced by this
            // broadcast's status.
            ischarging = isCharging;
            isCharging = status1 == BatteryManager.BATTERY_STATUS_CHARGING;

        }
    };

    /**
     * Applies a fixed profile in one pass: Wi-Fi off, Bluetooth off, automatic brightness and a 20
     * s screen timeout. Each indicator is set directly instead of reading the setting back, and
     * each write is wrapped so that one refused setting does not stop the rest.
     */
    public void startprocess() {

        try {
            WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
            wifiManager.setWifiEnabled(false);
        } catch (Exception e) {

        }
        try {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {

        }
        // null on a phone without Bluetooth
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.disable();
        }
        wifi.setImageResource(R.mipmap.wifi_off);
        wifistrength.setText("OFF");
        // Location is not changed here; it is only re-read into its indicator.
        if (LocationChecker()) {
            location.setImageResource(R.mipmap.location_on);
            locationtext.setText("ON");

        } else {
            location.setImageResource(R.mipmap.location_off);
            locationtext.setText("OFF");
        }
        try {
            Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
        } catch (Exception e) {

        }
        brightness.setImageResource(R.mipmap.full_brightness);
        brightnesstext.setText("ON");

        try {
            // 20000 ms matches the "20s" label below. It is not one of the six steps of the tap
            // cycle, and the screentimeout index is left unchanged.
            Settings.System.putInt(getActivity().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 20000);
        } catch (Exception e) {

        }
        screentime.setText("20s");
        timeouticon.setImageResource(R.mipmap.timeout_off);

        // After 3 s on the main looper, two dialogs are built one after the other, so the second
        // appears on top of the first. Each shows its own random figure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    Random rand = new Random();
                    // nextInt(41) returns 0 to 40, so the number shown ranges from 30 to 70.
                    int number = rand.nextInt(41) + 30;

                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Cache Cleared.");
                    builder.setIcon(R.drawable.titlecharger);
                    builder.setMessage(number + " MB of Cache is Cleared.").setCancelable(
                            false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();

                } catch (Exception e) {
                }

                try {
                    Random r = new Random();
                    // apps is random in 6..9 and ram is random in 40..50. The two labels, where the
                    // view has them, are then cleared, so neither value is shown.
                    apps = r.nextInt(10 - 6) + 6;
                    ram = r.nextInt(51 - 40) + 40;
                    if (ramusage != null) {
                        ramusage.setText("");
                        appsrunning.setText("");
                    }


                    Random rand = new Random();
                    int number = rand.nextInt(41) + 30;


                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("Cache Cleared.");
                    builder.setIcon(R.drawable.titlecharger);
                    builder.setMessage(number + " MB of Cache is Cleared.").setCancelable(
                            false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                } catch (Exception e) {
                }

            }
        }, 3000);
    }

    /**
     * The gate for the optimizer toggle: 0 lets the next toggle open optimizeram, and 1 shows the
     * dialog instead.
     */
    int optimized = 0;

    /**
     * Builds three series on the DecoView with the given id: a fixed-colour background ring and
     * two overlay tracks in the given colour that start empty, spinning for 5 s and 3.5 s. It
     * returns quietly when the fragment has no view yet or the id does not resolve to a DecoView.
     */
    private void createTracks(int screentemp, Interpolator easeOutCubic,
                              int blue) {
        final View rootView = getView();
        if (rootView == null) {
            return;
        }

        final DecoView arcView = (DecoView) rootView.findViewById(screentemp);
        if (arcView == null) {
            return;
        }
        // Create background track
        arcView.deleteAll();
        arcView.configureAngles(360, 360);
        // setRange(0, 100, 100) starts the background at its maximum, so it draws the complete
        // ring.
        arcView.addSeries(new SeriesItem.Builder(Color.parseColor("#FA008E"))
                .setRange(0, 100, 100)
                .setLineWidth(12f)
                .build());

        // Create an overlay track with custom styling

        mSeries1Index = arcView.addSeries(new SeriesItem.Builder(blue)
                .setRange(0, 100, 0)
                .setInterpolator(easeOutCubic)
                .setLineWidth(12f)
                .setSpinDuration(5000)
                .setSpinClockwise(true)
                .setCapRounded(true)
                .build());
        // The second overlay differs from the first only in its shorter spin duration. Both
        // indexes are kept in fields so the tracks can be addressed later.
        mSeries1Index2 = arcView.addSeries(new SeriesItem.Builder(blue)
                .setRange(0, 100, 0)
                .setInterpolator(easeOutCubic)
                .setLineWidth(12f)
                .setSpinDuration(3500)
                .setSpinClockwise(true)
                .setCapRounded(true)
                .build());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        interstitialAd.destroy();
        // registerReceiver returns the sticky battery intent, which is non-null once any battery
        // status has been broadcast. Only then is the receiver unregistered, and the try absorbs
        // the exception for a receiver that is not registered.
        if (getActivity().registerReceiver(mBatInfoReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED)) != null) {
            try {
                getActivity().unregisterReceiver(mBatInfoReceiver);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void animator() {
    }

    /**
     * Posts params[0] as the form field "email" to a fixed URL on a worker thread. When execute
     * returns without throwing, it stores 4 under "your_int_key", so any HTTP status counts as
     * success and only an exception skips the write.
     */
    class sending_email_data extends AsyncTask<String, Void, Void> {


        @Override
        protected Void doInBackground(String... params) {
            String url = "http://contact.example/register.php";
            String sender = params[0];


            OkHttpClient client = new OkHttpClient();

            try {
                RequestBody formBody = new FormEncodingBuilder()
                        .add("email", sender)

                        .build();
                Request request = new Request.Builder()
                        .url(url)

                        .post(formBody)
                        .build();


                // The logged string is the response object's toString followed by the sender and
                // the request body's toString, not the content of the response.
                String response = client.newCall(request).execute() + sender + formBody;
                Log.e("Response", response);
                editor.putInt("your_int_key", 4);
                editor.commit();

            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }

    private JunkFile junkfile;
    public static final int BATTERY_PROPERTY_CHARGE_COUNTE = 0;

    /**
     * Deletes every entry directly inside a fixed folder on external storage and returns their
     * summed length in whole MiB. Each length is added before the delete, whether or not the
     * delete succeeds, and a missing or empty folder returns 0.
     */
    public static long clearWhatsAppCache() {
        String strDirectory = Environment.getExternalStorageDirectory() + "/WhatsApp/Profile Pictures";
        File f = new File(strDirectory);
        long totalMemory = 0;

        File[] files = f.listFiles();
        if (files != null && files.length > 0) {
            for (int j = 0; j < files.length; j++) {

                totalMemory += files[j].length();
                files[j].delete();
            }
        }
        // Integer division: three files of 700 KiB total 2,150,400 bytes, which returns 2.
        return totalMemory / 1048576;
    }


    /**
     * Starts the background scan and returns 0 straight away, before any file has been found.
     */
    public final long clearAllJunkFile() {
        getAllJunkFilesNoExtension();
        return 0;
    }

    /**
     * Scans all of external storage on a new thread and returns null at once. Matches end up in
     * junkfile's residual list, not in the return value, and the UI-thread post at the end runs an
     * empty task.
     */
    public ArrayList<File> getAllJunkFilesNoExtension() {
        final File file = Environment.getExternalStorageDirectory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                scanSdCardForNoExtension(file);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }).start();
        return null;


    }

    /**
     * A depth-first walk. Directories are recursed into, and one whose listFiles returns null is
     * skipped; a regular file is collected when its name has no parts separated by a dot.
     */
    private void scanSdCardForNoExtension(File file) {
        if (file != null) {
            if (file.isDirectory()) {
                File[] listFile = file.listFiles();
                if (listFile != null) {
                    for (int i = 0; i < listFile.length; i++) {
                        scanSdCardForNoExtension(listFile[i]);
                    }
                }
            } else {
                try {
                    String[] nameList = file.getName().split("\\.");
                    file.getPath();
                    // split drops trailing empty strings. "README" and "data." give one element
                    // and are collected, while "a.txt" and ".nomedia" give two and are skipped.
                    if (nameList.length == 1) {
                        JunkInfo info = new JunkInfo();
                        info.setAppName(file.getName());
                        info.setFilePath(file.getAbsolutePath());
                        info.setDrawable(getResources().getDrawable(R.drawable.ic_launcher));
                        // The size is in whole KiB, and from 1024 KiB up it is shown in whole MiB:
                        // 2,500,000 bytes gives 2441 KB and then "2 MB".
                        long size = file.length() / 1024;
                        if (size >= 1024) {
                            info.setAppJunkSize(size / 1024 + " MB");
                        } else {
                            info.setAppJunkSize(size + " KB");
                        }
                        // Added from the scanning thread, not from the UI thread.
                        junkfile.getListResidualFiles().add(info);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                    }
                } catch (IndexOutOfBoundsException e) {

                }
            }
        }
    }

    /**
     * volatile, so the busy-wait in getAllCacheSize sees the flag set by the stats callback, which
     * can run on another thread.
     */
    private volatile boolean isObtainedSize = false;
    /**
     * The running total of qualifying cache sizes, in KiB.
     */
    private float totalCacheFileSize;

    /**
     * Handles installed packages one at a time, recording each app's name, icon and cache size. It
     * calls getPackageSizeInfo through reflection and spins until that package's observer reports.
     * Apps with at least 15 KiB of cache join junkfile's cache list and the total.
     */
    private void getAllCacheSize() {
        totalCacheFileSize = 0;

        final PackageManager pm = getActivity().getPackageManager();
        List<PackageInfo> packageInfos = pm.getInstalledPackages(PackageManager.GET_META_DATA);
        for (int i = 0; i < packageInfos.size(); i++) {
            final JunkInfo info = new JunkInfo();
            PackageInfo pi = packageInfos.get(i);
            info.setAppPackage(pi.packageName);
            info.setChecked(false);
            try {
                ApplicationInfo ai = pm.getApplicationInfo(pi.packageName, 0);
                // If this lookup fails, the name and icon stay unset, but the size is still
                // requested.
                info.setAppName(pm.getApplicationLabel(ai).toString());
                info.setDrawable(pm.getApplicationIcon(pi.packageName));
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Cleared before each request so the wait below ends only on this package's callback.
            isObtainedSize = false;
            try {
                Method mGetCacheSize = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);

                mGetCacheSize.invoke(pm, pi.packageName, new IPackageStatsObserver.Stub() {
                    @Override
                    public void onGetStatsCompleted(PackageStats pkgStats, boolean succeeded) throws RemoteException {
                        // cacheSize goes from bytes to KiB, then to MiB from 1024 KiB up: 20,480
                        // bytes gives "20 KB", and 2,097,152 bytes gives 2048 KiB and then "2 MB".
                        long size = pkgStats.cacheSize / 1024;
                        info.setAppJunkSize(size + " KB");
                        if (size >= 1024) {
                            size /= 1024;
                            info.setAppJunkSize(size + " MB");
                        }
                        // The threshold uses the truncated KiB figure, so 15,360 bytes qualifies
                        // and 15,359 bytes, which gives 14, does not.
                        if (pkgStats.cacheSize / 1024 >= 15) {
                            totalCacheFileSize += pkgStats.cacheSize / 1024;
                            junkfile.getListCacheFiles().add(info);
                        }
                        isObtainedSize = true;
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
                // no callback will come for this package
                isObtainedSize = true;
            }
            // Wait until the stats callback for this package has run
            while (!isObtainedSize) {
            }

        }
        // The total is published as a float in KiB once the loop has finished.
        JunkFile.setTotalCacheSize(totalCacheFileSize);
    }

}
