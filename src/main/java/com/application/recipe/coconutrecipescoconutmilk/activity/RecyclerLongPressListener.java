/*
 * Gesture listener for the drawer's recycler view. It reports every single tap as handled and
 * turns a long press into an onItemLongClick call for the child under the finger, passing that
 * child's adapter position.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerLongPressListener extends GestureDetector.SimpleOnGestureListener {
    final FragmentDrawer.DrawerRecyclerTouchListener owner;
    final RecyclerView recyclerView;
    final FragmentDrawer.DrawerItemClickListener itemClickListener;

    RecyclerLongPressListener(FragmentDrawer.DrawerRecyclerTouchListener owner,
                                RecyclerView recyclerView,
                                FragmentDrawer.DrawerItemClickListener itemClickListener){
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.itemClickListener = itemClickListener;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        // Always returning true marks each tap as consumed; no item lookup happens on a tap.
        return true;
    }

    public void onLongPress(MotionEvent e) {
        View child = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        // If no child lies under the press point or no listener was given, the long press is
        // dropped.
        if (child != null && this.itemClickListener != null) {
            this.itemClickListener.onItemLongClick(child, this.recyclerView.getChildAdapterPosition(child));
        }
    }
}
