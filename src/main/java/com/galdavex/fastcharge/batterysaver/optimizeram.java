/*
 * Shows an optimisation screen whose figures come from Random, not from the device. onCreate draws
 * a blue arc, then posts startprocess to redraw two arcs in white and animate them to those
 * figures. init fills a four-ring stack with the same and further random values. An interstitial
 * ad is loaded at once; it is shown when it loads, or two seconds after the ring animation ends if
 * it loaded by then.
 */
package com.galdavex.fastcharge.batterysaver;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.gigamole.library.ArcProgressStackView;
import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.Random;

public class optimizeram extends Activity {
ArcProgressStackView apsv;
    PackageManager packageManager;
    private View mWrapperAnimation;
    TextView runningapps,ramusage;
/**
 * Both values are filled in onCreate and read by startprocess and init, so they must be set before
 * either runs.
 */
int apps,ram;private static final String TAG = "facebookAD";
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.optimizeram);
        Random rand = new Random();
        // nextInt(13) gives 0 to 12, so apps is 8 to 20. Likewise ram is 40 + 0..10, i.e. 40 to
        // 50.
        apps=8+rand.nextInt(13);
        ram=40+rand.nextInt(11);


        ramusage=(TextView)findViewById(R.id.ramusage);
        runningapps=(TextView)findViewById(R.id.runningapps);

        // This blue bounce track is drawn at once and replaced by white tracks when the posted
        // startprocess runs.
        createTracks(R.id.dynamicArcView5, new BounceInterpolator(),Color.parseColor("#1C86EE") );


        startprocess();

        init();

        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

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

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shows as soon as loading finishes, so it can appear before the ring animation is
                // done.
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


    }

    @Override
    protected void onDestroy() {
        // Frees the ad's resources; the listener must not fire after the activity is gone.
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Holds the index returned by the last createTracks call. startprocess uses it for events on
     * both arc views, which relies on each view returning the same index after the same deleteAll
     * and addSeries calls.
     */
    private int mSeries1Index2;

    private void createTracks( int viewId,Interpolator interpolator,int color) {
        DecoView arcView = (DecoView)findViewById(viewId);

        if (arcView == null) {
            return;
        }
        // Clearing first lets the method be called again on the same view without stacking series.
        arcView.deleteAll();
        // Create 270 degree track
        arcView.configureAngles(270,360);

        // A background series fixed at its full value of 100, drawn under the moving one.
        arcView.addSeries(new SeriesItem.Builder(Color.parseColor("#0288d1"))
                .setRange(0, 100, 100)

                .setLineWidth(12f)
                .build());

        // Starts at 0; a later DecoEvent moves it to the target value using the given
        // interpolator.
        SeriesItem seriesItem1 = new SeriesItem.Builder(color)
                .setRange(0, 100, 0)
                .setInterpolator(interpolator)
                .setLineWidth(12f)
                .setSpinDuration(3500)
                .setSpinClockwise(true)
                .setCapRounded(true)
                .setShowPointWhenEmpty(false)
                .build();

        mSeries1Index2 = arcView.addSeries(seriesItem1);
    }



public void startprocess(){
                // A zero delay still defers the work until onCreate has returned and the layout is
                // attached.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            createTracks(R.id.dynamicArcView5,new LinearInterpolator(),Color.parseColor("#FFFFFF"));
                            createTracks(R.id.dynamicArcView2,new LinearInterpolator(),Color.parseColor("#FFFFFF"));

                            // The apps count is shown with a percent sign, while the RAM value has
                            // no suffix. For example, apps 12 and ram 45 show "12%" and "45".
                            runningapps.setText(apps+"%");
                            ramusage.setText(""+ram);

                            DecoView arcView = (DecoView)findViewById(R.id.dynamicArcView2);
                            // Each series starts animating to its value one second after the event
                            // is added. Any exception here, such as a missing view, is swallowed
                            // and the arcs stay empty.
                            arcView.addEvent(new DecoEvent.Builder(apps)
                                    .setIndex(mSeries1Index2)
                                    .setDelay(1000)
                                    .build());
                            DecoView arcView5 = (DecoView)findViewById(R.id.dynamicArcView5);
                            arcView5.addEvent(new DecoEvent.Builder(ram)
                                    .setIndex(mSeries1Index2)
                                    .setDelay(1000)
                                    .build());
                        }catch (Exception e){}




                    }

                }, 0);
    }
    private boolean isSystemPackage(PackageInfo pkgInfo) {
        return (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }






    private void init() {

        Random rand = new Random();
        // cache is 40 to 50 and junk is 10 + 0..20, i.e. 10 to 30; both are used only for these
        // rings.
        int cache=40+rand.nextInt(11);
int junk=10+rand.nextInt(21);
        apsv = (ArcProgressStackView) findViewById(R.id.apsv);



        final ArrayList<ArcProgressStackView.Model> models = new ArrayList<>();
        models.add(new ArcProgressStackView.Model("Ram", ram, Color.parseColor("#36474E"), Color.parseColor("#0000FF")));
        models.add(new ArcProgressStackView.Model("Apps", apps, Color.parseColor("#36474E"), Color.parseColor("#4169E1")));
        models.add(new ArcProgressStackView.Model("Cache", cache, Color.parseColor("#36474E"), Color.parseColor("#1E90FF")));
        models.add(new ArcProgressStackView.Model("Junk Files", junk, Color.parseColor("#36474E"), Color.parseColor("#00BFFF")));

        apsv.setModels(models);


        apsv.animateProgress();
        apsv.setAnimationDuration(1000 * 6);
        apsv.setAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Log.d("onAnimationUpdate: ", String.valueOf(animation.getAnimatedValue()));
            }
        });
        apsv.setAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {



                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // Shows only an ad that has loaded and is still valid, two seconds
                            // after the rings finish; otherwise nothing happens.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                if (interstitialAd.isAdInvalidated()) {
                                    return;
                                }
                                // Ad was loaded, show it!
                                interstitialAd.show();
                            }
                        }
                    }, 2000);

                } catch (Exception e) {
                }

            }
        });

        apsv.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 333);

    }

}
