// Stand-in for the Facebook Audience Network SDK (com.facebook.ads), which is served by no
// registry here: only the members this app calls, and no ad network is ever reached.
package com.facebook.ads;

public class AdSize {
    /**
     * Carries no width or height, unlike the SDK's size, which is 50 high.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
