/*
 * Robolectric tests of the navigation drawer and of Back on Home. pick opens the drawer without
 * animation, sends a real touch to one row and advances the drawer's slide by hand, so each later
 * assertion sees a settled drawer and the chosen page in the container. The suggested-app list is
 * checked against the bundled entries, and again after its preferences key is rewritten and the
 * update notification is posted.
 */
package com.application.recipe.coconutrecipescoconutmilk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.application.recipe.coconutrecipescoconutmilk.activity.CategoryFragment;
import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.SettingsFragment;
import com.application.recipe.coconutrecipescoconutmilk.activity.ShoppingListFragment;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.AppSuggestionEngine;
import com.application.recipe.coconutrecipescoconutmilk.util.NotificationCenter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Opens the drawer, taps the row of the list (a real DOWN/UP on the RecyclerView), lets the drawer settle. */
    private static void pick(MainActivity main, int listId, int position) {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer at once, so its rows are laid out and reachable without
        // running the opening animation.
        drawer.openDrawer(GravityCompat.START, false);
        RecyclerView list = main.findViewById(listId);
        View child = list.getChildAt(position);
        // The touch lands at the row's centre in the list's own coordinates, since getX and getY
        // are relative to the parent. For example, a row at y=96 with height 48 is touched at
        // y=120.
        float x = child.getX() + child.getWidth() / 2f, y = child.getY() + child.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN then an UP at the same point, 50 ms apart, form one tap delivered through the
        // list's touch handling rather than through a direct performClick.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(drawer);
    }

    /** Runs the drawer's slide as drawn frames do (no drawing under Robolectric). */
    private static void settle(DrawerLayout drawer) {
        // Thirty steps of 20 ms give the slide about 600 ms. Each computeScroll moves the drawer
        // by however far its scroller has advanced.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    private static void assertPage(MainActivity main, String title, Class<?> fragment) {
        assertEquals(title, main.getSupportActionBar().getTitle());
        assertEquals(fragment, main.getSupportFragmentManager().findFragmentById(R.id.container_body).getClass());
    }

    private static String market(MainActivity main, int listId, int position) {
        pick(main, listId, position);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void drawerOpensPagesStorePagesAndRefreshesSuggestions() throws Exception {
        MainActivity main = AppHost.start();
        pick(main, R.id.mainRecycleView, 1);
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertEquals("Favourites", main.getSupportActionBar().getTitle());
        // Favourites shows the activity's own listFragment instance, so the test checks identity
        // rather than only the class.
        assertSame(main.listFragment, main.getSupportFragmentManager().findFragmentById(R.id.container_body));
        pick(main, R.id.mainRecycleView, 2);
        assertPage(main, "Settings", SettingsFragment.class);
        pick(main, R.id.mainRecycleView, 3);
        assertPage(main, "Shopping list", ShoppingListFragment.class);
        pick(main, R.id.mainRecycleView, 0);
        assertPage(main, "Coconut Recipes", CategoryFragment.class);

        // The support row points at the app's own package. The suggested rows at positions 0 and 2
        // carry package names from the bundled entries.
        assertEquals("market://details?id=" + main.getPackageName(), market(main, R.id.supportRecycleView, 0));
        assertEquals("market://details?id=org.example.souprecipes", market(main, R.id.suggestedAppsRecycleView, 0));
        assertEquals("market://details?id=org.example.smoothierecipes", market(main, R.id.suggestedAppsRecycleView, 2));

        // Rewriting the key and posting the notification does what AppInitializer does, so the
        // drawer must reload its list from preferences.
        MyApplication.getInstance().preferences.edit().putString(AppSuggestionEngine.PREFERENCES_KEY,
                "[{\"title\":\"Cake Recipes\",\"iconUrl\":\"https://media.example/c.png\",\"packageName\":\"org.example.cakes\"}]").apply();
        NotificationCenter.getInstance().postNotification("Notification_SuggestionEntriesUpdatedInPreferences");
        // Observers are queued on the main looper, so idling it is what runs the drawer's refresh.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView suggested = main.findViewById(R.id.suggestedAppsRecycleView);
        assertEquals(1, suggested.getChildCount());
        assertEquals("Cake Recipes", ((TextView) suggested.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("market://details?id=org.example.cakes", market(main, R.id.suggestedAppsRecycleView, 0));
    }

    @Test
    public void backClosesDrawerThenGoesHomeThenAsksToQuit() throws Exception {
        MainActivity main = AppHost.start();
        pick(main, R.id.mainRecycleView, 2);
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        // The first Back only closes the drawer and leaves the Settings page showing.
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertPage(main, "Settings", SettingsFragment.class);

        // With no drawer open, Back from a page other than Home returns to Home.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(main, "Coconut Recipes", CategoryFragment.class);

        main.onBackPressed();
        AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Quit Application", ((TextView) quit.findViewById(R.id.alertTitle)).getText().toString());
        // The negative answer dismisses the quit dialog and keeps the activity running, while the
        // positive answer below finishes it.
        quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(quit.isShowing());
        assertFalse(main.isFinishing());

        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
