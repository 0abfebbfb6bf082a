/*
 * Finishes the recipe detail screen and passes 0, 0 to overridePendingTransition, so no exit
 * animation plays.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

class FinishActivityRunnable implements Runnable{
    final RecipeDetailActivity activity;
    FinishActivityRunnable(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }
}
