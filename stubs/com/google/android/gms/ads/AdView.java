/*
 * Stand-in for Google Mobile Ads' banner AdView: the ads SDK is not served on Maven Central and an ad service is
 * not rebuilt here. A plain View that a layout can hold; it shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
