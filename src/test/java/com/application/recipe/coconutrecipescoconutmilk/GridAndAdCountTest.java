/*
 * Checks, on a 411dp-wide xxhdpi phone, that Home's category grid and a category's recipe list
 * each use two columns and take the top margin off each column once. It also checks that the first
 * appearance of each screen sets its stored count to 1.
 */
package com.application.recipe.coconutrecipescoconutmilk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.application.recipe.coconutrecipescoconutmilk.activity.CategoryFragment;
import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class GridAndAdCountTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    public void phoneGridsTakeMarginOnceAndFirstResumesCountOne() throws Exception {
        MainActivity main = AppHost.start();
        DisplayMetrics metrics = main.getResources().getDisplayMetrics();
        int marginPx = (int) main.getResources().getDimension(R.dimen.top_layout_margin);
        assertTrue(metrics.density > 1);
        SharedPreferences prefs = MyApplication.getInstance().preferences;
        assertEquals(2, CategoryFragment.columnCount);
        // For example, 411dp at density 3 is 1233 px, so a column is 1233 / 2 = 616 px less the
        // margin in px, with integer division applied first.
        assertEquals(metrics.widthPixels / 2 - marginPx, CategoryFragment.columnWidth);
        assertEquals(1, prefs.getLong("RecipeListAppearCountKey", -1));

        AppHost.openCategory(main, 0);
        assertEquals(2, RecipeListFragment.spanCount);
        assertEquals(metrics.widthPixels / 2 - marginPx, RecipeListFragment.itemWidth);
        // Opening the recipe list, not a recipe, is what sets RecipeDetailAppearCountKey to 1.
        assertEquals(1, prefs.getLong("RecipeDetailAppearCountKey", -1));
    }
}
