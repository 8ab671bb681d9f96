// Stand-in for Google Mobile Ads, which is an ad service and is not rebuilt here: a banner view
// that can sit in a layout. No ad network exists, so every load fails, and the failure reaches
// the listener afterwards on the main thread, as a network failure would.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private static final int NO_AD_NETWORK = 2;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Needs no ad size or unit ID, unlike the real AdView.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(NO_AD_NETWORK);
                }
            }
        });
    }
}
