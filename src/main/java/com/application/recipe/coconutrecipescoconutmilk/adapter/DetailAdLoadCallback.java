package com.application.recipe.coconutrecipescoconutmilk.adapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Receives the result of RecipesAdapter's interstitial load: a loaded ad is stored in the
 * adapter's interstitialAd field, and a failure resets that field to null.
 */
class DetailAdLoadCallback extends InterstitialAdLoadCallback {
final RecipesAdapter adapter;

    DetailAdLoadCallback(RecipesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adapter.interstitialAd = null;
    }
}
