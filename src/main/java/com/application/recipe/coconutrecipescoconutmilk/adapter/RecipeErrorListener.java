/*
 * Handles a failed recipe request from RecipesAdapter. It hides the tapped row's spinner on the UI
 * thread and, unless the activity is finishing, shows a network or server error dialog. The
 * dialog's retry button calls loadRecipe again for whichever row is selected at that moment.
 */
package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.util.Log;

import com.android.volley.ServerError;
import com.android.volley.Response;
import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

import com.application.recipe.coconutrecipescoconutmilk.util.DialogUtils;

class RecipeErrorListener implements Response.ErrorListener {
    final RecipesAdapter adapter;
    final RecipesAdapter.RecipesViewHolder holder;

    RecipeErrorListener(RecipesAdapter adapter) {
        this.adapter = adapter;
        // The row tapped for this request, whose spinner is the one to hide.
        this.holder = adapter.selectedHolder;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        adapter.activity.runOnUiThread(new HideLoadingRunnable(this));

        if (!adapter.activity.isFinishing()) {

            // Errors of any other type show no dialog and are only logged.
            if (volleyError instanceof NetworkError) {
                DialogUtils.showNetworkError(adapter.activity, adapter.retryListener);
            } else if (volleyError instanceof ServerError) {
                DialogUtils.showServerError(adapter.activity, adapter.retryListener);
            }

            Log.e("Response_Error", volleyError.toString());
        }
    }
}
