package com.application.recipe.coconutrecipescoconutmilk;

import android.view.animation.AccelerateDecelerateInterpolator;

public class AppConstants {
    public final static AccelerateDecelerateInterpolator SHARED_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    /* Site key sent with each recipe request. */
    public static class SiteConfig {
        /**
         * Sent as the site parameter of every recipe request; changing it changes which recipes
         * the server returns.
         */
        public static String SITE_NAME = "allrecipes";

        /**
         * Base address of the recipe server that every recipe request goes to.
         */
        public static String SERVER_URL = "https://recipes.example/";
    }

}
