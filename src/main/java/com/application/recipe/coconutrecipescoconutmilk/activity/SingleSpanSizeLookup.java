/*
 * Gives every grid position one span, so each row holds columnCount items, for example two per row
 * on phones.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import androidx.recyclerview.widget.GridLayoutManager;

class SingleSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final CategoryFragment fragment;

    SingleSpanSizeLookup(CategoryFragment f) {
        this.fragment = f;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
