/*
 * Dialog button handler that dismisses the dialog it was clicked in, for any button index passed
 * as which.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.content.DialogInterface;

class PrivacyDialogCloseListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    PrivacyDialogCloseListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
