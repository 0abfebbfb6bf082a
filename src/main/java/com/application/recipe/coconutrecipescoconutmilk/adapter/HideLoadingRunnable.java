package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.view.View;

/**
 * Posted to the UI thread after a failed recipe request, it hides the spinner on the row that was
 * tapped.
 */
class HideLoadingRunnable implements Runnable {
final RecipeErrorListener listener;

    HideLoadingRunnable(RecipeErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.holder.progressBar.setVisibility(View.GONE);
    }
}
