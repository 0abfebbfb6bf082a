/*
 * Banner ad listener for the recipe list activity that hides its adView once an ad is closed and
 * shows it again once an ad has loaded.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

class RecipeListAdListener extends AdListener {
    final RecipeListActivity activity;

    RecipeListAdListener(RecipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.adView.setVisibility(View.GONE);
        super.onAdClosed();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The super call runs before the view is shown again.
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
