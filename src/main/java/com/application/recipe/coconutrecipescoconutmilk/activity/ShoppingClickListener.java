package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class ShoppingClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    ShoppingClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.sendFeedbackEmail();
    }
}
