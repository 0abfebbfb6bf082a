/*
 * Drawer item handler for the SuggestedApp section. It reports the tapped entry from
 * suggestedItems to the drawer's listener, then closes the drawer; long clicks are ignored.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.View;

class SuggestedAppMenuClickListener implements FragmentDrawer.DrawerItemClickListener {

    final FragmentDrawer drawer;
    SuggestedAppMenuClickListener(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes suggestedItems directly, so that list must match the order shown.
        this.drawer.drawerItemListener.onDrawerItemSelected(FragmentDrawer.DrawerSection.SuggestedApp, this.drawer.suggestedItems.get(position));
        this.drawer.drawerLayout.closeDrawer(this.drawer.containerView);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
