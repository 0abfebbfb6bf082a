package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

/**
 * Search listener that filters the recipe list only on submit: it stores the query, runs the
 * adapter filter, then collapses the search view and its menu item.
 */
class RecipeListQueryListener implements SearchView.OnQueryTextListener {
    final RecipeListFragment fragment;
    final MenuItem item;

    RecipeListQueryListener(RecipeListFragment fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.item = menuItem;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        this.fragment.searchQuery = query;
        // The adapter must already exist here, since the submit path does not check it for null.
        this.fragment.adapter.getFilter().filter(this.fragment.searchQuery);
        // Changes the iconified state only when searchView.isIconified() is false.
        if (!this.fragment.searchView.isIconified()) {
            this.fragment.searchView.setIconified(true);
        }
        this.item.collapseActionView();
        // Returning true marks the submit as handled, so SearchView performs no default action of
        // its own.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Returning false leaves typing to SearchView, so the list is not refiltered while the
        // text changes.
        return false;
    }
}
