/*
 * Checks that the shopping list page renders saved recipes and keeps edits. The test seeds saved
 * JSON in the app preferences and opens the page through the drawer. It then checks each recipe
 * block's name, text size and servings, toggles an item's strike-through, and deletes an item and
 * a whole recipe. After it moves to the home page, a freshly loaded ShoppingListManager must show
 * the changes. The helpers here are static so SettingsPageTest can reuse showPage.
 */
package com.application.recipe.coconutrecipescoconutmilk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.application.recipe.coconutrecipescoconutmilk.activity.FragmentDrawer;
import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListManager;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListRecipe;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.NavDrawerItem;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShoppingListPageTest {

    /**
     * The page is chosen the way a drawer tap would choose it, by its title text. Idling the main
     * looper lets the fragment change finish before callers look up its views.
     */
    static void showPage(MainActivity main, int title) {
        main.onDrawerItemSelected(FragmentDrawer.DrawerSection.Main, new NavDrawerItem(main.getString(title), 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A new manager reads only what was persisted, not the page's in-memory state.
     */
    static ShoppingListManager reload() {
        ShoppingListManager store = new ShoppingListManager();
        store.loadShoppingList();
        return store;
    }

    /**
     * Only the strike-through bit is tested; other paint flags are ignored.
     */
    static boolean struck(TextView view) {
        return (view.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
    }

    @Test
    public void pageStrikesRemovesAndKeepsChanges() throws Exception {
        // commit writes synchronously, so the data is stored before the app starts. A servings
        // value of 0 is used to reach the "?" display.
        MyApplication.getInstance().preferences.edit().putString("ShoppingList",
                "[{\"recipe_id\":1001,\"recipe_name\":\"Thai Green Coconut Curry\",\"recipe_servings\":4,"
                + "\"items\":[{\"txt\":\"rice\"},{\"txt\":\"lime\"}]},"
                + "{\"recipe_id\":1002,\"recipe_name\":\"Coconut Chickpea Curry\",\"recipe_servings\":0,"
                + "\"items\":[{\"txt\":\"salt\"}]}]").commit();
        MainActivity main = AppHost.start();
        showPage(main, R.string.shopping_list);
        assertEquals("Shopping list", main.getSupportActionBar().getTitle());
        ViewGroup root = main.findViewById(R.id.rootLayout);
        // Each saved recipe gives one block, in saved order.
        assertEquals(2, root.getChildCount());
        ViewGroup curry = (ViewGroup) root.getChildAt(0), chickpea = (ViewGroup) root.getChildAt(1);
        // The test works by position: child 0 of a block is its info row, child 1 of that row is
        // the name, and item rows start at child 2.
        ViewGroup curryInfo = (ViewGroup) curry.getChildAt(0);
        TextView curryName = (TextView) curryInfo.getChildAt(1);
        assertEquals("Thai Green Coconut Curry", curryName.getText().toString());
        // A size of 18sp in pixels is 18 times scaledDensity, so a scaledDensity of 1.0 expects
        // 18px, within 0.01.
        assertEquals(18 * main.getResources().getDisplayMetrics().scaledDensity, curryName.getTextSize(), 0.01f);
        assertEquals("Servings: 4", ((TextView) curry.findViewById(R.id.my_servings_id)).getText().toString());
        assertEquals("Servings: ?", ((TextView) chickpea.findViewById(R.id.my_servings_id)).getText().toString());

        // Child 2 is the first item row (rice), and its child 1 is the item text.
        TextView rice = (TextView) ((ViewGroup) curry.getChildAt(2)).getChildAt(1);
        assertEquals("rice", rice.getText().toString());
        assertFalse(struck(rice));
        rice.performClick();
        assertTrue(struck(rice));
        rice.performClick();
        assertFalse(struck(rice));
        // The third click leaves rice struck, which is later read back as purchased.
        rice.performClick();

        int rows = curry.getChildCount();
        ((ViewGroup) curry.getChildAt(3)).getChildAt(0).performClick();
        assertEquals(rows - 1, curry.getChildCount());
        chickpea.findViewById(R.id.my_recipe_delete_id).performClick();
        assertEquals(1, root.getChildCount());

        // The saved data is reloaded only after leaving the page, so the checks below hold only if
        // the edits are saved by then.
        showPage(main, R.string.nav_item_home);
        ArrayList<ShoppingListRecipe> kept = reload().recipes;
        assertEquals(1, kept.size());
        assertEquals("Thai Green Coconut Curry", kept.get(0).name);
        assertEquals(4, kept.get(0).servings);
        assertEquals(1, kept.get(0).items.size());
        assertEquals("rice", kept.get(0).items.get(0).text);
        assertTrue(kept.get(0).items.get(0).purchased);
    }
}
