/*
 * Stand-in for Google Mobile Ads' AdListener: the ads SDK is not served on Maven Central and an ad service is
 * not rebuilt here. Only the members that the app calls.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when the interstitial ad has been dismissed from the screen. */
    public void onAdClosed() {
    }
}
