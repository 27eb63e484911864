/*
 * Stand-in for Google Mobile Ads' AdRequest: the ads SDK is not served on Maven Central and an ad service is
 * not rebuilt here. Only the members that the app calls.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
