package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.view.View;

/**
 * Hides the spinner of the tapped row once the response arrives.
 */
class HideProgressRunnable implements Runnable {
final RecipeResponseListener holder;

    HideProgressRunnable(RecipeResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.holder.progressBar.setVisibility(View.GONE);
    }
}
