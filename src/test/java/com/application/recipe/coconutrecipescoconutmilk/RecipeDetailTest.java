/*
 * Robolectric tests of the recipe detail screen against a locally started recipe server. Each test
 * starts the server and Home, opens a recipe by category and row, and compares what the screen
 * shows with that recipe's record in the server's data file. The tests cover error dialogs,
 * favourites, shopping-list ticks, the nutrition and photo dialogs, sharing, and leaving the
 * screen. Several steps wait on the main looper because network results and observers arrive
 * there.
 */
package com.application.recipe.coconutrecipescoconutmilk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeDetailActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeListActivity;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListManager;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import recipeserver.RecipeServer;

@RunWith(RobolectricTestRunner.class)
public class RecipeDetailTest {
    private RecipeServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Port 0 picks a free port. The server starts before the app, so the app's server URL is
        // already set when a recipe is requested.
        server = AppHost.startServer(0);
        main = AppHost.start();
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port for the next test. A test that restarts the server
        // reassigns this field, so the new instance is the one stopped.
        server.stop();
    }

    private RecipeDetailActivity open(int category, int position) throws Exception {
        return AppHost.openRecipe(AppHost.openCategory(main, category), position);
    }

    private static JSONObject data(int id) throws Exception {
        // Each line of the data file holds the id, a tab, another field, a tab, and then the
        // recipe JSON. A split limit of 3 keeps any tabs inside the JSON intact, and element 2 is
        // that JSON.
        for (String line : Files.readAllLines(Paths.get("stubs/recipe-server/recipes.tsv")))
            if (line.startsWith(id + "\t")) return new JSONObject(line.split("\t", 3)[2]);
        // Reaching this line means no line has the id, which fails the test rather than returning
        // null.
        throw new AssertionError("no recipe " + id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(RecipeDetailActivity d, int id) {
        return text(d.getWindow().getDecorView(), id);
    }

    private static String cell(ViewGroup rows, int row, int col) {
        // A row's children are its cells in order; in the instructions table, for example, column
        // 0 is the step number and column 1 is its text.
        return ((TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(col)).getText().toString();
    }

    private static void select(RecipeDetailActivity d, int id) {
        MenuItem item = ((Toolbar) d.findViewById(R.id.topbar)).getMenu().findItem(id);
        // The toolbar's menu item goes straight to onOptionsItemSelected, which is how these tests
        // trigger favourite and share.
        d.onOptionsItemSelected(item);
    }

    private RecyclerView showFavourites() {
        // Home back in front: its onResume restores the views its exit transition hid (a phone resumes it; Robolectric doesn't)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // The Favourites page is shown directly with its title, without going through the drawer.
        main.showFragment(main.listFragment, main.getString(R.string.nav_item_favorites));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays the page out
        return main.listFragment.getView().findViewById(R.id.recycler_view);
    }

    private static AlertDialog alert(String title) throws Exception {
        // The test waits for both the dialog's type and its showing state, because an earlier
        // dismissed dialog, such as the loading one, can still be the latest.
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, text(dialog.getWindow().getDecorView(), R.id.alertTitle));
        return dialog;
    }

    @Test
    public void openRecipeShowsTheServersRecipe() throws Exception {
        RecipeDetailActivity d = open(0, 0);
        JSONObject r = data(1001);
        // Recipe 1001 is the first recipe of the first category. Every field is compared with the
        // data file rather than with fixed text.
        assertEquals(r.getString("n"), text(d, R.id.titleTextView));
        assertEquals(r.getString("pt"), text(d, R.id.prepTimeTextView));
        assertEquals(r.getString("ct"), text(d, R.id.cookTimeTextView));
        assertEquals(r.getString("tt"), text(d, R.id.totalTimeTextView));
        assertEquals("Author : " + r.getString("a"), text(d, R.id.authorTextView));
        assertEquals(r.getString("des"), text(d, R.id.descriptionTextView));
        // The author and servings views add fixed prefixes, so the expected values include them.
        assertEquals("Servings:" + r.getInt("s"), text(d, R.id.servingsTextView));
        JSONArray ing = r.getJSONArray("ing");
        ViewGroup rows = d.findViewById(R.id.ingredientItemsLayout);
        assertEquals(ing.length(), rows.getChildCount());
        for (int i = 0; i < ing.length(); i++) {
            assertTrue(((ViewGroup) rows.getChildAt(i)).getChildAt(0) instanceof CheckBox);
            assertEquals(ing.getString(i), cell(rows, i, 1));
        }
        // Instructions are one string with newline-separated steps, and the screen is expected to
        // show one numbered row per step, starting at 1.
        String[] steps = r.getString("ins").split("\n");
        rows = d.findViewById(R.id.instructionItemsLayout);
        assertEquals(steps.length, rows.getChildCount());
        for (int i = 0; i < steps.length; i++) {
            assertEquals(String.valueOf(i + 1), cell(rows, i, 0));
            assertEquals(steps[i], cell(rows, i, 1));
        }
    }

    @Test
    public void unknownRecipeGivesServerErrorDialog() throws Exception {
        RecipeListActivity list = AppHost.openCategory(main, 0);
        // The server holds no recipe 9999, so the request is expected to end in the server-error
        // dialog with no detail screen started.
        MyApplication.getInstance().dataCache.getCurrentCategory().recipes.get(0).id = 9999;
        AppHost.recipeList(list).getChildAt(0).performClick();
        alert("Server error");
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void noServerGivesNetworkErrorAndRetryOpensTheRecipe() throws Exception {
        RecipeListActivity list = AppHost.openCategory(main, 0);
        int port = server.port();
        // With the server down the request cannot connect, which gives the network-error dialog.
        // Restarting on the same port makes the app's saved URL valid again before Retry.
        server.stop();
        AppHost.recipeList(list).getChildAt(1).performClick();
        AlertDialog dialog = alert("Network error");
        server = AppHost.startServer(port);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Retry repeats the request for row 1, so the started detail screen must show recipe 1002.
        AppHost.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent next = shadowOf(list).getNextStartedActivity();
        RecipeDetailActivity d = Robolectric.buildActivity(RecipeDetailActivity.class, next).setup().get();
        assertEquals(data(1002).getString("n"), text(d, R.id.titleTextView));
    }

    @Test
    public void favouriteIsSavedAndListedOnTheFavouritesPage() throws Exception {
        RecipeListActivity list = AppHost.openCategory(main, 0);
        RecipeDetailActivity d = AppHost.openRecipe(list, 0);
        select(d, R.id.fav);
        assertEquals("recipe addes to your favorites", ShadowToast.getTextOfLatestToast());
        // Favourites are stored as a JSON array under the Favorites key, and its first entry must
        // carry the recipe's id.
        JSONArray saved = new JSONArray(MyApplication.getInstance().preferences.getString("Favorites", ""));
        assertEquals(1001, saved.getJSONObject(0).getInt("id"));
        // Backing out of the detail screen and then the list returns to Home, where the Favourites
        // page is then shown.
        d.onBackPressed();
        list.onBackPressed();
        RecyclerView favs = showFavourites();
        assertEquals(1, favs.getChildCount());
        assertEquals("Thai Green Coconut Curry", text(favs.getChildAt(0), R.id.title_text_view));
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("green", true);
        // Filtering on Favourites uses the _filtered(query) title form. "green" matches the one
        // favourite and "chickpea" matches none, so the adapter empties.
        AppHost.waitFor(() -> "Favourites_filtered(green)".equals(main.getSupportActionBar().getTitle()));
        assertEquals(1, favs.getAdapter().getItemCount());
        search.setQuery("chickpea", true);
        AppHost.waitFor(() -> favs.getAdapter().getItemCount() == 0);
        assertEquals("Favourites_filtered(chickpea)", main.getSupportActionBar().getTitle());
    }

    @Test
    public void removingFromDetailOpenedFromFavouritesDropsIt() throws Exception {
        // The favourite is saved before a fresh start so that Home loads it from preferences, and
        // commit makes the write land first.
        MyApplication.getInstance().preferences.edit().putString("Favorites", "[" + data(1002) + "]").commit();
        main = AppHost.start(); // restart with a saved favourite
        RecyclerView favs = showFavourites();
        Intent next = AppHost.tapAndFollow(main, favs, 0);
        // A detail screen opened from Favourites is flagged isfavorite, so the fav item removes
        // the recipe instead of adding it.
        assertTrue(next.getBooleanExtra("isfavorite", false));
        RecipeDetailActivity d = Robolectric.buildActivity(RecipeDetailActivity.class, next).setup().get();
        select(d, R.id.fav);
        assertEquals("recipe removed from favorites", ShadowToast.getTextOfLatestToast());
        assertEquals("[]", MyApplication.getInstance().preferences.getString("Favorites", ""));
        // The Favourites list must drop the recipe once it is removed in the detail screen,
        // without the page being reopened.
        AppHost.waitFor(() -> favs.getAdapter().getItemCount() == 0);
        assertEquals(0, favs.getAdapter().getItemCount());
    }

    @Test
    public void ingredientTicksAndAddAllAreKeptInTheShoppingList() throws Exception {
        RecipeDetailActivity d = open(0, 0);
        JSONArray ing = data(1001).getJSONArray("ing");
        ViewGroup rows = d.findViewById(R.id.ingredientItemsLayout);
        CheckBox first = (CheckBox) ((ViewGroup) rows.getChildAt(0)).getChildAt(0);
        // Ticking an ingredient adds it to the shopping list and saves it at once. Unticking
        // removes it and leaves an empty saved array.
        first.performClick();
        assertTrue(MyApplication.getInstance().dataStore.containsItem(1001, ing.getString(0)));
        assertTrue(MyApplication.getInstance().preferences.getString("ShoppingList", "").contains(ing.getString(0)));
        first.performClick();
        assertFalse(MyApplication.getInstance().dataStore.containsItem(1001, ing.getString(0)));
        assertEquals("[]", MyApplication.getInstance().preferences.getString("ShoppingList", ""));
        d.findViewById(R.id.addAllIngredientsButton).performClick();
        // A new manager loaded from preferences shows that the add-all result was saved and not
        // only held in memory.
        ShoppingListManager restarted = new ShoppingListManager();
        restarted.loadShoppingList();
        for (int i = 0; i < ing.length(); i++) {
            assertTrue(((CheckBox) ((ViewGroup) rows.getChildAt(i)).getChildAt(0)).isChecked());
            assertTrue(restarted.containsItem(1001, ing.getString(i)));
        }
        // Swapping in the reloaded manager and rebuilding the screen from the same intent checks
        // that the ticks come back from the saved list.
        MyApplication.getInstance().dataStore = restarted;
        ViewGroup reopened = Robolectric.buildActivity(RecipeDetailActivity.class, d.getIntent()).setup().get()
                .findViewById(R.id.ingredientItemsLayout);
        assertTrue(((CheckBox) ((ViewGroup) reopened.getChildAt(ing.length() - 1)).getChildAt(0)).isChecked());
    }

    @Test
    public void nutritionShowsATableOrAToast() throws Exception {
        RecipeDetailActivity d = open(0, 0);
        d.findViewById(R.id.nutritionButtonLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup table = dialog.findViewById(R.id.table);
        JSONArray nut = data(1001).getJSONArray("nut");
        assertEquals(nut.length(), table.getChildCount());
        // Each nutrition entry has the form "item > quantity", and the table is expected to show
        // the two halves in separate text views, one row per entry.
        String[] first = nut.getString(0).split(" > ");
        assertEquals(first[0], text(table.getChildAt(0), R.id.itemTextView));
        assertEquals(first[1], text(table.getChildAt(0), R.id.quantityTextView));
        RecipeDetailActivity none = open(0, 2);
        // Counting the shown dialogs before the tap lets the test prove that a recipe without
        // nutrition opens no dialog, only a toast.
        int shown = ShadowDialog.getShownDialogs().size();
        none.findViewById(R.id.nutritionButtonLayout).performClick();
        assertEquals("No nutrition information", ShadowToast.getTextOfLatestToast());
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void morePhotosTwoToARowAndFullScreenPhotos() throws Exception {
        RecipeDetailActivity d = open(0, 0);
        d.findViewById(R.id.morePhotosButtonLayout).performClick();
        Dialog photos = ShadowDialog.getLatestDialog();
        ViewGroup table = photos.findViewById(R.id.table);
        assertEquals(2, table.getChildCount()); // 3 photos
        // With two photos per row, the last row's second image holds no photo tag.
        assertNull(table.getChildAt(1).findViewById(R.id.imageview2).getTag());
        // Each photo, and the main image too, opens its own full-screen dialog that a tap on the
        // photo closes.
        table.getChildAt(0).findViewById(R.id.imageview2).performClick();
        assertFullScreenPhotoClosesOnTap(photos);
        table.getChildAt(1).findViewById(R.id.imageview1).performClick();
        assertFullScreenPhotoClosesOnTap(photos);
        d.findViewById(R.id.imageView).performClick();
        assertFullScreenPhotoClosesOnTap(photos);
        // The recipe at row 1 of the second category has no extra photos, so a toast appears
        // instead of the dialog.
        open(1, 1).findViewById(R.id.morePhotosButtonLayout).performClick();
        assertEquals("No more photos", ShadowToast.getTextOfLatestToast());
    }

    private static void assertFullScreenPhotoClosesOnTap(Dialog previous) {
        Dialog full = ShadowDialog.getLatestDialog();
        // The full-screen dialog must be a new dialog rather than the photo table, and its first
        // content child is the photo.
        assertNotSame(previous, full);
        assertTrue(full.isShowing());
        ViewGroup content = full.findViewById(android.R.id.content);
        ImageView photo = (ImageView) content.getChildAt(0);
        photo.performClick();
        assertFalse(full.isShowing());
    }

    @Test
    public void shareStartsAChooserWithTheRecipeText() throws Exception {
        RecipeDetailActivity d = open(0, 0);
        select(d, R.id.share);
        Intent chooser = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        JSONObject r = data(1001);
        assertTrue(text.contains(r.getString("n")));
        JSONArray ing = r.getJSONArray("ing");
        // Each ingredient must start a line, and each step must appear on its own line as "n.
        // step", numbered from 1.
        for (int i = 0; i < ing.length(); i++) assertTrue(text.contains("\n" + ing.getString(i)));
        String[] steps = r.getString("ins").split("\n");
        for (int i = 0; i < steps.length; i++) assertTrue(text.contains("\n" + (i + 1) + ". " + steps[i]));
    }

    @Test
    public void upAndBackLeaveTheDetailScreen() throws Exception {
        RecipeDetailActivity d = open(0, 0);
        // Up is simulated with a fake menu item carrying android.R.id.home.
        d.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(d.isFinishing());
        RecipeDetailActivity back = open(0, 1);
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }
}
