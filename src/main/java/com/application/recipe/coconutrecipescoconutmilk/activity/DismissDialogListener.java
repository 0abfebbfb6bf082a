/*
 * Click handler that dismisses the stored dialog; unlike cancel, dismiss does not run the dialog's
 * cancel listener, and the activity is only held.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final RecipeDetailActivity activity;    final Dialog dialog;
    DismissDialogListener(RecipeDetailActivity activity, Dialog dialog) {
        this.activity = activity;        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
