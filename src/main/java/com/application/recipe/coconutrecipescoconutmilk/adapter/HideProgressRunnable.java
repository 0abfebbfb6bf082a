package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.view.View;

/**
 * Posted to the UI thread when a recipe loads, it hides the spinner on the row whose tap started
 * the request.
 */
class HideProgressRunnable implements Runnable {
final RecipeResponseListener listener;

    HideProgressRunnable(RecipeResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.progressBar.setVisibility(View.GONE);
    }
}
