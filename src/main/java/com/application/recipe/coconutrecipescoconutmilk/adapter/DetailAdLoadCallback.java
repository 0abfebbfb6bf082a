package com.application.recipe.coconutrecipescoconutmilk.adapter;

import com.google.android.gms.ads.l;

/**
 * Same role as ListAdLoadCallback, but for the recipe detail interstitial.
 */
class DetailAdLoadCallback extends com.google.android.gms.ads.f.b_2 {
final RecipesAdapter adapter;

    DetailAdLoadCallback(RecipesAdapter adapter) {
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
