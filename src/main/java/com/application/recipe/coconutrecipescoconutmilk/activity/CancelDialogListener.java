/*
 * Dialog button handler for MainActivity that cancels the dialog it belongs to and leaves the
 * activity running.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    CancelDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
