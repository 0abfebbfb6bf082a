package com.application.recipe.coconutrecipescoconutmilk.model;

/**
 * A single shopping list entry and its purchased flag.
 */
public class ShoppingItem {

    /**
     * Item text. It must not be null, because equals and hashCode use it.
     */
    public String text;

    public boolean purchased;

    public ShoppingItem(String text) {
        this(text, false);
    }

    public ShoppingItem(String text, boolean purchased) {
        this.text = text;
        this.purchased = purchased;
    }

    // Only the shopping item text is used in comparison.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ShoppingItem) {
            ShoppingItem o2 = (ShoppingItem) obj;
            // The purchased flag is ignored, so lookups by text match whatever the item's state.
            return this.text.equals(o2.text);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both use only the text.
        return this.text.hashCode();
    }
}
