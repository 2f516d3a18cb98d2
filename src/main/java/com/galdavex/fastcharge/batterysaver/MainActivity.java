/*
 * Hosts three tabbed pages in a ViewPager. onCreate sets things up in order: the overlay
 * permission request, an interstitial ad that shows itself once loaded, a process-wide crash
 * handler that relaunches this activity, and the tab wiring. A flag in the shutapp preferences
 * records that onCreate has already run, and on every later launch a second attempt to show the ad
 * is posted 100 ms later. The options menu's stop action writes a flag to app_prefs and attaches
 * the adapter to the pager again.
 */
package com.galdavex.fastcharge.batterysaver;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.NativeExpressAdView;

public class MainActivity extends AppCompatActivity {

    /**
     * Static, so one pager and one adapter are held per process, and each onCreate replaces them
     * with this activity's instances.
     */
    public static ViewPager viewPager;
    private static final int OVERLAY_PERMISSION_CODE = 233;

    public static PagerAdapter adapter;

    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;

    Thread.UncaughtExceptionHandler defaultUEH;

    private InterstitialAd interstitialAd;

    SQLiteDatabase mydatabase;

    private NativeExpressAdView adview;

    private static final String TAG = "facebookAD";

    Handler h2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);




        // Runs before any other setup, and on API 23 and up it may open the system overlay
        // settings screen over the activity.
        initiatePermissions();

    interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");
        // onAdLoaded calls show, so the ad appears as soon as loading finishes, with no user
        // action needed.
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

        @Override
        public void onAdLoaded(Ad ad) {
            Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
            interstitialAd.show();
        }

        @Override
        public void onAdClicked(Ad ad) {
            Log.d(TAG, "Interstitial ad clicked!");
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            Log.d(TAG, "Interstitial ad impression logged!");
        }
    });

    interstitialAd.loadAd();

        // setup the exception handler: restart the activity and exit
        Thread.UncaughtExceptionHandler _unCaughtExceptionHandler =
                new Thread.UncaughtExceptionHandler() {
                    @Override
                    public void uncaughtException(Thread thread, Throwable ex) {

                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                        // FLAG_ONE_SHOT allows this pending intent to be sent only once.
                        PendingIntent mPendingIntent = PendingIntent.getActivity(getApplicationContext(), 192837, intent, PendingIntent.FLAG_ONE_SHOT);

                        AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                        // A trigger time of 0 in elapsed-realtime terms is already past, so the
                        // alarm is due at once.
                        mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, 0, mPendingIntent);

                        System.exit(2);

                        defaultUEH.uncaughtException(thread, ex);
                    }
                };

        // Applies to every thread in the process, not just the main thread, and replaces whatever
        // default handler was set before.
        Thread.setDefaultUncaughtExceptionHandler(_unCaughtExceptionHandler);

        SharedPreferences prefs = getSharedPreferences("shutapp", Context.MODE_PRIVATE);
        // Defaults to "no", so the delayed show below is skipped only on the first launch, before
        // "yes" is written a few lines down.
        String check = prefs.getString("check", "no");

        if(!check.equals("no")){
            try{
        h2 = new Handler();
        // The runnable checks the ad itself, so it does nothing if loading hasn't finished or if
        // the loaded ad has been invalidated.
        h2.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    if (interstitialAd.isAdInvalidated()) {
                        return;
                    }
                    interstitialAd.show();
                } else {
                    return;
                }
            }
        }, 100);
            }catch (Exception e){}
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("check", "yes");
        // commit writes synchronously, so the flag is stored before the tabs are built.
        editor.commit();

        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);


        tabLayout.addTab(tabLayout.newTab().setIcon(R.mipmap.d));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.mipmap.wishlist_off));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.mipmap.wurfel_off));
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        viewPager = (ViewPager) findViewById(R.id.pager);
        // The tab count passed here is 3, matching the fixed count that the adapter returns.
        adapter = new PagerAdapter
                (getSupportFragmentManager(), tabLayout.getTabCount());

        viewPager.setAdapter(adapter);
        // Keeps all three pages created, so a tab is attached before the pager makes it visible:
        // optimizeTab and wishlistTab set the action bar title through getActivity() then.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Tab taps move the pager, and the page-change listener added above moves the selected tab
        // when the user swipes, so the two stay in step.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());

                // Selection and unselection set the same icon for positions 0, 1 and 2, so once a
                // tab has been selected its icon no longer changes with selection.
                if(tab.getPosition()==0){
                    tab.setIcon(R.mipmap.optimizer_off);
                }else if(tab.getPosition()==1){
                    tab.setIcon(R.mipmap.optimize_off);
                }else if (tab.getPosition()==2){

                    tab.setIcon(R.mipmap.wishlist_off);

                }else if (tab.getPosition()==2){

                    tab.setIcon(R.mipmap.wurfel);

                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                if(tab.getPosition()==0){
                    tab.setIcon(R.mipmap.optimizer_off);
                }else if(tab.getPosition()==1){
                    tab.setIcon(R.mipmap.optimize_off);
                }
                else if (tab.getPosition()==2){

                    tab.setIcon(R.mipmap.wishlist_off);

                }else if (tab.getPosition()==2){

                    tab.setIcon(R.mipmap.wurfel);

                }

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        // The ad is released before the base class tears the activity down, and onCreate always
        // assigns interstitialAd, so it is set here.
        interstitialAd.destroy();
        super.onDestroy();
    }

    private void initiatePermissions() {

        // Settings.canDrawOverlays exists only from API 23, which is why the version is checked.
        if (Build.VERSION.SDK_INT >= 23)
            addOverlay();

    }

    @TargetApi(23)
    public void addOverlay() {
        // The settings screen for this package opens only while overlay drawing isn't yet granted,
        // and the request code lets onActivityResult recognise the return.
        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName()));


            startActivityForResult(intent, OVERLAY_PERMISSION_CODE);
        }
    }

    @Override
    @TargetApi(23)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == OVERLAY_PERMISSION_CODE) {
            Settings.canDrawOverlays(this);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.


        if (item.getItemId() == R.id.stop) {

            // On "Yes", stores "stop" under the key "stop" in app_prefs, then attaches the same
            // adapter to the pager again.
            new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle("App Closer")
                    .setMessage("Are you sure you want to Relase All Apps")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sharedpreferences = getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                            editor = sharedpreferences.edit();
                            editor.putString("stop","stop");
                            editor.commit();
                            // Setting the same adapter again makes the pager destroy its current
                            // pages and create them anew through the adapter.
                            viewPager.setAdapter(adapter);
                        }
                    }).setNegativeButton("No", null).show();

        }



        // Every item, stop included, is still passed on to the base class.
        return super.onOptionsItemSelected(item);
    }
}
