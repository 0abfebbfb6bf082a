/*
 * Checks app start. One test seeds saved favorites and a saved shopping list, starts the app, and
 * expects the home title, a CategoryFragment as the current page, and the saved data loaded into
 * MyApplication. The other test checks that the home grid lists the four categories in order, each
 * with a count of 3.
 */
package com.application.recipe.coconutrecipescoconutmilk;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.recipe.coconutrecipescoconutmilk.activity.CategoryFragment;
import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLoadsSavedDataAndOpensHome() throws Exception {
        // commit is synchronous, so both lists are stored before the app reads them at start.
        MyApplication.getInstance().preferences.edit()
                .putString("Favorites", "[{\"id\":1002,\"n\":\"Coconut Chickpea Curry\",\"a\":\"x\"}]")
                .putString("ShoppingList", "[{\"recipe_id\":1001,\"recipe_name\":\"Curry\",\"items\":[{\"txt\":\"rice\"}]}]")
                .commit();
        MainActivity main = AppHost.start();
        assertEquals("Coconut Recipes", main.getSupportActionBar().getTitle());
        // The current page is whatever fragment occupies container_body.
        assertEquals(CategoryFragment.class, main.getSupportFragmentManager().findFragmentById(R.id.container_body).getClass());
        assertEquals("Coconut Chickpea Curry", MyApplication.getInstance().dataCache.favorites.get(0).name);
        assertEquals("rice", MyApplication.getInstance().dataStore.recipes.get(0).items.get(0).text);
        assertEquals(4, MyApplication.getInstance().dataCache.categories.size());
    }

    @Test
    public void homeShowsEachCategoryWithItsRecipeCount() throws Exception {
        MainActivity main = AppHost.start();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        String[] names = {"Coconut Curries", "Coconut Soups", "Coconut Desserts", "Coconut Drinks"};
        // getChildCount counts only the rows RecyclerView has laid out, so this check holds only
        // while all four rows fit on screen.
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.title_text_view)).getText().toString());
            assertEquals("3", ((TextView) grid.getChildAt(i).findViewById(R.id.totalRecipesTextView)).getText().toString());
        }
    }
}
