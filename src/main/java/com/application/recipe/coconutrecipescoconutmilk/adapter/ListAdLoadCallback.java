package com.application.recipe.coconutrecipescoconutmilk.adapter;

import com.google.android.gms.ads.l;

/**
 * Stores the loaded interstitial on the adapter, or clears it on failure so no stale ad is kept.
 */
class ListAdLoadCallback extends com.google.android.gms.ads.f.b_2 {
final CategoryRecipesAdapter adapter;

    ListAdLoadCallback(CategoryRecipesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(com.google.android.gms.ads.f.a_2 interstitialAd) {
        adapter.interstitialAd = interstitialAd;

    }

    @Override
    public void a(l loadAdError) {
        adapter.interstitialAd = null;
    }
}
