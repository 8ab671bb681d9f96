/*
 * Wraps AdMob banner and interstitial loading behind a string resource flag that must equal "yes",
 * and counts back presses to decide when to show an interstitial. The static counter is shared by
 * every instance, and each change is also written to preferences through utilHelper.addAdCounter.
 * showInterstitialAd relies on LoadInterstitialAd having created the ad on the same instance
 * first.
 */
package com.mukesh.stationcode.other;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mukesh.stationcode.R;

public class adMobManager {
    public static int counter;
    private InterstitialAd mInterstitialAd;

    public void LoadBannerAdd(Activity activityClass, View view) {
        if (activityClass.getResources().getString(R.string.ads_visibility).equals("yes")) {
            RelativeLayout relAd;
            AdView adView;
            // With a view, both ad views are looked up in that layout; with null, in the
            // activity's content.
            if (view != null) {
                relAd = view.findViewById(R.id.rel_ad);
                adView = view.findViewById(R.id.adView);
            } else {
                relAd = activityClass.findViewById(R.id.rel_ad);
                adView = activityClass.findViewById(R.id.adView);
            }
            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    Log.e("failed", "failed");
                    relAd.setVisibility(View.GONE);
                    adView.setVisibility(View.GONE);
                }
            });
        }
    }

    public void LoadInterstitialAd(Activity activityClass) {
        if (activityClass.getResources().getString(R.string.ads_visibility).equals("yes")) {
            mInterstitialAd = new InterstitialAd(activityClass);
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            mInterstitialAd.loadAd(adRequest);
        }
    }

    public void showInterstitialAd() {
        mInterstitialAd.show();
    }

    public void onbackPress(Activity activity) {
        if (activity.getResources().getString(R.string.ads_visibility).equals("yes")) {
            int ads_counter = Integer.parseInt(activity.getResources().getString(R.string.ads_counter));
            // Example: with the ads_counter resource at 3 and counter at 1, the first two presses
            // raise it to 3 and the third shows the ad and resets it to 1.
            if (counter == ads_counter) {
                showInterstitialAd();
                counter = 1;
                utilHelper.addAdCounter(activity, counter);
            } else {
                counter++;
                utilHelper.addAdCounter(activity, counter);
            }
            Log.e("Counter", String.valueOf(counter));
        }
    }
}
