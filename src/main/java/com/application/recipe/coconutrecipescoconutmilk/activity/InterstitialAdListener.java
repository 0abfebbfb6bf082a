package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.util.Log;

/**
 * Keeps the activity's interstitialAd in line with the last load result.
 */
class InterstitialAdListener extends com.google.android.gms.ads.f.b_2 {

    final MainActivity activity;
    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    public void a(com.google.android.gms.ads.f.a_2 ad) {
        this.activity.interstitialAd = ad;
        Log.i(MainActivity.TAG, "onAdLoaded");
    }

    public void a(com.google.android.gms.ads.l errorCode) {
        Log.i(MainActivity.TAG, errorCode.c());
        // Cleared on failure, so null means no ad is ready to show.
        this.activity.interstitialAd = null;
    }
}
