/*
 * Click handler that asks the recipe detail activity to show its more-photos dialog, whatever view
 * was tapped.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class MorePhotosClickListener implements View.OnClickListener {
    final RecipeDetailActivity activity;

    MorePhotosClickListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showMorePhotosDialog();
    }
}
