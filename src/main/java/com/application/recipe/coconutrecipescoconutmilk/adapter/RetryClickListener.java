package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.content.DialogInterface;

/**
 * Retry button handler for the recipe error dialogs: any button press calls the adapter's
 * loadRecipe for the row that is selected at that moment.
 */
class RetryClickListener implements DialogInterface.OnClickListener {
final RecipesAdapter adapter;

    RetryClickListener(RecipesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.loadRecipe();
    }
}
