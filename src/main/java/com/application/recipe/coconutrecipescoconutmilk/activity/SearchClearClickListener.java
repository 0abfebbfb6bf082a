/*
 * Handles the search view's close button by emptying the text field and the saved query,
 * refiltering the adapter with the empty string, and then collapsing both the view and its menu
 * item.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.application.recipe.coconutrecipescoconutmilk.R;

class SearchClearClickListener implements View.OnClickListener {
        final CategoryFragment fragment;
        final MenuItem searchItem;

        SearchClearClickListener(CategoryFragment f, MenuItem searchItem) {
            this.fragment = f;
            this.searchItem = searchItem;
        }

        @Override
        public void onClick(View view) {
            EditText editText = (EditText) fragment.searchView.findViewById(R.id.search_src_text);
            editText.setText("");
            fragment.searchQuery = "";
            // The saved query is reset before filtering, so a later expand restores an empty
            // field.
            fragment.searchView.setQuery(fragment.searchQuery, false);
            fragment.adapter.getFilter().filter(fragment.searchQuery);
            fragment.searchView.onActionViewCollapsed();
            searchItem.collapseActionView();
        }
    }
