/*
 * Handles a successful recipe request from RecipesAdapter by opening RecipeDetailActivity. The
 * intent carries the recipe id, the adapter's favorites flag and the full response JSON. The
 * tapped row's spinner is hidden on the UI thread first, and the row's thumbnail, title and
 * servings views serve as the shared elements of the transition.
 */
package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;

import com.android.volley.Response;

import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeDetailActivity;
import com.application.recipe.coconutrecipescoconutmilk.util.ViewUtils;

import org.json.JSONObject;

class RecipeResponseListener implements Response.Listener<JSONObject> {
final int recipeId;
final RecipesAdapter adapter;
final RecipesAdapter.RecipesViewHolder holder;

    RecipeResponseListener(RecipesAdapter adapter, int recipeId) {
        this.adapter = adapter;
        this.recipeId = recipeId;
        // The row tapped for this request, so a later tap doesn't redirect its response.
        this.holder = adapter.selectedHolder;
    }

    @Override
    public void onResponse(JSONObject response) {
        adapter.activity.runOnUiThread(new HideProgressRunnable(this));

        Intent myIntent = new Intent(adapter.activity, RecipeDetailActivity.class);
        myIntent.putExtra("KEY_ID", recipeId);
        myIntent.putExtra("isfavorite", adapter.favoritesOnly); //decide whether its in category or favorites

        // The whole response body is passed to the detail screen as text.
        myIntent.putExtra("KEY_SELECTED_RECIPE_STRING", response.toString());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each shared view is named with the recipe id; id 12 gives iconTransition12,
            // titleTransition12 and servingsTransition12. The pairs below must use exactly the
            // same strings for the transition to match.
            String tName = "iconTransition" + recipeId;//used for uniqueness
            holder.thumbnail.setTransitionName(tName);

            tName = "titleTransition" + recipeId; //used for uniqueness
            holder.titleView.setTransitionName(tName);

            tName = "servingsTransition" + recipeId; //used for uniqueness
            holder.servingsView.setTransitionName(tName);

            Pair<View, String> p1 = Pair.create(holder.thumbnail, "iconTransition" + recipeId);
            Pair<View, String> p2 = Pair.create(holder.titleView, "titleTransition" + recipeId);
            Pair<View, String> p3 = Pair.create(holder.servingsView, "servingsTransition" + recipeId);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(adapter.activity, p1, p2, p3);
            adapter.activity.startActivity(myIntent, options.toBundle());
        } else {
            // Before Lollipop only the thumbnail's view info is sent, and
            // overridePendingTransition(0, 0) turns off the window animation.
            myIntent.putExtra("VIEW_INFO_EXTRA", ViewUtils.getViewInfo(holder.thumbnail));
            adapter.activity.startActivity(myIntent);
            adapter.activity.overridePendingTransition(0, 0);
        }
    }
}
