/*
 * Click handler bound to one dialog that cancels it on tap; cancel runs the dialog's cancel
 * listener, if one is set, before dismissing it.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.app.Dialog;
import android.view.View;

class RecipeDetailDialogCancelListener implements View.OnClickListener {
    final RecipeDetailActivity activity;
    final Dialog dialog;

    RecipeDetailDialogCancelListener(RecipeDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
