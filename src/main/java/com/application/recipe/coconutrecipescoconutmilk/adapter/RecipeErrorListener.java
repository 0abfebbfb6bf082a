package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.util.Log;

import c.a.a.n;
import c.a.a.t;
import c.a.a.x;
import c.a.a.y;

import com.application.recipe.coconutrecipescoconutmilk.util.DialogUtils;

/**
 * Called on request failure; shows a retry dialog for network and server errors only.
 */
class RecipeErrorListener implements t.a_2 {
    final RecipesAdapter adapter;

    RecipeErrorListener(RecipesAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(y volleyError) {
        adapter.activity.runOnUiThread(new HideLoadingRunnable(this));

        // Skips showing a dialog if the activity is already closing, where a dialog could not be
        // shown.
        if (!adapter.activity.isFinishing()) {

            // Other error types are only logged, with no dialog.
            if (volleyError instanceof x) {
                DialogUtils.showNetworkError(adapter.activity, adapter.retryListener);
            } else if (volleyError instanceof n) {
                DialogUtils.showServerError(adapter.activity, adapter.retryListener);
            }

            Log.e("Response_Error", volleyError.toString());
        }
    }
}
