package com.application.recipe.coconutrecipescoconutmilk;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import recipeserver.RecipeServer;

/**
 * The app's start (README): the recipe server's stand-in on a free local port, then SplashActivity
 * under Robolectric, followed to MainActivity, whose first screen is printed. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Port 0 picks a free port; the printed server URL shows where the app connects.
        RecipeServer server = AppHost.startServer(0);
        MainActivity main = AppHost.start();
        System.out.println("Recipe server: " + AppConstants.SiteConfig.SERVER_URL);
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        // Only the category cards laid out in the grid are printed.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.title_text_view);
            TextView count = grid.getChildAt(i).findViewById(R.id.totalRecipesTextView);
            System.out.println("  " + name.getText() + " (" + count.getText() + " recipes)");
        }
        server.stop();
    }
}
