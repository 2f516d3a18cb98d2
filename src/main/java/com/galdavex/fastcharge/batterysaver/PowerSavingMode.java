/*
 * Shows a reduced home screen with fixed shortcuts for dialing, messaging and a web page, plus
 * three user-assigned slots stored in the private "PREF" preferences under position1 to position3.
 * Each slot holds a code from 0 to 3 for a built-in tool, or 9 when empty. checkimages paints
 * icons and labels from those codes, openapps launches the matching activity, and a tap on an
 * empty slot opens AddCustomApp. A long press on a filled slot arms it, the following finger-up
 * starts a wobble, and the next tap clears the slot back to 9. onCreate also starts
 * DrawOverAppsService and loads a Facebook Audience Network interstitial, which is shown once it
 * has loaded.
 */
package com.galdavex.fastcharge.batterysaver;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Per-slot state is kept in three parallel sets of fields, and the three slot handlers differ only
 * in the preference keys, fields and views they use.
 */
public class PowerSavingMode extends Activity {
    /**
     * addapp1 to addapp3 are the three user-assigned slots. disabled closes this screen, and
     * addapp1click2 is never assigned in this class.
     */
    ImageView phone, messages, internet, addapp1,addapp2,addapp3,disabled,addapp1click2;
    /**
     * Labels under the three slots, kept in step with their icons by checkimages and by the clear
     * branch of each click handler.
     */
    TextView ad1,ad2,ad3;
    SharedPreferences sharedpreferences;
    /**
     * Set to 1 by a long click on the matching slot while it is filled. The next tap then clears
     * the slot instead of opening it.
     */
    int checklongpress,checklongpress2;

