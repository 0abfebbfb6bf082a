/*
 * Dialog button handler that finishes MainActivity; the dialog and the button id passed in are
 * ignored.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

    final MainActivity activity;
    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int id) {
        this.activity.finish();
    }
}
