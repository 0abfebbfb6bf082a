package com.application.recipe.coconutrecipescoconutmilk.model.drawer;

/**
 * The common type of the items of the drawer's sections.
 */
public interface DrawerItem {
}
