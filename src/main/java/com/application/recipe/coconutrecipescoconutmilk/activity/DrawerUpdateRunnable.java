/*
 * Refreshes the drawer's suggested-item list from AppSuggestionEngine and asks the drawer's
 * adapter to redraw.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import com.application.recipe.coconutrecipescoconutmilk.model.drawer.AppSuggestionEngine;

class DrawerUpdateRunnable implements Runnable {
        final FragmentDrawer drawer;
        DrawerUpdateRunnable(FragmentDrawer f) {
            this.drawer= f;
        }
        @Override
        public void run() {
            // add suggested recipe data
            drawer.suggestedItems.clear();
            // Clearing first means repeated runs replace the list instead of appending duplicates.
            drawer.suggestedItems.addAll(AppSuggestionEngine.getInstance().getSuggestedApps());
            // When no adapter exists yet, the list is still refilled and only the notify is
            // skipped.
            if (drawer.suggestedAdapter != null) {
                drawer.suggestedAdapter.notifyDataSetChanged();
            }
        }
    }
