package com.application.recipe.coconutrecipescoconutmilk.activity;

import com.google.android.gms.ads.c_2;

/**
 * Shows the activity's ad view only after an ad event, and hides it on the other event.
 */
class RecipeListAdListener extends c_2 {
    final RecipeListActivity activity;

    RecipeListAdListener(RecipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void e() {
        // 8 is View.GONE, which hides the ad view and frees its layout space.
        this.activity.adView.setVisibility(8);
        super.e();
    }

    @Override
    public void i() {
        super.i();
        // 0 is View.VISIBLE. The super call runs before the view is shown again.
        this.activity.adView.setVisibility(0);
    }
}
