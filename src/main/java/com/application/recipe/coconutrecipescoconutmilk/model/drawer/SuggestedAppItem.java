/*
 * A suggested-app drawer row holding the title, icon URL and package name of one stored entry.
 */
package com.application.recipe.coconutrecipescoconutmilk.model.drawer;

public class SuggestedAppItem implements DrawerItem {
    public String title;
    public String iconUrl;
    public String packageName;

    public SuggestedAppItem(String title, String iconUrl, String packageName) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.packageName = packageName;
    }
}
