/*
 * Click handler that passes every tap on its view to the settings fragment's feedback email
 * action, whatever the view.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class FeedbackClickListener implements View.OnClickListener {
    final SettingsFragment fragment;

    FeedbackClickListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.sendFeedbackEmail();
    }
}
