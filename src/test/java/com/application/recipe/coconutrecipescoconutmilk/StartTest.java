package com.application.recipe.coconutrecipescoconutmilk;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashLoadsDataAndOpensHomeWithCategories() throws Exception {
        MainActivity main = AppHost.start();
        assertEquals("Coconut Recipes", main.getSupportActionBar().getTitle());
        RecyclerView grid = main.findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        TextView title = grid.getChildAt(0).findViewById(R.id.title_text_view);
        TextView count = grid.getChildAt(0).findViewById(R.id.totalRecipesTextView);
        assertEquals("Coconut Curries", title.getText().toString());
        assertEquals("3", count.getText().toString());
    }
}
