/*
 * Runnable that calls syncState on the drawer's toggle, so the toolbar indicator matches the
 * drawer's open or closed state.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

class DrawerToggleSyncRunnable implements Runnable {
    final FragmentDrawer drawer;


    DrawerToggleSyncRunnable(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    public void run() {
        this.drawer.drawerToggle.syncState();
    }
}
