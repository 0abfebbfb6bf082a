package com.application.recipe.coconutrecipescoconutmilk.activity;

/**
 * Posted so that the toggle call runs later on the queue, not at once.
 */
class DrawerLoadRunnable implements Runnable {
    final FragmentDrawer drawer;


    DrawerLoadRunnable(FragmentDrawer drawer) {
        this.drawer = drawer;
    }

    public void run() {
        this.drawer.drawerToggle.syncState();
    }
}
