package com.application.recipe.coconutrecipescoconutmilk.util;

import android.app.Activity;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.AppSuggestionEngine;

/**
 * Stores the suggested-app entries of the bundled file in preferences and tells the drawer.
 */
public class AppInitializer {

    public static void init(Activity activity) {
        // An asset that can't be read gives "", which AppSuggestionEngine parses to an empty list.
        String entries = ViewUtils.readText("suggested_apps.json");
        MyApplication.getInstance().preferences.edit().putString(AppSuggestionEngine.PREFERENCES_KEY, entries).apply();
        // Posted after apply, which updates the in-memory preferences at once, so observers on the
        // main thread read the new entries.
        NotificationCenter.getInstance().postNotification("Notification_SuggestionEntriesUpdatedInPreferences");
    }
}
