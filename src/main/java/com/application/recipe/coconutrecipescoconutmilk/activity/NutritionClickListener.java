/*
 * Click handler that asks the recipe detail activity to show its nutrition dialog, whatever view
 * was tapped.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class NutritionClickListener implements View.OnClickListener {
    final RecipeDetailActivity activity;

    NutritionClickListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showNutritionDialog();
    }
}
