package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.content.DialogInterface;

class ShoppingDialogDismissListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    ShoppingDialogDismissListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
