// Stand-in for Google Mobile Ads, which is an ad service and is not rebuilt here: the callbacks
// that the app overrides, doing nothing by default.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(int errorCode) {
    }
}
