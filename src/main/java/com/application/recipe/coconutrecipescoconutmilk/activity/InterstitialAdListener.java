/*
 * Receives the interstitial ad load result for MainActivity. It stores the loaded ad in the
 * activity's interstitialAd field, or sets that field to null when loading fails, and logs each
 * outcome under MainActivity.TAG.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialAdListener extends InterstitialAdLoadCallback {

    final MainActivity activity;
    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(InterstitialAd ad) {
        this.activity.interstitialAd = ad;
        Log.i(MainActivity.TAG, "onAdLoaded");
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Log.i(MainActivity.TAG, loadAdError.getMessage());
        this.activity.interstitialAd = null;
    }
}
