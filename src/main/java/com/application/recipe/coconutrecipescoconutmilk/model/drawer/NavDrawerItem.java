/*
 * A drawer row holding a title and an int icon in public fields.
 */
package com.application.recipe.coconutrecipescoconutmilk.model.drawer;

public class NavDrawerItem implements DrawerItem {
    public String title;
    public int icon;

    public NavDrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
