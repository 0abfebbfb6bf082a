package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.util.Log;

/**
 * Keeps the activity's interstitialAd in line with the last load result.
 */
class InterstitialAdListener extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    final MainActivity activity;
    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        Log.i(MainActivity.TAG, "onAdLoaded");
    }

    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError loadAdError) {
        Log.i(MainActivity.TAG, loadAdError.getMessage());
        // Cleared on failure, so null means no ad is ready to show.
        this.activity.interstitialAd = null;
    }
}
