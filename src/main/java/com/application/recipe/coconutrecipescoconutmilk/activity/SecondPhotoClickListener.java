/*
 * Click handler that opens the detail activity's image dialog with the tapped view's tag, which
 * must be a String or null, since any other type fails the cast.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class SecondPhotoClickListener implements View.OnClickListener {
    final RecipeDetailActivity activity;

    SecondPhotoClickListener(RecipeDetailActivity recipeDetailActivity) {
        this.activity = recipeDetailActivity;
    }

    @Override
    public void onClick(View v) {
        RecipeDetailActivity.openImageDialog(this.activity, (String) v.getTag());
    }
}
