/*
 * Adds every ingredient of the activity's recipe to the shopping list store under the recipe's id,
 * name and servings. It ticks all ingredient checkboxes, then saves the list once after the loop.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;
import android.widget.CheckBox;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;

class AddAllIngredientsListener implements  View.OnClickListener {
    final RecipeDetailActivity activity;
    AddAllIngredientsListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        for (String item : activity.recipe.ingredients) {
            MyApplication.getInstance().dataStore.addRecipe(activity.recipe.id, item, activity.recipe.name, activity.recipe.servings);

            // The boxes are only ticked inside the ingredient loop, so a recipe with an empty
            // ingredients array leaves them as they are.
            for (CheckBox box : activity.ingredientCheckBoxes) {
                box.setChecked(true);
            }
        }
        MyApplication.getInstance().dataStore.saveShoppingList();
    }
}
