package com.application.recipe.coconutrecipescoconutmilk.activity;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Every position uses exactly one span, so the grid shows columnCount items per row.
 */
class SingleSpanSizeLookup extends GridLayoutManager.c_2 {

    final CategoryFragment fragment;

    SingleSpanSizeLookup(CategoryFragment f) {
        this.fragment = f;
    }

    @Override
    public int a(int position) {
        return 1;
    }
}
