package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.application.recipe.coconutrecipescoconutmilk.R;

/**
 * Clear-button handler that empties the search text, the stored query and the SearchView query,
 * refilters the adapter with "" and then collapses the search view and its menu item.
 */
class RecipeListSearchClearListener implements View.OnClickListener {
    final RecipeListFragment fragment;
    final MenuItem item;

    RecipeListSearchClearListener(RecipeListFragment fragment, MenuItem menuItem) {
        this.fragment = fragment;
        this.item = menuItem;
    }

    @Override
    public void onClick(View view) {
        ((EditText) this.fragment.searchView.findViewById(R.id.search_src_text)).setText("");
        this.fragment.searchQuery = "";
        // false sets the text without submitting, so RecipeListQueryListener is not triggered; the
        // filter call below does the refiltering instead.
        this.fragment.searchView.setQuery(this.fragment.searchQuery, false);
        this.fragment.adapter.getFilter().filter(this.fragment.searchQuery);
        this.fragment.searchView.onActionViewCollapsed();
        this.item.collapseActionView();
    }
}
