package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.ViewTreeObserver;

/**
 * One-shot pre-draw hook: it unregisters itself first so later frames skip it, sets the starting
 * view state and starts the enter animation, then returns true so the first frame still draws.
 */
class RecipeListPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final RecipeListActivity activity;

    RecipeListPreDrawListener(RecipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        this.activity.rootView.getViewTreeObserver().removeOnPreDrawListener(this);
        this.activity.setInitialViewState();
        this.activity.runEnterAnimation();
        return true;
    }
}
