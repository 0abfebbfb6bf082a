/*
 * Shows recipe categories in a RecyclerView grid with two columns on phones and four otherwise,
 * and wires a toolbar SearchView that filters the adapter. onCreateView builds the list and keeps
 * the inflated view, rebuilding it only when nothing is cached or the adapter is empty.
 * onDestroyView detaches that cached view so it can be returned again. The separate search
 * listener classes read and write searchView, searchQuery and adapter directly, so they rely on
 * onCreateView and onCreateOptionsMenu having set those fields.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.adapter.CategoryRecipesAdapter;
import com.application.recipe.coconutrecipescoconutmilk.util.ViewUtils;

/**
 * A simple {@link Fragment} subclass.
 */
public class CategoryFragment extends Fragment {

    private RecyclerView recyclerView;
    public CategoryRecipesAdapter adapter;

    private View rootView = null;
    /**
     * Static, so all instances share the values last written by updateColumnCount; columnCount
     * becomes the grid's span count.
     */
    public static int columnCount;
    public static int columnWidth;


    /**
     * Last submitted query: it stays "" until a submit, is written back into the view on expand,
     * and is reset by the close button.
     */
    String searchQuery = "";

    SearchView searchView;

    /**
     * Example: on a phone 1080 px wide, with a margin of 8dp and a density of 3, margins is 24 px
     * and each column is 1080/2 − 24 = 516 px. getDimension already gives pixels.
     */
    private void updateColumnCount() {
        DisplayMetrics metrics = MyApplication.getInstance().getResources().getDisplayMetrics();
        float widthPx = metrics.widthPixels;
        boolean isSmartPhone = ViewUtils.isSmartPhone(MyApplication.getInstance());
        // Two columns on phones, four on anything else.
        columnCount = isSmartPhone ? 2 : 4;
        int margins = (int) getActivity().getResources().getDimension(R.dimen.top_layout_margin);
        // Example on a 1600 px wide non-phone with margins of 24 px: 1600/4 gives 400, cast to int
        // before subtracting, so the width is 376 px.
        columnWidth = (int) (widthPx / columnCount) - margins;
    }

    public CategoryFragment() {
        // Called in the constructor so that onCreateOptionsMenu is invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Rebuilds the view and a new adapter when nothing is cached or the current adapter has no
        // items; otherwise the earlier view and adapter are returned unchanged.
        if (rootView == null || (adapter != null && adapter.getItemCount() <= 0)) {
            rootView = inflater.inflate(R.layout.fragment_category, container, false);
            // This setting enables some optimizations by the RecyclerView.
            recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
            recyclerView.setHasFixedSize(true);

            // use a grid layout manager for the recyclerView
            // calculate the number of columns and the column width
            updateColumnCount();

            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columnCount);
            // every item takes a single span
            layoutManager.setSpanSizeLookup(new SingleSpanSizeLookup(this));
            recyclerView.setLayoutManager(layoutManager);
            // The cast requires the host activity to be an AppCompatActivity.
            adapter = new CategoryRecipesAdapter((AppCompatActivity) getActivity(), R.layout.item_category);
            recyclerView.setAdapter(adapter);
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.menu_category, menu);

        MenuItem searchItem = menu.findItem(R.id.action_search);

        if (searchItem != null) {

            searchView = (SearchView) searchItem.getActionView();
            searchView.setOnQueryTextListener(new SearchQueryListener(this, searchItem));

            // The close button is looked up by its SearchView id so that its click can also reset
            // searchQuery and the filter.
            ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
            closeButton.setOnClickListener(new SearchClearClickListener(this, searchItem));
            searchItem.setOnActionExpandListener(new SearchExpandListener(this));
        }

    }

    @Override
    public void onDestroyView() {
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                // Detaching the kept view from its old container lets a later onCreateView return
                // it without the child-already-has-a-parent error when it is added again.
                parentViewGroup.removeView(rootView);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is null until onCreateView has run.
        if (adapter != null) {
            adapter.onResume();
        }
    }
}
