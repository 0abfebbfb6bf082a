package com.application.recipe.coconutrecipescoconutmilk.adapter;

import com.google.android.gms.ads.LoadAdError;

/**
 * Stores the loaded interstitial on the adapter, or clears it on failure so no stale ad is kept.
 */
class ListAdLoadCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
final CategoryRecipesAdapter adapter;

    ListAdLoadCallback(CategoryRecipesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
        adapter.interstitialAd = interstitialAd;

    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        adapter.interstitialAd = null;
    }
}
