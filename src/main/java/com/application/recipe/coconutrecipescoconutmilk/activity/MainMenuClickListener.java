/*
 * Drawer item handler for the Main section. It reports the tapped entry from mainItems to the
 * drawer's listener, then closes the drawer; long clicks do nothing.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class MainMenuClickListener implements FragmentDrawer.DrawerItemClickListener {

    final FragmentDrawer drawer;
    MainMenuClickListener(FragmentDrawer drawer) {
        this.drawer = drawer;
    }


    @Override
    public void onItemClick(View view, int position) {
        // position indexes mainItems directly, so that list must follow the same order as the list
        // shown.
        this.drawer.drawerItemListener.onDrawerItemSelected(FragmentDrawer.DrawerSection.Main, this.drawer.mainItems.get(position));
        this.drawer.drawerLayout.closeDrawer(this.drawer.containerView);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
