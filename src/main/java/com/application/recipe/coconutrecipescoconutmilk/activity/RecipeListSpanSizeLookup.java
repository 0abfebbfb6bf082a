package com.application.recipe.coconutrecipescoconutmilk.activity;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid span lookup that gives every position a span size of 1, so each item fills exactly one
 * column whatever the span count.
 */
class RecipeListSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final RecipeListFragment fragment;

    RecipeListSpanSizeLookup(RecipeListFragment recipeListFragment) {
        this.fragment = recipeListFragment;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
