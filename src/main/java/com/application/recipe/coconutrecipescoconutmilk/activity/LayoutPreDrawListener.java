/*
 * Runs once before the detail image is next drawn. It unregisters itself, sets the initial view
 * state, then starts the enter animation.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.ViewTreeObserver;

class LayoutPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final RecipeDetailActivity activity;


    LayoutPreDrawListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    public boolean onPreDraw() {
        // Removing the listener first keeps later frames from repeating the setup and animation.
        this.activity.imageView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.activity.setInitialViewState();
        this.activity.runEnterAnimation();
        return true;
    }
}
