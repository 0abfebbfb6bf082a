package com.application.recipe.coconutrecipescoconutmilk.activity;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the activity's ad view only after an ad event, and hides it on the other event.
 */
class RecipeListAdListener extends AdListener {
    final RecipeListActivity activity;

    RecipeListAdListener(RecipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // 8 is View.GONE, which hides the ad view and frees its layout space.
        this.activity.adView.setVisibility(8);
        super.onAdClosed();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // 0 is View.VISIBLE. The super call runs before the view is shown again.
        this.activity.adView.setVisibility(0);
    }
}
