/*
 * Filters the category adapter only when a query is submitted, saves that query in the fragment so
 * a later expand can show it again, and then closes the search UI.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;

class SearchQueryListener implements SearchView.OnQueryTextListener{

    final CategoryFragment fragment;
    final MenuItem searchItem;

    SearchQueryListener(CategoryFragment fragment, MenuItem searchItem) {
        this.fragment = fragment;
        this.searchItem = searchItem;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        fragment.searchQuery = query;
        fragment.adapter.getFilter().filter(query);
        if (!fragment.searchView.isIconified()) {
            fragment.searchView.setIconified(true);
        }
        searchItem.collapseActionView();
        return true;
    }

    @Override
    public boolean onQueryTextChange(String text) {
        // Returning false leaves typing to the SearchView's default handling, so no filtering
        // happens per keystroke.
        return false;
    }


}
