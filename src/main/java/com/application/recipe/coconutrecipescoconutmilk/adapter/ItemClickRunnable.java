package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.view.View;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;

/**
 * Runs on a worker thread after a category tap. It stores the tapped holder's category as the
 * cache's current category, then posts OpenRecipeListRunnable to the UI thread to open the recipe
 * list.
 */
class ItemClickRunnable implements Runnable {
final CategoryRecipesAdapter.CategoryViewHolder holder;
final View view;

    ItemClickRunnable(CategoryRecipesAdapter.CategoryViewHolder holder, View view) {
        this.holder = holder;
        this.view = view;
    }

    @Override
    public void run() {
        MyApplication.getInstance().dataCache.setCurrentCategory(holder.category);// Setting the current category here!
        holder.adapter.activity.runOnUiThread(new OpenRecipeListRunnable(this));
    }
}
