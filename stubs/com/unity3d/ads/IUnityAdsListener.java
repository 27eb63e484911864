/*
 * Stand-in for the Unity Ads SDK's listener: the SDK is not served on Maven Central and an ad service is
 * not rebuilt here. Only the members that the app calls.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {

    void onUnityAdsReady(String placementId);

    void onUnityAdsStart(String placementId);

    void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

    void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
