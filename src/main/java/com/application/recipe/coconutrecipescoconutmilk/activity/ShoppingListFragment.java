/*
 * Renders the shopping list held in the application's ShoppingListManager as views built in code.
 * Each recipe gets one vertical block: a header with a delete button, the name and the servings,
 * then a divider, one row per item and a closing divider. Buttons and item texts carry tags with
 * the recipe id, the ShoppingItem and, for minus buttons, the row layout; the click listener
 * classes read these tags to change the store and remove or restyle views. The view is rebuilt on
 * every onCreateView, and the list is saved whenever the fragment pauses.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingItem;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListManager;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListRecipe;

public class ShoppingListFragment extends Fragment {

    private View rootView = null;

    /**
     * Shows a purchased item struck through and bold and an unpurchased one plain; it is used when
     * rows are built and by StrikeItemClickListener after a toggle.
     */
    void setStrikeThrough(TextView view, boolean purchased) {
        int typeFace = Typeface.NORMAL;
        if (purchased) {
            // OR sets only the strike-through bit and keeps the view's other paint flags.
            view.setPaintFlags(view.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            typeFace = Typeface.BOLD;
        } else {
            // AND with the complement clears only the strike-through bit.
            view.setPaintFlags(view.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }
        // A null typeface keeps the default family and applies only the style.
        view.setTypeface(null,typeFace);

    }

    public ShoppingListFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A freshly inflated layout each time, so rows from an earlier call are not on it when
        // populateList adds its rows.
        rootView = inflater.inflate(R.layout.fragment_shopping_list, container, false);
        populateList();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(rootView);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Persists the removals and purchase toggles made while the screen was open.
        MyApplication.getInstance().dataStore.saveShoppingList();
        super.onPause();
    }


    public void populateList() {

        // rootView must already be inflated, because populateList dereferences it directly.
        LinearLayout layout = rootView.findViewById(R.id.rootLayout);
        FragmentActivity context = getActivity();

        ShoppingListManager shoppingStore = MyApplication.getInstance().dataStore;

        // Recipes are drawn in the store's list order.
        for (ShoppingListRecipe recipe : shoppingStore.recipes) {
            // linear layout holder for a single recipe and its items
            LinearLayout recipeListLayout = new LinearLayout(context);
            recipeListLayout.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            recipeListLayout.setOrientation(LinearLayout.VERTICAL);

            // 1) add relative layout for the recipe info
            RelativeLayout recipeInfoLayout = new RelativeLayout(context);
            recipeInfoLayout.setLayoutParams(new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
            ));

            {
                // 1.1) add delete image button
                ImageButton deleteButton = new ImageButton(context);
                // The sizes are in pixels, so the 30 by 30 button does not scale with screen
                // density.
                RelativeLayout.LayoutParams ibLayoutParams = new RelativeLayout.LayoutParams(30, 30);
                ibLayoutParams.setMargins(10, 10, 10, 10);
                deleteButton.setLayoutParams(ibLayoutParams);
                deleteButton.setScaleType(ImageView.ScaleType.FIT_XY);
                deleteButton.setPadding(2, 2, 2, 2);
                deleteButton.setImageResource(R.drawable.ic_delete);
                // Read back by DeleteRecipeClickListener to know which recipe to remove.
                deleteButton.setTag(R.id.my_shopping_item_recipe_id, recipe.recipeId);
                deleteButton.setOnClickListener(new DeleteRecipeClickListener(this, layout, recipeListLayout));
                int recipeImageButtonId = R.id.my_recipe_delete_id;
                // The id only has to be unique among this header's children: each recipe gets its
                // own RelativeLayout, and the rules below resolve within it.
                deleteButton.setId(recipeImageButtonId);
                recipeInfoLayout.addView(deleteButton);

                // 1.2) add name
                TextView shoppingName = new TextView(context, null, 0, R.style.heading2);
                // 1.3) add name layout
                RelativeLayout.LayoutParams nameLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                nameLayoutParams.addRule(RelativeLayout.RIGHT_OF, recipeImageButtonId);
                // The servings view is added later, which works because RelativeLayout resolves
                // rules by id at layout time; the name therefore fills the space between the
                // button and the servings.
                nameLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.my_servings_id);
                shoppingName.setLayoutParams(nameLayoutParams);
                shoppingName.setText(recipe.name);
                shoppingName.setGravity(Gravity.START);
                recipeInfoLayout.addView(shoppingName);


                // 1.3) add servings
                TextView servingTextView = new TextView(context, null, 0, R.style.heading3);
                int recipeservingtextViewId = R.id.my_servings_id;
                servingTextView.setId(recipeservingtextViewId);
                // add servings layout
                RelativeLayout.LayoutParams servLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                // Pins servings to the right edge, and the name's LEFT_OF rule keeps long names
                // from running under it.
                servLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                servingTextView.setLayoutParams(servLayoutParams);

                String serving;
                // Zero or negative servings show "?": servings 4 gives the label followed by ":
                // 4", and servings 0 gives the label followed by ": ?".
                if (recipe.servings > 0)
                    serving = String.valueOf(recipe.servings);
                else
                    serving = "?";

                servingTextView.setText(context.getString(R.string.servings) + ": " + serving);
                recipeInfoLayout.addView(servingTextView);
            }
            // add recipe info layout
            recipeListLayout.addView(recipeInfoLayout);

            // 3) add horizontal line
            View horizontalLine = new View(context);
            LinearLayout.LayoutParams hlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
            hlParams.setMargins(2, 5, 2, 10);
            horizontalLine.setLayoutParams(hlParams);
            horizontalLine.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            recipeListLayout.addView(horizontalLine);


            // 4) add items
            for (ShoppingItem item : recipe.items) {
                // 4.1) add item linear layout
                LinearLayout itemLayout = new LinearLayout(context);
                itemLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
                // Horizontal, so the minus button sits to the left of the item text.
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);

                // 4.2) add remove image button
                ImageButton minusButton = new ImageButton(context);
                LinearLayout.LayoutParams ibLayoutParams = new LinearLayout.LayoutParams(30, 30);
                // Centres the button vertically in the row next to text that may wrap.
                ibLayoutParams.gravity = Gravity.CENTER;
                ibLayoutParams.setMargins(10, 10, 10, 10);
                minusButton.setLayoutParams(ibLayoutParams);
                minusButton.setScaleType(ImageView.ScaleType.FIT_XY);
                minusButton.setPadding(2, 2, 2, 2);
                minusButton.setImageResource(R.drawable.ic_delete);
                // These three tags give RemoveItemClickListener the recipe id, the item whose text
                // identifies it in the store, and the row view to remove.
                minusButton.setTag(R.id.my_shopping_item_recipe_id, recipe.recipeId);
                minusButton.setTag(R.id.my_shopping_item_text_id, item);
                minusButton.setTag(R.id.my_parent_layout, itemLayout);
                // The row is removed from the recipe block, not from the outer layout.
                minusButton.setOnClickListener(new RemoveItemClickListener(this, recipeListLayout));
                itemLayout.addView(minusButton);

                // 4.3) add item text
                TextView itemTextView = new TextView(context);
                // MATCH_PARENT width lets the text take the rest of the row, so the whole
                // remaining area toggles the item.
                itemTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                itemTextView.setPadding(5, 10, 5, 10);
                itemTextView.setText(item.text);
                // The initial style follows the stored purchased flag.
                setStrikeThrough(itemTextView, item.purchased);

                // Uses the same id and item tags as the minus button; StrikeItemClickListener
                // reads them to toggle and restyle.
                itemTextView.setTag(R.id.my_shopping_item_recipe_id, recipe.recipeId);
                itemTextView.setTag(R.id.my_shopping_item_text_id, item);
                itemTextView.setOnClickListener(new StrikeItemClickListener(this));
                itemLayout.addView(itemTextView);

                recipeListLayout.addView(itemLayout);
            }


            // 5) add horizontal line
            horizontalLine = new View(context);
            hlParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
            // A larger bottom margin (20 instead of 10) and the accent colour set the closing line
            // apart and space out the recipes.
            hlParams.setMargins(2, 5, 2, 20);
            horizontalLine.setLayoutParams(hlParams);
            horizontalLine.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            recipeListLayout.addView(horizontalLine);


            // Each block is appended in turn, so an empty store leaves rootLayout as it was
            // inflated.
            layout.addView(recipeListLayout);

        }
    }
}
