// Stand-in for Google Mobile Ads, which is an ad service and is not rebuilt here: no ad network
// exists, so a full-screen ad loads nothing and showing it shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * Ignored here; the real class rejects a second ID.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    public void show() {
    }
}
