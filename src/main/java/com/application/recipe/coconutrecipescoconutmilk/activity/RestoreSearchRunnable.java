/*
 * Writes the fragment's saved searchQuery back into its search view without submitting it, so no
 * filter runs again.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

class RestoreSearchRunnable implements Runnable {
        final SearchExpandListener host;
        RestoreSearchRunnable(SearchExpandListener l) {
            this.host = l;
        }
        @Override
        public void run() {
            host.fragment.searchView.setQuery(host.fragment.searchQuery, false);
        }
    }
