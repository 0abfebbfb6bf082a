/*
 * Turns the JSON array stored under one preferences key into the drawer's suggested-app items.
 * getInstance returns one static instance, and each call reads preferences again, so a caller that
 * rewrites the key sees the new entries on its next call.
 */
package com.application.recipe.coconutrecipescoconutmilk.model.drawer;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the drawer's suggested apps from their entries in preferences.
 */
public class AppSuggestionEngine {
    public static final String PREFERENCES_KEY = "SuggestedApps";
    private static final AppSuggestionEngine instance = new AppSuggestionEngine();

    public static AppSuggestionEngine getInstance() {
        return instance;
    }

    /**
     * A new list each call; missing or bad entries give an empty list.
     */
    public ArrayList<SuggestedAppItem> getSuggestedApps() {
        ArrayList<SuggestedAppItem> apps = new ArrayList<SuggestedAppItem>();
        try {
            JSONArray entries = new JSONArray(MyApplication.getInstance().preferences.getString(PREFERENCES_KEY, "[]"));
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // Each entry needs all three string keys. One missing key ends the loop through
                // the JSONException, and the items added before it are still returned.
                apps.add(new SuggestedAppItem(entry.getString("title"), entry.getString("iconUrl"), entry.getString("packageName")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return apps;
    }
}
