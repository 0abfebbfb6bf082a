package com.application.recipe.coconutrecipescoconutmilk;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeDetailActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeListActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.SplashActivity;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import recipeserver.RecipeServer;

/**
 * The host's part of a start under Robolectric: what the phone does and Robolectric doesn't.
 */
public class AppHost {

    /** Creates each content provider of the manifest, as a phone does at start. */
    @SuppressWarnings("unchecked")
    public static void createProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            // Without this, app code that needs a provider at start finds none under Robolectric.
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /** Launches SplashActivity, lets its load task finish and follows it to MainActivity. */
    public static MainActivity start() throws Exception {
        createProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // If the splash never finishes, waitFor still returns after its limit, and no next intent
        // may be found.
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The splash's own intent is reused, so MainActivity gets the same action and extras.
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Starts the recipe server's stand-in on a free local port and points the app at it. */
    public static RecipeServer startServer(int port) throws Exception {
        RecipeServer server = RecipeServer.start(port, Paths.get("stubs/recipe-server/recipes.tsv"));
        // The URL takes server.port(), not port, so a requested port of 0 still gives the bound
        // one. SERVER_URL is static and stays set for later tests in the process.
        AppConstants.SiteConfig.SERVER_URL = "http://127.0.0.1:" + server.port() + "/";
        return server;
    }

    /** Taps the tile or row at the position of the activity's list and waits for what it starts. */
    public static Intent tapAndFollow(AppCompatActivity activity, RecyclerView list, int position) throws Exception {
        // getChildAt counts laid-out children only, so the position must be on screen.
        list.getChildAt(position).performClick();
        // peek leaves the intent in place for the get that follows.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the category at the position of Home's grid. */
    public static RecipeListActivity openCategory(MainActivity main, int position) throws Exception {
        return Robolectric.buildActivity(RecipeListActivity.class, tapAndFollow(main, main.findViewById(R.id.recycler_view), position)).setup().get();
    }

    /** The recipe list of the screen (its fragment's root view takes the fragment's id). */
    public static RecyclerView recipeList(RecipeListActivity list) {
        return list.findViewById(R.id.recipe_list_fragment);
    }

    /** Opens the recipe at the position of the list; the recipe server must be running. */
    public static RecipeDetailActivity openRecipe(RecipeListActivity list, int position) throws Exception {
        return Robolectric.buildActivity(RecipeDetailActivity.class, tapAndFollow(list, recipeList(list), position)).setup().get();
    }

    /** Idles the main looper until the condition holds (at most about ten seconds). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms is about ten seconds. The loop ends quietly on timeout, so callers
        // must assert what they waited for.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling runs the main thread's queued work, such as posted callbacks, which a plain
            // sleep would not.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
