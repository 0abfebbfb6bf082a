/*
 * Shows the detail screen's banner adView once an ad loads. When the ad is closed it hides the
 * view with GONE, so the banner takes no layout space.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class AdVisibilityListener extends AdListener {
    final RecipeDetailActivity activity;
    AdVisibilityListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    public void onAdClosed() {
        this.activity.adView.setVisibility(View.GONE);
        super.onAdClosed();
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
