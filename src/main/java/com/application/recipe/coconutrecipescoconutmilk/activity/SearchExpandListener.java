/*
 * Reacts to the search menu item expanding by queuing a restore of the saved query, and lets
 * collapse proceed unchanged.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.MenuItem;

class SearchExpandListener implements MenuItem.OnActionExpandListener {
    final CategoryFragment fragment;

    SearchExpandListener(CategoryFragment f) {
        this.fragment = f;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        // Returning true lets the collapse happen.
        return true;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        // restore the previous search string
        fragment.searchView.post(new RestoreSearchRunnable(this));
        return true;
    }
}
