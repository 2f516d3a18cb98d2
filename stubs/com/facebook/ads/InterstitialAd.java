// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is served by no
// registry here: only the members this app calls, and no ad network is ever reached.
// No ad is ever available: loadAd() answers the listener's onError, so the ad never counts as
// loaded and show() has nothing to show.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            // onError arrives synchronously inside loadAd, unlike the SDK, which reports the load
            // result later.
            listener.onError(this, new AdError("No ad available (ad SDK stand-in)"));
        }
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean isAdInvalidated() {
        return false;
    }

    public void show() {
    }

    public void destroy() {
        listener = null;
    }
}
