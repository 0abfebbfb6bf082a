/*
 * Checks that Up and Back each finish the recipe list. With both appearance counts preset, it also
 * checks that opening Home, a list and a recipe raises each count by one, leaves both banners not
 * visible, and still shows the recipe fetched from the recipe server.
 */
package com.application.recipe.coconutrecipescoconutmilk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeDetailActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import recipeserver.RecipeServer;

@RunWith(RobolectricTestRunner.class)
public class LeaveAndAdsTest {

    @Test
    public void upAndBackLeaveTheRecipeList() throws Exception {
        MainActivity main = AppHost.start();
        RecipeListActivity list = AppHost.openCategory(main, 0);
        // android.R.id.home is the Up button's item id. onOptionsItemSelected must report it
        // handled and finish the screen.
        assertTrue(list.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(list.isFinishing());
        list = AppHost.openCategory(main, 0);
        list.onBackPressed();
        assertTrue(list.isFinishing());
    }

    @Test
    public void bannersStayHiddenAndUnfilledInterstitialsAreHarmless() throws Exception {
        SharedPreferences prefs = MyApplication.getInstance().preferences;
        // counts at which Home and the recipe list load an interstitial
        prefs.edit().putLong("RecipeListAppearCountKey", 5).putLong("RecipeDetailAppearCountKey", 6).apply();
        // Port 0 lets the server pick a free port, which startServer writes into the app's server
        // URL.
        RecipeServer server = AppHost.startServer(0);
        RecipeListActivity list = AppHost.openCategory(AppHost.start(), 0);
        RecipeDetailActivity detail = AppHost.openRecipe(list, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The counts go from 5 to 6 and from 6 to 7: each screen adds one appearance, with or
        // without an interstitial.
        assertEquals(6, prefs.getLong("RecipeListAppearCountKey", -1));
        assertEquals(7, prefs.getLong("RecipeDetailAppearCountKey", -1));
        assertNotEquals(View.VISIBLE, list.findViewById(R.id.ad_view).getVisibility());
        assertNotEquals(View.VISIBLE, detail.findViewById(R.id.ad_view).getVisibility());
        // Position 1 of the first category is the chickpea curry, so this title shows the detail
        // came from the server.
        assertEquals("Coconut Chickpea Curry", ((TextView) detail.findViewById(R.id.titleTextView)).getText().toString());
        server.stop();
    }
}
