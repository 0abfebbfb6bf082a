/*
 * Cancels the stored dialog when the view is clicked. Cancelling also runs the dialog's cancel
 * listener, if one is set; the activity field is held but not read.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.app.Dialog;
import android.view.View;

class CancelDialogClickListener implements  View.OnClickListener{
    final RecipeDetailActivity activity;
    final Dialog dialog;
    CancelDialogClickListener(RecipeDetailActivity activity, Dialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
