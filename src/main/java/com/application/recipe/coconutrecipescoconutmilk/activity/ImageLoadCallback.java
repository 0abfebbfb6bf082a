/*
 * Picasso callback that, once a first load succeeds, loads the same url again into the image view,
 * using the drawable it already shows as the placeholder. Load errors are ignored.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

class ImageLoadCallback implements Callback {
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

        RequestCreator creator = Picasso.get().load(this.url);

        // Using the current drawable as placeholder keeps the view from going blank while the
        // second request runs.
        creator.placeholder(this.imageView.getDrawable());
        creator.into(this.imageView);
    }
}
