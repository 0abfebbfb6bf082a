/*
 * Drawer item handler for the Support section. It reports the tapped entry from supportItems to
 * the drawer's listener, then closes the drawer; long clicks do nothing.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class SupportMenuClickListener implements FragmentDrawer.DrawerItemClickListener {

    final FragmentDrawer drawer;
    SupportMenuClickListener(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes supportItems directly, so that list must match the order shown.
        this.drawer.drawerItemListener.onDrawerItemSelected(FragmentDrawer.DrawerSection.Support, this.drawer.supportItems.get(position));
        this.drawer.drawerLayout.closeDrawer(this.drawer.containerView);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
