// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which is served by no registry
// here: only the members this app calls, and no ad network is ever reached.
package com.google.android.gms.ads;

/**
 * Not a View here, unlike the SDK's AdView, which is a ViewGroup.
 */
public class AdView {
}
