/*
 * Robolectric tests of search on Home's category grid and on a category's recipe list. Each test
 * starts the app through AppHost, drives the toolbar's SearchView, waits until the title reflects
 * the filter, then reads the row names. The expected strings fix both the filtered and the cleared
 * results against the bundled category data.
 */
package com.application.recipe.coconutrecipescoconutmilk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeListActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest {

    /** Taps the toolbar's search action, submits the query (null: taps the clear button), waits for the title; returns the names shown. */
    private static String search(AppCompatActivity activity, int toolbarId, RecyclerView list, String query, String title) throws Exception {
        // The search action lives in the toolbar's menu, so the item is found there and expanded
        // before its SearchView exists to type into.
        MenuItem item = ((Toolbar) activity.findViewById(toolbarId)).getMenu().findItem(R.id.action_search);
        item.expandActionView();
        shadowOf(Looper.getMainLooper()).idle();
        SearchView searchView = (SearchView) item.getActionView();
        // A null query taps the clear button instead of submitting an empty string, and the
        // expectations rely on this to restore every row.
        if (query == null) searchView.findViewById(R.id.search_close_btn).performClick();
        else searchView.setQuery(query, true);
        // The title is the visible sign that the filter has run, e.g. "Filter(curr)" on Home.
        // Reading names before it changes would see the old rows.
        AppHost.waitFor(() -> title.equals(activity.getSupportActionBar().getTitle()));
        return names(list);
    }

    /** Lets the list lay out, then reads its rows' names. */
    private static String names(RecyclerView list) {
        // RecyclerView children exist only after a layout pass, which a short idle of the main
        // looper lets run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(((TextView) list.getChildAt(i).findViewById(R.id.title_text_view)).getText()).append(';');
        }
        return names.toString();
    }

    @Test
    public void categorySearchFiltersByNameIgnoringCaseAndClearRestoresAll() throws Exception {
        MainActivity main = AppHost.start();
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // "curr" matches only "Coconut Curries", whose capital C shows that matching ignores case.
        assertEquals("Coconut Curries;", search(main, R.id.toolbar, grid, "curr", "Filter(curr)"));
        assertEquals("Coconut Curries;Coconut Soups;Coconut Desserts;Coconut Drinks;", search(main, R.id.toolbar, grid, null, "Coconut Recipes"));
    }

    @Test
    public void tappingCategoryShowsLoadingThenItsRecipeList() throws Exception {
        RecipeListActivity list = AppHost.openCategory(AppHost.start(), 1);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals("loading recipes", shadowOf(loading).getTitle());
        assertFalse(loading.isShowing());
        assertEquals("Coconut Soups", list.getSupportActionBar().getTitle());
        assertEquals("Spiced Pumpkin Coconut Soup;Lemongrass Chicken Coconut Soup;Red Lentil Coconut Soup;", names(AppHost.recipeList(list)));
    }

    @Test
    public void recipeSearchFiltersByNameIgnoringCaseAndClearRestoresAll() throws Exception {
        RecipeListActivity list = AppHost.openCategory(AppHost.start(), 0);
        RecyclerView recipes = AppHost.recipeList(list);
        // The upper-case "FISH" matches "Coconut Fish Curry". On this screen the title is the
        // category name followed by _filtered(query).
        assertEquals("Coconut Fish Curry;", search(list, R.id.topbar, recipes, "FISH", "Coconut Curries_filtered(FISH)"));
        assertEquals("Thai Green Coconut Curry;Coconut Chickpea Curry;Coconut Fish Curry;", search(list, R.id.topbar, recipes, null, "Coconut Curries"));
    }
}
