/*
 * Shows the splash layout while a background task loads app-wide data, then opens MainActivity.
 * SplashLoadTask builds the recipe repository and loads favorites and categories into it, creates
 * and loads the shopping list store, and starts Mobile Ads initialization. It stores these results
 * on the MyApplication singleton that other screens read. The main screen is launched only after
 * that work has returned.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.model.RecipeRepository;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListManager;
import com.google.android.gms.ads.MobileAds;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Started after setContentView so the splash layout is visible while loading runs.
        new SplashLoadTask().execute();
    }

    /**
     * An inner class, so onPostExecute can start MainActivity from SplashActivity.this.
     */
    class SplashLoadTask extends AsyncTask<Void, Integer, Void> {

        private SplashLoadTask() {}

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            MyApplication mApp = MyApplication.getInstance();

            // load the recipe data
            mApp.dataCache = new RecipeRepository();

            // load the favorites
            mApp.dataCache.loadFavorites();

            // load the categories while SplashActivity is running
            mApp.dataCache.loadCategories();

            // load the shoppingStore data
            mApp.dataStore = new ShoppingListManager();
            // Like the loads above, this runs on AsyncTask's worker thread and not on the main
            // thread.
            mApp.dataStore.loadShoppingList();

            MobileAds.initialize(mApp, new AdInitListener(this));
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void result) {
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            // finish removes the splash from the back stack, so Back from MainActivity does not
            // return here.
            finish();
        }

    }
}
