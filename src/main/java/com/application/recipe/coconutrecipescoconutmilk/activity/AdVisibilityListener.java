package com.application.recipe.coconutrecipescoconutmilk.activity;

/**
 * Shows the banner only while an ad is loaded.
 */
class AdVisibilityListener extends com.google.android.gms.ads.AdListener {
    final RecipeDetailActivity activity;
    AdVisibilityListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        // 8 is View.GONE, so the banner takes no space.
        this.activity.adView.setVisibility(8);
        super.onAdClosed();
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        // 0 is View.VISIBLE.
        this.activity.adView.setVisibility(0);
    }
}
