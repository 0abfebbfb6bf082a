/*
 * Robolectric tests of model rules without any screen. They cover Recipe JSON parsing and its
 * round trip, favourites kept once per id across a reload, categories read from the bundled files,
 * and a shopping list grouped by recipe id that keeps its items and purchased flags across a
 * reload. Persistence goes through the app's shared preferences, so each fresh object's load reads
 * what the previous object saved.
 */
package com.application.recipe.coconutrecipescoconutmilk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.application.recipe.coconutrecipescoconutmilk.model.Recipe;
import com.application.recipe.coconutrecipescoconutmilk.model.RecipeCategory;
import com.application.recipe.coconutrecipescoconutmilk.model.RecipeRepository;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListManager;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListRecipe;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {

    static Recipe recipe(int id, String name) {
        // Builds a minimal recipe with only the id, name and author keys, using the short key
        // names of the JSON format.
        return Recipe.fromJsonString("{\"id\":" + id + ",\"n\":\"" + name + "\",\"a\":\"Mara\"}");
    }

    @Test
    public void recipeJsonDefaultsInvalidTextAndRoundTrip() throws Exception {
        // Text fields absent from the JSON are expected as empty strings rather than null, while
        // servings is 0 and the array fields stay null.
        Recipe bare = recipe(7, "Soup");
        for (String text : new String[] {bare.instructions, bare.description, bare.prepTime, bare.cookTime,
                bare.totalTime, bare.image, bare.occasion, bare.rating, bare.steps, bare.siteName, bare.photoFileNames}) {
            assertEquals("", text);
        }
        assertEquals(0, bare.servings);
        assertTrue(bare.ingredients == null && bare.nutrition == null && bare.tags == null);
        // Unparsable input still yields a Recipe object, with a null name, instead of throwing.
        assertNull(Recipe.fromJsonString("not json").name);

        String full = "{\"id\":9,\"n\":\"Curry\",\"a\":\"Mara\",\"ins\":\"Stir\\nServe\",\"des\":\"Hot\",\"ct\":\"30\","
                + "\"pt\":\"15\",\"tt\":\"45\",\"i\":\"r.jpg\",\"o\":\"Dinner\",\"r\":\"4.5\",\"s\":4,\"st\":\"2\","
                + "\"sn\":\"cookpad\",\"ph\":\"a.jpg,b.jpg\",\"ing\":[\"rice\",\"lime\"],\"nut\":[\"Fat > 2 g\"],\"tags\":[\"thai\"]}";
        // The JSON is parsed, serialized and parsed again, and the second toJson must equal the
        // input as a JSONObject string, so every short key survives both directions.
        Recipe back = Recipe.fromJson(Recipe.fromJsonString(full).toJson());
        assertEquals(new JSONObject(full).toString(), back.toJson().toString());
        assertEquals("cookpad", back.siteName);
        assertEquals("a.jpg,b.jpg", back.photoFileNames);
        assertArrayEquals(new String[] {"rice", "lime"}, back.ingredients);
    }

    @Test
    public void favouritesMatchByIdAndSurviveReload() {
        RecipeRepository repo = new RecipeRepository();
        repo.loadFavorites();
        repo.addFavorite(recipe(1001, "Curry"));
        // This add reuses id 1001 under another name and is ignored, so the list keeps two recipes
        // and the first name.
        repo.addFavorite(recipe(1001, "Curry copy"));
        repo.addFavorite(recipe(1002, "Soup"));
        assertEquals(2, repo.favorites.size());
        repo.saveFavorites();

        RecipeRepository fresh = new RecipeRepository();
        fresh.loadFavorites();
        assertEquals("Curry", fresh.favorites.get(0).name);
        assertEquals(1002, fresh.favorites.get(1).id);
        // Removal and isFavorite match by id alone, so a recipe with a different name still
        // removes the saved one.
        fresh.removeFavorite(recipe(1001, "Other"));
        assertEquals(1, fresh.favorites.size());
        assertFalse(fresh.isFavorite(recipe(1001, "Curry")));

        // commit writes synchronously, so the unparsable value is in place before the reload,
        // which must then fall back to an empty list.
        MyApplication.getInstance().preferences.edit().putString("Favorites", "{bad").commit();
        fresh.loadFavorites();
        assertTrue(fresh.favorites.isEmpty());
    }

    @Test
    public void categoriesLoadFromBundledFiles() {
        RecipeRepository repo = new RecipeRepository();
        repo.loadCategories();
        ArrayList<String> names = new ArrayList<>();
        for (RecipeCategory category : repo.categories) {
            names.add(category.name);
            repo.setCurrentCategory(category);
            assertEquals(3, category.recipeCount);
            assertEquals(category.recipeCount, repo.getCurrentCategory().recipes.size());
        }
        assertEquals(Arrays.asList("Coconut Curries", "Coconut Soups", "Coconut Desserts", "Coconut Drinks"), names);
        assertEquals("Coconut Fish Curry", repo.categories.get(0).recipes.get(2).name);
    }

    @Test
    public void shoppingListAddsTogglesRemovesAndSurvivesReload() {
        ShoppingListManager store = new ShoppingListManager();
        store.loadShoppingList();
        store.addRecipe(1001, "rice", "Curry", 4);
        store.addRecipe(1001, "lime", "Curry", 4);
        // A repeated "rice" for 1001 adds nothing, which leaves Curry with two items.
        store.addRecipe(1001, "rice", "Curry", 4);
        store.addRecipe(1002, "salt", "Soup", 0);
        assertTrue(store.containsItem(1001, "lime"));
        assertFalse(store.containsItem(1002, "lime"));
        store.toggleItemPurchased(1001, "lime");
        store.toggleItemPurchased(1002, "salt");
        // Toggling salt twice returns it to not purchased, while lime stays purchased after a
        // single toggle.
        store.toggleItemPurchased(1002, "salt");
        store.saveShoppingList();

        ShoppingListManager fresh = new ShoppingListManager();
        fresh.loadShoppingList();
        assertEquals(2, fresh.recipes.size());
        ShoppingListRecipe curry = fresh.recipes.get(0), soup = fresh.recipes.get(1);
        assertEquals("Curry", curry.name);
        assertEquals(4, curry.servings);
        assertEquals(2, curry.items.size());
        assertEquals("rice", curry.items.get(0).text);
        assertFalse(curry.items.get(0).purchased);
        assertTrue(curry.items.get(1).purchased);
        assertEquals("Soup", soup.name);
        assertFalse(soup.items.get(0).purchased);
        // Removing the last item of a recipe drops the whole recipe entry, so one recipe remains.
        fresh.removeItem(1002, "salt");
        assertEquals(1, fresh.recipes.size());
        assertFalse(fresh.containsItem(1002, "salt"));
    }
}
