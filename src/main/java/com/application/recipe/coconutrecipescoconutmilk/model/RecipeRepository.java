package com.application.recipe.coconutrecipescoconutmilk.model;

import android.content.SharedPreferences;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.util.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the categories and the favourites. loadCategories and loadFavorites must be called before
 * the other methods, because the lists start as null.
 */
public class RecipeRepository {

    public ArrayList<RecipeCategory> categories; // List of all categories and summary data for the categories.
    public ArrayList<Recipe> favorites; // List of all recipes that are saved as favorites

    private RecipeCategory currentCategory = null;
    public RecipeCategory getCurrentCategory() {
        return this.currentCategory;
    }

    /**
     * Loads the category's recipes on first selection only. The value must not be null.
     */
    public void setCurrentCategory(RecipeCategory value) {
        this.currentCategory = value;
        if (this.currentCategory.recipes == null) {
            this.currentCategory.loadRecipes();
        }
    }

    // Add a recipe to favorites if it isn't in there already.
    public void addFavorite(Recipe recipe) {

        if (isFavorite(recipe) == false) {
            favorites.add(recipe);
        }
    }

    /**
     *  Load all of the category summary data from file into a list.
     */
    public void loadCategories() { 
        // The list is created before parsing, so a bad file leaves it empty rather than null.
        categories = new ArrayList<RecipeCategory>();

        try {
            String categoryString = ViewUtils.readText("categories/summary.json");
            JSONArray jsonCategories = new JSONArray(categoryString);

            for (int i = 0; i < jsonCategories.length(); i++) {
                JSONObject o = jsonCategories.getJSONObject(i);
                RecipeCategory c = RecipeCategory.fromJson(o);
                categories.add(c);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Is a recipe saved as a favorites?
    public boolean isFavorite(Recipe item) {
        // Equality is by recipe id, not by object identity.
        boolean contains = false;

        // check each item and compare ids.
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).id == item.id) {
                contains = true;
                break;
            }
        }

        return contains;
    }

    /**
     *  Load all of the favorites from user preferences into a list.
     */
    public void loadFavorites() {

        // The list is created first, so bad stored data leaves no favourites, not null.
        favorites = new ArrayList<Recipe>();
        try {

            SharedPreferences prefs = MyApplication.getInstance().preferences;    

            // The default is a blank string, which is not a valid JSON array. It throws and leaves
            // the list empty.
            String text = prefs.getString("Favorites", " ");
            JSONArray jsonArray = new JSONArray(text);

            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject json = jsonArray.getJSONObject(i);
                    Recipe r = Recipe.fromJson(json);
                    favorites.add(r);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Removes only the first recipe with a matching id.
     */
    public void removeFavorite(Recipe recipe) {
        for (int i = 0; i < favorites.size(); i++) {
            if (favorites.get(i).id == recipe.id) {
                favorites.remove(i);
                break;
            }
        }

    }

    public void saveFavorites() {
        JSONArray ja = new JSONArray();

        for (int i = 0; i < this.favorites.size(); i++) {
            Recipe r = this.favorites.get(i);
            ja.put(r.toJson());
        }

        // apply writes in the background, so the write may not have finished when this method
        // returns.
        MyApplication.getInstance().preferences.edit().putString("Favorites", ja.toString()).apply();
    }
}
