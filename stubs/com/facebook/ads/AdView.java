// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is served by no
// registry here: only the members this app calls, and no ad network is ever reached.
// A banner that loads nothing and shows nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        setVisibility(GONE);
    }

    public void loadAd() {
    }
}
