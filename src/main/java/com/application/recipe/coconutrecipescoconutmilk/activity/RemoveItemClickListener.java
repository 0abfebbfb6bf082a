/*
 * Removes one ingredient row from a recipe in the shopping list. The tapped minus button carries
 * three tags set in populateList: the recipe id, the ShoppingItem and the row layout. The store
 * removes the item by recipe id and item text, and the row is then removed from the recipe's
 * layout held in parentLayout.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingItem;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListManager;

class RemoveItemClickListener implements View.OnClickListener {

        final ShoppingListFragment owner;
        final LinearLayout parentLayout;

        RemoveItemClickListener(ShoppingListFragment owner, LinearLayout parentLayout) {
            this.owner = owner;
            this.parentLayout = parentLayout;
        }

        @Override
        public void onClick(View view) {
            int id = (int) view.getTag(R.id.my_shopping_item_recipe_id);
            ShoppingItem item= (ShoppingItem) view.getTag(R.id.my_shopping_item_text_id);
            LinearLayout itemLayout = (LinearLayout) view.getTag(R.id.my_parent_layout);
            ShoppingListManager shoppingStore = MyApplication.getInstance().dataStore;
            // Removal is keyed on the recipe id and the item's text, not on the ShoppingItem
            // object itself.
            shoppingStore.removeItem(id, item.text);
            this.parentLayout.removeView(itemLayout);
        }
    }
