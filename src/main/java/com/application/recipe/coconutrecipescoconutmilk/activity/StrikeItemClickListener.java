/*
 * Toggles an item's purchased state when its text is tapped: the recipe id and ShoppingItem come
 * from the view's tags, the store flips the flag by recipe id and item text, and the view is then
 * restyled.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;
import android.widget.TextView;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingItem;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListManager;

class StrikeItemClickListener implements View.OnClickListener {

        final ShoppingListFragment owner;

        StrikeItemClickListener(ShoppingListFragment owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View view) {
            int id = (int) view.getTag(R.id.my_shopping_item_recipe_id);
            ShoppingItem item= (ShoppingItem) view.getTag(R.id.my_shopping_item_text_id);
            ShoppingListManager shoppingStore = MyApplication.getInstance().dataStore;
            shoppingStore.toggleItemPurchased(id, item.text);
            // Reads item.purchased after the store call, so the strike-through matches the store
            // only if the toggle changes this same object.
            owner.setStrikeThrough((TextView) view, item.purchased);
        }
    }
