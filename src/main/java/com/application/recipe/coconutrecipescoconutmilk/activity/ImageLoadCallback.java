package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.widget.ImageView;

/**
 * After the first load succeeds, loads the same URL again and uses the current image as the
 * placeholder, so the view does not go blank.
 */
class ImageLoadCallback implements com.squareup.picasso.Callback {
    final RecipeDetailActivity activity;
    final String url;
    final ImageView imageView;


    ImageLoadCallback(RecipeDetailActivity activity, String url, ImageView imageView) {
        this.activity = activity;
        this.url = url;
        this.imageView = imageView;
    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void onSuccess() {

        com.squareup.picasso.RequestCreator creator = com.squareup.picasso.Picasso.get().load(this.url);

        // Sets the drawable that is already shown as the placeholder for the second request.
        creator.placeholder(this.imageView.getDrawable());
        creator.into(this.imageView);
    }
}
