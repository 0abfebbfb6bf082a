/*
 * Removes a whole recipe from the shopping list when its delete button is tapped: the recipe id
 * comes from the button's tag, the store drops that recipe, and the recipe's block of views is
 * removed from the outer list layout.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListManager;

class DeleteRecipeClickListener implements View.OnClickListener {

    final ShoppingListFragment owner;
    final LinearLayout parentLayout;
    final LinearLayout itemLayout;

    DeleteRecipeClickListener(ShoppingListFragment owner, LinearLayout parentLayout, LinearLayout itemLayout) {
        this.owner = owner;
        this.parentLayout = parentLayout;
        this.itemLayout = itemLayout;
    }

    @Override
    public void onClick(View view) {
        // The tag is set in ShoppingListFragment.populateList; a view without it would throw when
        // the null is unboxed to int.
        int id = (int) view.getTag(R.id.my_shopping_item_recipe_id);
        ShoppingListManager shoppingStore = MyApplication.getInstance().dataStore;
        shoppingStore.removeRecipe(id);
        this.parentLayout.removeView(this.itemLayout);
    }
}
