package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class ShoppingClearClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    ShoppingClearClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showPrivacyPolicy();
    }
}
