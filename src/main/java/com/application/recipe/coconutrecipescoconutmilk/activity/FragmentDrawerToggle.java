/*
 * Drawer toggle that asks the host activity to rebuild its options menu whenever the drawer fully
 * opens or closes. While the drawer slides, it fades a separately supplied toolbar, and the
 * superclass handles the usual indicator work.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

class FragmentDrawerToggle extends ActionBarDrawerToggle {
    final FragmentDrawer drawer;
    final Toolbar toolbar;

    FragmentDrawerToggle(FragmentDrawer drawer,
                            Activity activity,
                            DrawerLayout drawerLayout,
                            Toolbar toolbar,
                            int openResourceId,
                            int closeResourceId,
                            Toolbar fadingToolbar){
        super(activity, drawerLayout, toolbar, openResourceId, closeResourceId);
        this.drawer = drawer;
        // Only the fading toolbar is stored here; the toolbar given to the superclass may be a
        // different view.
        this.toolbar = fadingToolbar;
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        super.onDrawerOpened(drawerView);
        this.drawer.getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        super.onDrawerSlide(drawerView, slideOffset);
        // slideOffset runs from 0 when closed to 1 when open, so alpha falls from 1 to 0.5; half
        // open gives 1 - 0.25 = 0.75.
        this.toolbar.setAlpha(1 - slideOffset / 2);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        super.onDrawerClosed(drawerView);
        this.drawer.getActivity().invalidateOptionsMenu();
    }
}
