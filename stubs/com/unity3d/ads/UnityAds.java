/*
 * Stand-in for the Unity Ads SDK: the SDK is not served on Maven Central and an ad service is not rebuilt here.
 * initialize makes one video ready; show plays it through at once and uses it up.
 */
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {

    private static final String PLACEMENT = "video";

    private static IUnityAdsListener listener;
    private static boolean ready;

    public enum FinishState { SKIPPED, COMPLETED }

    public enum UnityAdsError { }

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener) {
        listener = unityAdsListener;
        ready = true;
        listener.onUnityAdsReady(PLACEMENT);
    }

    public static boolean isReady() {
        return ready;
    }

    public static void show(Activity activity) {
        ready = false;
        listener.onUnityAdsStart(PLACEMENT);
        listener.onUnityAdsFinish(PLACEMENT, FinishState.COMPLETED);
    }
}
