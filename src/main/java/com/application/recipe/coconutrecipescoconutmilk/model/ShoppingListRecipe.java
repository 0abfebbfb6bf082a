/*
 * Groups one recipe's shopping list entries: its id, name, servings and a list of ShoppingItem
 * objects. It is built either from a first item or from a stored JSON object. toJson returns a
 * JSON string with keys recipe_id, recipe_name, recipe_servings and items, each item holding txt
 * and purchased, which the JSON constructor reads back.
 */
package com.application.recipe.coconutrecipescoconutmilk.model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingListRecipe {

    // Never null, even when a stored entry stops parsing before its items.
    public ArrayList<ShoppingItem> items = new ArrayList<ShoppingItem>();

    public int recipeId;

    public String name;

    public int servings;

    public ShoppingListRecipe(int recipeId, String item, String name, int servings) {
        this.recipeId = recipeId;
        this.name = name;
        this.servings = servings;
        // Capacity 1 fits the single item the entry starts with, and callers can add more later.
        items = new ArrayList<ShoppingItem>(1);
        items.add(new ShoppingItem(item));
    }

    public ShoppingListRecipe(JSONObject jsonObject) {

        // recipe_id, recipe_name and items are required, and a failure stops parsing at that
        // point. Fields set earlier are kept, and items holds only the entries read before the
        // failure.
        try {
            recipeId = jsonObject.getInt("recipe_id");
            name = jsonObject.getString("recipe_name");
            try {

                // A missing or non-numeric recipe_servings gives 0 instead of dropping the entry.
                servings = jsonObject.getInt("recipe_servings");
            } catch (JSONException e) {

                servings = 0;
            }

            JSONArray a = jsonObject.getJSONArray("items");
            items = new ArrayList<ShoppingItem>(a.length());

            for (int i = 0; i < a.length(); i++) {
                // Each element is reparsed from its string form, so it must be a JSON object; a
                // plain string element throws and ends the loop.
                JSONObject itemJson = new JSONObject(a.get(i).toString());
                String item = itemJson.getString("txt");
                boolean purchased = false;
                try {
                    // An item without a purchased flag is read as not bought.
                    purchased = itemJson.getBoolean("purchased");
                } catch (JSONException e) {
                    //ignore
                }

                items.add(new ShoppingItem(item, purchased));
            }
        } catch (Exception e) { 
            e.printStackTrace();
        }
    }

    /**
     * A null name is left out of the output, and a later read then stops at recipe_name before any
     * items.
     */
    public String toJson() {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("recipe_id", recipeId);
            jsonObject.put("recipe_name", name);
            jsonObject.put("recipe_servings", servings);
            JSONArray array = new JSONArray();
            for (ShoppingItem item : items) {
                JSONObject itemJson = new JSONObject();
                itemJson.put("txt", item.text);
                itemJson.put("purchased", item.purchased);
                array.put(itemJson);
            }
            jsonObject.put("items", array);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
