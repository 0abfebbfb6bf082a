/*
 * Posted when the search item expands; writes the fragment's stored query back into the search
 * view, passing false so it is not submitted.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

class RecipeListSearchExpandRunnable implements Runnable {
    final RecipeListSearchExpandListener listener;

    RecipeListSearchExpandRunnable(RecipeListSearchExpandListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        RecipeListFragment fragment = this.listener.fragment;
        fragment.searchView.setQuery(fragment.searchQuery, false);
    }
}