    /**
     * Same role as checklongpress, but for the third slot.
     */
    int checklongpress3=0;
    SharedPreferences.Editor editor;
    /**
     * Set by a long click on a filled slot and cleared by the next finger-up in the matching touch
     * listener, which starts the wobble.
     */
    private boolean isAddapp1LongPressed = false,isAddapp2LongPressed = false,isAddapp3LongPressed = false;
    /**
     * Set to 1 when a tap clears a slot, so that the next click reaching that slot's listener is
     * swallowed and resets it to 0 instead of opening anything.
     */
    int checkdouble1=0,checkdouble2=0,checkdouble3=0;
    /**
     * Created in onCreate and released in onDestroy. It must not be used after onDestroy.
     */
    private InterstitialAd interstitialAd;
    private static final String TAG = "facebookAD";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test);
        // The listener is attached before loadAd is called, so the load callbacks reach it.
        interstitialAd = new InterstitialAd(this, "YOUR_PLACEMENT_ID");

        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // Showing the ad here means it appears whenever loading finishes, even after onCreate
            // has returned.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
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

        // Loading completes through onAdLoaded or onError on the listener above.
        interstitialAd.loadAd();
        // The handlers below read this file through sharedpreferences and write it through this
        // editor.
        sharedpreferences = getSharedPreferences("PREF", MODE_PRIVATE);
        editor=sharedpreferences.edit();

        phone = (ImageView) findViewById(R.id.phone);
        messages = (ImageView) findViewById(R.id.message);
        internet = (ImageView) findViewById(R.id.internet);
       addapp1=(ImageView)findViewById(R.id.addapp1) ;
      addapp2=(ImageView)findViewById(R.id.addapp2) ;
        addapp3=(ImageView)findViewById(R.id.addapp3) ;
        disabled=(ImageView)findViewById(R.id.disabled) ;
        ad1=(TextView) findViewById(R.id.customt1);
        ad2=(TextView) findViewById(R.id.customt2);
        ad3=(TextView) findViewById(R.id.customt3);
        // These touch listeners run alongside the click and long-click listeners set further down.
        // A touch listener sees every event before the view's own handling.
        addapp1.setOnTouchListener(addapp1endlongpress);
        addapp2.setOnTouchListener(addapp2endlongpress);
        addapp3.setOnTouchListener(addapp3endlongpress);
        disabled.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules the activity to close, so the stopService call below still
                // runs.
                finish();
                stopService(new Intent(PowerSavingMode.this, DrawOverAppsService.class));
            }
        });
        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL with no number opens the dialer with an empty field and needs no
                // call permission.
                Intent i = new Intent(Intent.ACTION_DIAL);
                startActivity(i);
            }
        });
        messages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSMS();
            }
        });
        internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://www.google.com";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Restricting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that package is absent.
                intent.setPackage("com.android.chrome");
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Chrome is not installed, let the system pick a browser
                    intent.setPackage(null);
                    startActivity(intent);
                }
            }
        });
        addapp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Clear branch: it runs only when the slot is filled and was armed by a long
                // click. For example, position1=2 and checklongpress=1 store 9, show the add icon,
                // disarm the slot, stop the wobble and set checkdouble1 to 1.
                if((sharedpreferences.getInt("position1",9)!=9) && checklongpress==1){
                    editor.putInt("position1", 9);
                    // commit writes synchronously, so the getInt calls later in this listener and
                    // in checkimages already read 9.
                    editor.commit();

                  addapp1.setImageResource(R.drawable.add);
                    editor.putInt("buttonclikced", 1);
                    editor.commit();
                    checklongpress=0;
                    addapp1.clearAnimation();
                   // The next click on this slot falls into the checkdouble1==1 branch and does
                   // nothing except reset the flag.
                   checkdouble1=1;
                    ad1.setText("Add");
                }
                else if(checklongpress==0 && (sharedpreferences.getInt("position1",9)==9) && checkdouble1==0){
                    int position = sharedpreferences.getInt("position1", 9);
                    editor.putInt("buttonclikced", 1);
                    editor.commit();
                    openapps(position);
                }
                else if(checklongpress==0 && sharedpreferences.getInt("position1",9)!=9 && checkdouble1==0){
                    int position = sharedpreferences.getInt("position1", 9);
                    editor.putInt("buttonclikced", 1);
                    editor.commit();
                    openapps(position);
                }
                else if(checkdouble1==1){
                    checkdouble1=0;
                }else{
                        int position = sharedpreferences.getInt("position1", 9);
                        editor.putInt("buttonclikced", 1);
                        editor.commit();
                        openapps(position);
                    }


            }
        });
        // Same decision order as slot 1, using position2, checklongpress2 and checkdouble2, and
        // recording 2 in "buttonclikced".
        addapp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if((sharedpreferences.getInt("position2",9)!=9) && checklongpress2==1){
                    editor.putInt("position2", 9);
                    editor.commit();
                    addapp2.setImageResource(R.drawable.add);
                    editor.putInt("buttonclikced", 2);
                    editor.commit();
                    checkdouble2=1;
                    checklongpress2=0;
                    addapp2.clearAnimation();
                    ad2.setText("Add");
                }
                else if(checklongpress2==0 && (sharedpreferences.getInt("position2",9)==9) && checkdouble2==0){
                    int position = sharedpreferences.getInt("position2", 9);
                    editor.putInt("buttonclikced", 2);
                    editor.commit();
                    openapps(position);
                }
                else if(checklongpress2==0 && (sharedpreferences.getInt("position2",9)!=9) && checkdouble2==0) {
                    int position = sharedpreferences.getInt("position2", 9);
                    editor.putInt("buttonclikced", 2);
                    editor.commit();
                    openapps(position);
                }else if(checkdouble2==1){
                    checkdouble2=0;
                }
                else {
                    int position = sharedpreferences.getInt("position2", 9);
                    editor.putInt("buttonclikced", 2);
                    editor.commit();
                    openapps(position);
                }
            }
        });
        // Same decision order as slot 1, using position3, checklongpress3 and checkdouble3, and
        // recording 3 in "buttonclikced".
        addapp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if((sharedpreferences.getInt("position3",9)!=9) && checklongpress3==1){
                    editor.putInt("position3", 9);
                    editor.commit();
                    addapp3.setImageResource(R.drawable.add);
                    editor.putInt("buttonclikced", 3);
                    editor.commit();

                   checkdouble3=1;
                    checklongpress3=0;
                    addapp3.clearAnimation();
                    ad3.setText("Add");
                }
                else if(checklongpress3==0 && (sharedpreferences.getInt("position3",9)==9) && checkdouble3==0){
                    int position = sharedpreferences.getInt("position3", 9);
                    editor.putInt("buttonclikced", 3);
                    editor.commit();
                    openapps(position);
                }
                else if(checklongpress3==0 && (sharedpreferences.getInt("position3",9)!=9) && checkdouble3==0) {
                    int position = sharedpreferences.getInt("position3", 9);
                    editor.putInt("buttonclikced", 3);
                    editor.commit();
                    openapps(position);
                }else if(checkdouble3==1){
                    checkdouble3=0;
                }
                else {
                    int position = sharedpreferences.getInt("position3", 9);
                    editor.putInt("buttonclikced", 3);
                    editor.commit();
                    openapps(position);
                }
            }
        });
        // Returning true consumes the long click, so onClick does not fire for the same press. The
        // wobble starts on finger-up in addapp1endlongpress. An empty slot has nothing to remove,
        // so a long click there arms nothing.
        addapp1.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (sharedpreferences.getInt("position1", 9) != 9) {
               checklongpress=1;
                isAddapp1LongPressed = true;
                }
                return true;
            }
        });
        addapp2.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (sharedpreferences.getInt("position2", 9) != 9) {
               checklongpress2=1;
                isAddapp2LongPressed = true;
                }
                return true;
            }
        });
        addapp3.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (sharedpreferences.getInt("position3", 9) != 9) {
                checklongpress3=1;
                isAddapp3LongPressed = true;
                }
                return true;
            }
        });
        // Started on every onCreate. The disabled button stops the same service.
        startService(new Intent(this, DrawOverAppsService.class));
        // Paints the slots from the stored codes before the first frame; onResume repeats this.
        checkimages();

        // Reached only if the ad already reports loaded when onCreate gets here. Otherwise
        // onAdLoaded shows it once loading completes.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // Do not show an expired or invalidated ad
        if (interstitialAd.isAdInvalidated()) {
            return;
        }
        // Show the ad
        interstitialAd.show();

    }
    /**
     * Maps a stored slot code to an activity: 0 alarm, 1 calculator, 2 sound recorder, 3 store
     * page, 9 AddCustomApp. Any other value starts nothing.
     */
    private void openapps(int position) {
        if (position==0){
            // Opens the system screen for creating an alarm.
            Intent startIntent = new Intent( android.provider.AlarmClock.ACTION_SET_ALARM);
            startActivity( startIntent );
        }else if (position==1){
            // Any exception from the first explicit calculator component falls through to a second
            // explicit component.
            try {
                Intent i=new Intent();
                i.setAction(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                i.setComponent(new ComponentName("com.sec.android.app.popupcalculator", "com.sec.android.app.popupcalculator.Calculator"));
                startActivity(i);
            }catch(Exception e){
                // Fall back to the stock calculator
                Intent i=new Intent();
                i.setAction(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                i.setComponent(new ComponentName("com.android.calculator2", "com.android.calculator2.Calculator"));
                startActivity(i);
            }

        }else if(position==2){
            // A negative request code makes this act like startActivity, so no result reaches
            // onActivityResult. A phone with no recorder app is only logged.
            try {
                startActivityForResult(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), -1);
            } catch (ActivityNotFoundException e) {
                Log.e("exception", "" + e);
            }
        }else if(position==3){
            try {
                // If no app handles the first store link, a web link is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.wurfel.fbco.batteryapp&hl=en")));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/")));
            }
        }else if(position == 9){
            startActivity(new Intent(this,AddCustomApp.class));
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad created in onCreate before the activity itself is torn down.
        interstitialAd.destroy();
        super.onDestroy();
    }

    private void sendSMS() {
        // Launches by MIME type alone, with no recipient or message body.
        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
        sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
        sendIntent.setType("vnd.android-dir/mms-sms");
        startActivity(sendIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereads the three slot codes each time the activity returns to the front, so any changes
        // stored in "PREF" while another activity was in front show up here.
        checkimages();
    }
    // A stored position of 9 marks an empty slot
    private void checkimages(){
        // Each slot is painted on its own. Codes 0 to 3 set the "2" drawable variant and a name,
        // and 9 sets the add icon and "Add".
        int k1, k2, k3;
        k1 = sharedpreferences.getInt("position1", 9);
        k2 = sharedpreferences.getInt("position2", 9);
        k3 = sharedpreferences.getInt("position3", 9);
        // A code outside 0 to 3 and not 9 changes neither the icon nor the label, so the slot
        // keeps whatever it showed before.
        if (k1!=9){
            if (k1==0){

                addapp1.setImageResource(R.drawable.clock2);
                ad1.setText("Clock");
            }else if(k1==1){

                addapp1.setImageResource(R.drawable.calc2);
                ad1.setText("Calculator");
            }
            else if(k1==2){

                ad1.setText("Sound Recorder");
                addapp1.setImageResource(R.drawable.soundrec2);
            }else if(k1==3){

                ad1.setText("Play Store");
                addapp1.setImageResource(R.drawable.playstore2);
            }

        }
        else{
            addapp1.setImageResource(R.drawable.add);
            ad1.setText("Add");
        }
        if (k2!=9){

            if (k2==0){

                addapp2.setImageResource(R.drawable.clock2);
                ad2.setText("Clock");
            }else if(k2==1){

                ad2.setText("Calculator");
                addapp2.setImageResource(R.drawable.calc2);
            }
            else if(k2==2){

                ad2.setText("Sound Recorder");
                addapp2.setImageResource(R.drawable.soundrec2);
            }else if(k2==3){

                ad2.setText("Play Store");
                addapp2.setImageResource(R.drawable.playstore2);
            }
        }
        else{
            addapp2.setImageResource(R.drawable.add);
            ad2.setText("Add");
        }
        if (k3!=9){

            if (k3==0){

                ad3.setText("Clock");
                addapp3.setImageResource(R.drawable.clock2);
            }else if(k3==1){

                ad3.setText("Calculator");
                addapp3.setImageResource(R.drawable.calc2);
            }
            else if(k3==2){

                ad3.setText("Sound Recorder");
                addapp3.setImageResource(R.drawable.soundrec2);
            }else if(k3==3){

                ad3.setText("Play Store");
                addapp3.setImageResource(R.drawable.playstore2);
            }

        }
        else{
            addapp3.setImageResource(R.drawable.add);
            ad3.setText("Add");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, including back and home, without calling the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return false;
            case KeyEvent.KEYCODE_HOME:
                return false;
        }
        return false;
    }

    /**
     * Handles finger-up after a long press on slot 1. The icon switches to the "3" drawable
     * variant for the stored code and the wobble animation starts. The wobble runs until the clear
     * branch in onClick calls clearAnimation.
     */
    private View.OnTouchListener addapp1endlongpress = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            // The view processes the event itself first. Returning false below leaves the event
            // unconsumed, so normal dispatch to the view continues.
            v.onTouchEvent(motionEvent);

            // ACTION_MASK strips the pointer index bits, so each action compares against the plain
            // constants.
            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_UP:
                    // The flag is set only by a long press on a filled slot, and cleared here.
                    if (isAddapp1LongPressed) {
                        int o2;

                        o2 = sharedpreferences.getInt("position1", 9);

                        int k1;
                        k1 = sharedpreferences.getInt("position1", 9);

                        if (k1!=9) {


                            if (o2 != 9) {

                                if (o2 == 0) {

                                    // These "3" drawables differ from the "2" ones used by
                                    // checkimages and mark the slot as armed. checkimages restores
                                    // the normal icon.
                                    addapp1.setImageResource(R.drawable.clock3);

                                } else if (o2 == 1) {


                                    addapp1.setImageResource(R.drawable.calc3);
                                } else if (o2 == 2) {


                                    addapp1.setImageResource(R.drawable.soundrec3);
                                } else if (o2 == 3) {


                                    addapp1.setImageResource(R.drawable.playstore3);
                                }

                            } else {
                                addapp1.setImageResource(R.drawable.add);
                            }
                            // getBaseContext supplies the context for loading the animation
                            // resource.
                            addapp1.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.wobble));
                            isAddapp1LongPressed = false;
                        }
                    }
                    break;
            }
            return false;
        }
    };private View.OnTouchListener addapp2endlongpress = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            v.onTouchEvent(motionEvent);

            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_UP:
                    // Unlike slot 1, this also checks that position2 is still filled before using
                    // the flag. If the slot is empty, isAddapp2LongPressed stays set.
                    if ((sharedpreferences.getInt("position2", 9) != 9) && isAddapp2LongPressed) {
                        int o2;

                        o2 = sharedpreferences.getInt("position2", 9);

                        int k2;
                        k2 = sharedpreferences.getInt("position2", 9);

                        if (k2!=9) {


                            if (o2 != 9) {

                                if (o2 == 0) {
                                    addapp2.setImageResource(R.drawable.clock3);

                                } else if (o2 == 1) {
                                    addapp2.setImageResource(R.drawable.calc3);
                                } else if (o2 == 2) {


                                    addapp2.setImageResource(R.drawable.soundrec3);
                                } else if (o2 == 3) {


                                    addapp2.setImageResource(R.drawable.playstore3);
                                }

                            } else {
                                addapp2.setImageResource(R.drawable.add);
                            }
                            // Same finger-up handling as slot 1, for slot 2.
                            addapp2.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.wobble));
                            isAddapp2LongPressed = false;
                        }
                    }
                    break;
            }
            return false;
        }
    };
    private View.OnTouchListener addapp3endlongpress = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent motionEvent) {
            v.onTouchEvent(motionEvent);

            switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_POINTER_UP:
                    break;
                case MotionEvent.ACTION_UP:
                    // Same as slot 2, using position3 and isAddapp3LongPressed, and starting the
                    // wobble on addapp3.
                    if ((sharedpreferences.getInt("position3", 9) != 9) && isAddapp3LongPressed) {
                        int o2;
                        o2 = sharedpreferences.getInt("position3", 9);
                        int k3;
                        k3 = sharedpreferences.getInt("position3", 9);

                        if (k3!=9) {


                            if (o2 != 9) {

                                if (o2 == 0) {

                                    addapp3.setImageResource(R.drawable.clock3);
                                } else if (o2 == 1) {

                                    addapp3.setImageResource(R.drawable.calc3);
                                } else if (o2 == 2) {

                                    addapp3.setImageResource(R.drawable.soundrec3);
                                } else if (o2 == 3) {

                                    addapp3.setImageResource(R.drawable.playstore3);
                                }

                            } else {
                                addapp3.setImageResource(R.drawable.add);
                            }
                            addapp3.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.wobble));
                            isAddapp3LongPressed = false;
                        }
                    }
                    break;
            }
            return false;
        }
    };

}
