/*
 * Opens the image dialog for the detail activity, passing the clicked view's tag cast to String,
 * so the tag must be a String.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class RecipeImageClickListener implements View.OnClickListener {
    final RecipeDetailActivity activity;
    RecipeImageClickListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        RecipeDetailActivity.openImageDialog(this.activity, (String) v.getTag());
    }
}
