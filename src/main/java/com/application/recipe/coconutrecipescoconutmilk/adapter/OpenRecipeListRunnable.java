package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityOptionsCompat;

import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeListActivity;
import com.application.recipe.coconutrecipescoconutmilk.util.ViewUtils;

/**
 * Runs on the UI thread after ItemClickRunnable has set the current category. It dismisses the
 * adapter's loading dialog and starts RecipeListActivity from the tapped cell. On Lollipop and
 * later, the cell gets a transition name built from the category id, e.g. "categoryTransition7",
 * and is passed as the shared element. On older systems, the cell's view info goes into the
 * VIEW_INFO_EXTRA extra and the window animation is turned off.
 */
class OpenRecipeListRunnable implements Runnable {
final ItemClickRunnable clickTask;

    OpenRecipeListRunnable(ItemClickRunnable clickTask) {
        this.clickTask = clickTask;
    }

    @Override
    public void run() {
        clickTask.holder.adapter.loadingDialog.dismiss();
        Intent myIntent = new Intent(clickTask.holder.adapter.activity, RecipeListActivity.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String tName = "categoryTransition" + clickTask.holder.category.id; //used for uniqueness
            clickTask.view.setTransitionName(tName);
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(clickTask.holder.adapter.activity, clickTask.view, tName);
            clickTask.holder.adapter.activity.startActivity(myIntent, options.toBundle());
        } else {
            myIntent.putExtra("VIEW_INFO_EXTRA", ViewUtils.getViewInfo(clickTask.view));
            clickTask.holder.adapter.activity.startActivity(myIntent);
            clickTask.holder.adapter.activity.overridePendingTransition(0, 0);
        }
    }
}
