package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.view.View;

/**
 * Hides the spinner of the tapped row after a failed request.
 */
class HideLoadingRunnable implements Runnable {
final RecipeErrorListener holder;

    HideLoadingRunnable(RecipeErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.holder.progressBar.setVisibility(View.GONE);
    }
}
