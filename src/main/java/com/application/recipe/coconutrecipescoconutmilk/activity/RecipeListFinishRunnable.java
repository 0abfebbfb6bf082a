/*
 * Closes the recipe list activity, passing 0 for both animations so the screen leaves without a
 * transition.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

class RecipeListFinishRunnable implements Runnable {
    final RecipeListActivity activity;

    RecipeListFinishRunnable(RecipeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }
}
