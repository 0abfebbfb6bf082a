/*
 * Keeps the shopping list store in step with one ingredient checkbox. Checking adds the ingredient
 * under the activity's recipe, unchecking removes it, and the list is saved after either change.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;
import android.widget.CheckBox;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;

class IngredientCheckListener implements View.OnClickListener {

    final RecipeDetailActivity activity;
    IngredientCheckListener(RecipeDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        CheckBox checkBox = (CheckBox) v;
        if (checkBox.isChecked()) {
            // The ingredient text comes from the tag stored under my_ingredient_tag_id, so every
            // checkbox using this listener must carry that String tag.
            String item = (String) v.getTag(R.id.my_ingredient_tag_id);
            MyApplication.getInstance().dataStore.addRecipe(activity.recipe.id, item, activity.recipe.name, activity.recipe.servings);
        } else {
            String item = (String) v.getTag(R.id.my_ingredient_tag_id);
            MyApplication.getInstance().dataStore.removeItem(activity.recipe.id, item);
        }
        MyApplication.getInstance().dataStore.saveShoppingList();
    }
}
