/*
 * Reapplies the fragment's current searchQuery through the adapter's filter, and does nothing
 * while the adapter is still null.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

class RecipeListFilterRunnable implements Runnable {
    final RecipeListFragment fragment;

    RecipeListFilterRunnable(RecipeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.getFilter().filter(this.fragment.searchQuery);
        }
    }
}
