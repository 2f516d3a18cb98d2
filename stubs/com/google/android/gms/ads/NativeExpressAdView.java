// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is served by no registry
// here: only the members this app calls, and no ad network is ever reached.
// An ad view declared in layouts that loads nothing and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeExpressAdView extends View {

    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public void loadAd(AdRequest adRequest) {
    }

    /**
     * Drops the listener; the SDK's view calls it when the ad opens.
     */
    public void setAdListener(AdListener adListener) {
    }
}
