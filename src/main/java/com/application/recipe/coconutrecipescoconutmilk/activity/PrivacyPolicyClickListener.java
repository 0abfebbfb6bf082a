/*
 * Click handler that asks the settings fragment to show its privacy policy, whatever view was
 * tapped.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    PrivacyPolicyClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.showPrivacyPolicy();
    }
}
