package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.MenuItem;

class RecipeListSearchExpandListener implements MenuItem.OnActionExpandListener {
    final RecipeListFragment fragment;

    RecipeListSearchExpandListener(RecipeListFragment recipeListFragment) {
        this.fragment = recipeListFragment;
    }

    /**
     * Restores the current search query once the search view is expanded.
     */
    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        this.fragment.searchView.post(new RecipeListSearchExpandRunnable(this));
        return true;
    }

    /**
     * Allows the associated search view to collapse.
     */
    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return true;
    }
}
