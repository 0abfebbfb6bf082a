/*
 * A fragment that lists recipes in a grid with a search box, in either category mode or favorites
 * mode. onCreateView keeps and reuses one root view across view recreations, and sizes the grid
 * before building the adapter. The search menu item's listeners and onResume drive the adapter's
 * filter with the saved query. refreshSearchResults lets other screens re-run that filter.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.content.res.Resources;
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
import com.application.recipe.coconutrecipescoconutmilk.adapter.RecipesAdapter;
import com.application.recipe.coconutrecipescoconutmilk.util.ViewUtils;

public class RecipeListFragment extends Fragment {
    /**
     * Picks favorites mode for the adapter, and skips setting the category title when true.
     */
    public boolean showFavoritesOnly = false;
    /**
     * Static, so every instance shares the values last computed by updateGridSize.
     */
    public static int spanCount;
    public static int itemWidth;

    private View rootView = null;
    private RecyclerView recyclerView;
    public RecipesAdapter adapter;
    String searchQuery = "";
    SearchView searchView;
    private final Runnable refreshRunnable = new RecipeListFilterRunnable(this);

    public RecipeListFragment() {
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The cached view is reused unless an adapter exists with no items. For example, a list
        // that loaded 0 recipes is rebuilt with a fresh adapter.
        if(rootView != null && (adapter == null || adapter.getItemCount() > 0))return rootView;

        rootView = inflater.inflate(R.layout.fragment_recipe_list, container,false);
        //get a reference to RecyclerView
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        //improve performance if know, that changes in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);
        // Must run before the layout manager is built, since it sets spanCount.
        updateGridSize();
        // use default grid layout manager
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        gridLayoutManager.setSpanSizeLookup(new RecipeListSpanSizeLookup(this));
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new RecipesAdapter((AppCompatActivity)getActivity(),R.layout.item_recipe,showFavoritesOnly);
        recyclerView.setAdapter(adapter);

        if(!showFavoritesOnly){
            getActivity().setTitle(MyApplication.getInstance().dataCache.getCurrentCategory().name);
        }

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.menu_recipe_list,menu);

        final MenuItem item = menu.findItem(R.id.action_search);
        // If the inflated menu has no search item, no search listeners are wired.
        if(item == null)return;

        //handle search and it's events
        searchView =(SearchView)item.getActionView();
        searchView.setOnQueryTextListener(new RecipeListQueryListener(this,item));
        ImageView closeButton = (ImageView) searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(new RecipeListSearchClearListener(this,item));

        item.setOnActionExpandListener(new RecipeListSearchExpandListener(this));
    }

    @Override
    public void onDestroyView() {
        // The retained root must leave its old parent, because a view that still has a parent
        // cannot be added to the new container.
        if (rootView != null) {
            final ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();

            if (parentViewGroup != null) {
                parentViewGroup.removeView(rootView);
            }
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(adapter != null) {
            adapter.onResume();
            // Only favorites are re-filtered on resume, using the saved query, since favorites can
            // change on other screens.
            if(showFavoritesOnly) adapter.getFilter().filter(searchQuery);
        }
    }

    @Override
    public void onStop() {
        adapter.cancelPendingRecipeLoad();
        super.onStop();
    }

    private void updateGridSize(){
        DisplayMetrics metrics = MyApplication.getInstance().getResources().getDisplayMetrics();
        // Width comes from the application's display metrics, so it is the full screen width in
        // pixels.
        float widthPx = metrics.widthPixels;
        spanCount = 2;
        // Tablets use 4 columns instead of 2.
        if(ViewUtils.isTablet(MyApplication.getInstance()))spanCount = 4;
        Resources r = getActivity().getResources();
        // getDimension already returns pixels.
        int marginPx = (int)r.getDimension(R.dimen.top_layout_margin);
        // E.g. 1080 px wide, 2 columns, 24 px margin gives 516 px per item.
        itemWidth = (int)(widthPx/spanCount)-marginPx;
    }

    /**
     * Re-runs the adapter's filter with the current query, e.g. after the detail screen removes a
     * favorite.
     */
    public void refreshSearchResults(){
        adapter.getFilter().filter(searchQuery);
    }
}
