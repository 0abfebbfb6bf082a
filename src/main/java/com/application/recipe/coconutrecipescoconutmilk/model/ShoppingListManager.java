package com.application.recipe.coconutrecipescoconutmilk.model;

import android.content.SharedPreferences;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Provides access to the shopping list.  The list contains an array of ShoppingListRecipe objects.
 */
public class ShoppingListManager {

    /**
     * Stays null until loadShoppingList runs.
     */
    public ArrayList<ShoppingListRecipe> recipes;

    /**
     *  Find the item in the list, returning null if not found.
     */
    private ShoppingListRecipe findRecipe(int id) {
        for (ShoppingListRecipe recipe : recipes) {
            if (recipe.recipeId == id) {
                return recipe;
            }
        }
        return null;
    }

    /**
     * Loads the shopping list stored in shared preferences.
     */
    public void loadShoppingList() {
        recipes = new ArrayList<ShoppingListRecipe>();
        try {

            SharedPreferences prefs = MyApplication.getInstance().preferences;
            // Empty stored text fails to parse and leaves an empty list.
            String text = prefs.getString("ShoppingList", "");
            JSONArray jsonArray = new JSONArray(text);

            for (int i = 0; i < jsonArray.length(); i++) {
                ShoppingListRecipe entry = new ShoppingListRecipe(jsonArray.getJSONObject(i));
                recipes.add(entry);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * Removes the recipe with the matching id.
     */
    public void removeRecipe(int recipeId) {

        ShoppingListRecipe foundRecipe = findRecipe(recipeId);
        if (foundRecipe != null) {
            recipes.remove(foundRecipe);
        }

    }

    /**
     * Adds a shopping list item for the recipe.
     */
    public void addRecipe(int recipeId, String item, String name, int servings) {

        ShoppingListRecipe match = findRecipe(recipeId);

        if (match == null) {
            // make a new one.
            ShoppingListRecipe newEntry = new ShoppingListRecipe(recipeId, item, name, servings);
            recipes.add(newEntry);
        } else {
            // Items are compared by text only, so a second add of the same item does nothing.
            if (match.items.contains(new ShoppingItem(item)) == false) {
                match.items.add(new ShoppingItem(item));
            }
        }
    }

    /**
     *  Is an item already in the shopping cart?
     */
    public boolean containsItem(int recipeId, String item) {
        boolean contains = false;

        for (int i = 0; i < recipes.size(); i++) {

            ShoppingListRecipe r = recipes.get(i);

            if (r.recipeId == recipeId) {
                if (r.items.contains(new ShoppingItem(item))) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    /**
     * Saves the shopping list into shared preferences.
     */
    public void saveShoppingList() {

        // Builds the array by hand. For two entries it gives "[a, b]", and an empty list gives
        // "[]".
        String jsonString = "[";

        for (int i = 0; i < recipes.size(); i++) {

            ShoppingListRecipe entry = recipes.get(i);

            jsonString += entry.toJson() + ", ";
        }
        if (recipes.size() >= 1) {
            // Drops the last ", " separator.
            jsonString = jsonString.substring(0, jsonString.length() - 2);
        }
        jsonString += "]";

        MyApplication.getInstance().preferences.edit().putString("ShoppingList", jsonString).apply();
    }

    /**
     *  Remove an item from the list of items for the given recipe.
     */
    public void removeItem(int recipeId, String item) {

        ShoppingListRecipe match = findRecipe(recipeId);
        if (match != null) {
            // Removes only the first item whose text matches.
            match.items.remove(new ShoppingItem(item));

            // if that was the last one then remove the recipe entry
            if (match.items.size() == 0) {
                recipes.remove(match);
            }
        }
    }

    /**
     *  Toggle the purchase flag for the given item.
     */
    public void toggleItemPurchased(int recipeId, String item) {
        ShoppingListRecipe match = findRecipe(recipeId);

        if (match != null) {
            // If the item is absent, indexOf returns -1 and get throws an exception before the
            // null check runs.
            ShoppingItem shoppingItem = match.items.get(match.items.indexOf(new ShoppingItem(item)));

            if (shoppingItem != null) {
                shoppingItem.purchased = !shoppingItem.purchased;
            }
        }
    }
}
