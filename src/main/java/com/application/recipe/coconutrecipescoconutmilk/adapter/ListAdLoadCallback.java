package com.application.recipe.coconutrecipescoconutmilk.adapter;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Receives the result of CategoryRecipesAdapter's interstitial load. A loaded ad is stored in the
 * adapter's interstitialAd field; a failed load resets the field to null, which drops any ad kept
 * from an earlier load.
 */
class ListAdLoadCallback extends InterstitialAdLoadCallback {
final CategoryRecipesAdapter adapter;

    ListAdLoadCallback(CategoryRecipesAdapter adapter) {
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
