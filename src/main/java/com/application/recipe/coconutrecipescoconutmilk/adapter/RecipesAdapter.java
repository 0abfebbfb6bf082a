/*
 * Grid adapter for recipes. It shows either the cache's favorites or the current category's
 * recipes, chosen once by the constructor flag. Tapping a row records it as selectedHolder, and
 * loadRecipe then sends a Volley GET tagged with the recipe id. RecipeResponseListener opens the
 * detail screen; RecipeErrorListener shows an error dialog whose retry button calls loadRecipe
 * again. RecipesFilter narrows the rows by name and retitles the action bar, and onResume keeps a
 * count in preferences that decides when an interstitial ad is loaded.
 */
package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import com.application.recipe.coconutrecipescoconutmilk.AppConstants;
import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.activity.RecipeListFragment;
import com.application.recipe.coconutrecipescoconutmilk.model.Recipe;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class RecipesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * The adapter's own copy of the rows, replaced on every setItems call.
     */
    private ArrayList<Object> items;
    private boolean recipeSelected = false;
    private int layoutResId;
    /**
     * Set on tap; each request's listeners keep the row that was selected when it was sent.
     */
    RecipesViewHolder selectedHolder;
    /**
     * This field is static, but it is reloaded from the "RecipeDetailAppearCountKey" preference on
     * every resume.
     */
    private static long appearCount = -1;
    AppCompatActivity activity;
    /**
     * When true, rows come from favorites and the title uses the favorites label; otherwise both
     * come from the current category.
     */
    boolean favoritesOnly;
    private RecipesFilter filter;
    /**
     * Set by DetailAdLoadCallback, and null after a failed load.
     */
    InterstitialAd interstitialAd;
    /**
     * A single retry listener serves every error dialog. It reloads whichever row selectedHolder
     * points to when the button is pressed.
     */
    DialogInterface.OnClickListener retryListener = new RetryClickListener(this);

    public RecipesAdapter(AppCompatActivity activity, int layoutResId, boolean favs) {
        this.layoutResId = layoutResId;
        this.activity = activity;
        this.favoritesOnly = favs;
        // Categories are checked even in favorites mode. If they are missing, items stays null,
        // the count is 0 and the splash screen opens.
        if (MyApplication.getInstance().dataCache != null && MyApplication.getInstance().dataCache.categories != null) {
            setItems(getRecipeList());
        } else {
            MyApplication.getInstance().openSplash(this.activity);
        }
    }

    private void setItems(ArrayList items) {
        this.items = new ArrayList<>();
        this.items.addAll(items);
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this.activity, this.activity.getResources().getString(R.string.admob_interstitial_recipedetails_id), adRequest, new DetailAdLoadCallback(this));
    }

    private void showInterstitialIfDue() {
        SharedPreferences prefs = MyApplication.getInstance().preferences;

        boolean showFullAd = false;
        // Trace: a missing key is saved as 1, and stored values 1 to 5 are saved as 2 to 6, all
        // with no ad. From a stored 6 onward, each resume loads an ad, so the seventh resume is
        // the first with one.
        appearCount = prefs.getLong("RecipeDetailAppearCountKey", -1);
        if (appearCount == -1) {
            // a first resume is counted as 1 below
            appearCount = 0;
        } else if (appearCount >= 6) {
            showFullAd = true;
        }
        appearCount++;
        prefs.edit().putLong("RecipeDetailAppearCountKey", appearCount).apply();
        if (showFullAd) {
            loadInterstitial();
        }
    }

    /**
     * Requires selectedHolder and its recipe to be set; onClick sets selectedHolder just before
     * calling this. Both listeners are built here, so both capture the same selected row.
     */
    final void loadRecipe() {
        int recipeId = selectedHolder.recipe.id;
        selectedHolder.progressBar.setVisibility(View.VISIBLE);
        // For recipe id 42 this gives SERVER_URL +
        // "api/recipes/get_recipe.php?id=42&site=allrecipes".
        String url = AppConstants.SiteConfig.SERVER_URL + "api/recipes/get_recipe.php" + "?id=" + recipeId + "&site=" + AppConstants.SiteConfig.SITE_NAME;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new RecipeResponseListener(this, recipeId), new RecipeErrorListener(this));
        // The tag is the id as text, so cancelPendingRecipeLoad can cancel the request with the
        // same string.
        MyApplication.getInstance().addToRequestQueue(jsonObjectRequest, "" + recipeId);
    }

    /**
     * Returns the cache's own list; setItems makes the copy the adapter shows.
     */
    private ArrayList<Recipe> getRecipeList() {
        if (favoritesOnly) {
            return MyApplication.getInstance().dataCache.favorites;
        } else {
            // Relies on a current category being set, which ItemClickRunnable does before the
            // recipe list opens.
            return MyApplication.getInstance().dataCache.getCurrentCategory().recipes;
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // The cell width comes from RecipeListFragment.itemWidth, and the height is 1.25 times the
        // width. For example, 160 wide gives 200 high.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(RecipeListFragment.itemWidth, (int) (RecipeListFragment.itemWidth * 1.25));
        params.setMargins(10, 10, 10, 10);
        view.setLayoutParams(params);
        return new RecipesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        try {
            RecipesViewHolder rvh = (RecipesViewHolder) holder;
            Recipe objectItem = (Recipe) items.get(position);
            // Same fixed thumbnail prefix as the category grid, followed by the recipe's image
            // file name.
            String url = "https://recipes.example/data/recipes/allrecipes/thumbs/" + objectItem.image;
            RequestCreator picassoImageTarget = Picasso.get().load(url);
            picassoImageTarget.placeholder(R.mipmap.ic_launcher);
            picassoImageTarget.into(rvh.thumbnail);
            rvh.titleView.setText(objectItem.name);
            // Shows the servings string resource, a colon and the count, with no space between
            // them.
            rvh.servingsView.setText(activity.getString(R.string.servings) + ":" + objectItem.servings);
            // The holder keeps the bound recipe so that onClick and loadRecipe read the right id
            // after a view is recycled.
            rvh.recipe = objectItem;
        } catch (Exception ex) {
            // A bind failure is only logged, and the recycled row keeps its previous content.
            Log.e("CategRecipes", "position = " + position + "\n and Error is: " + ex.getMessage());
        }
    }

    public void onResume() {
        showInterstitialIfDue();
    }

    public void cancelPendingRecipeLoad() {
        // Cancels only the request for the last tapped row, matched by its id tag. If no row has
        // been tapped yet, nothing is cancelled.
        if (selectedHolder != null && selectedHolder.recipe != null)
            MyApplication.getInstance().cancelPendingRequests("" + selectedHolder.recipe.id);
        recipeSelected = true;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new RecipesFilter();
        }
        return filter;
    }

    public class RecipesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView thumbnail;
        public ProgressBar progressBar;
        public TextView titleView, servingsView;
        public Recipe recipe;

        RecipesViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.imageview);
            servingsView = (TextView) view.findViewById(R.id.servingsTextView);
            titleView = (TextView) view.findViewById(R.id.title_text_view);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A second tap before the first response arrives replaces selectedHolder, but a
            // request already sent keeps the holder its listeners captured.
            selectedHolder = this;
            loadRecipe();
        }
    }

    private class RecipesFilter extends Filter {
        private String query;

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            query = charSequence.toString();
            FilterResults filterResults = new FilterResults();
            // Filtering always starts from the full source list, never from rows already narrowed
            // by an earlier filter.
            ArrayList<Recipe> list = getRecipeList();
            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<Object> tempList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    Recipe recipe = list.get(i);
                    // Case-insensitive substring match on the recipe name.
                    if (recipe.name.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                        tempList.add(list.get(i));
                    }
                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;
            } else {
                filterResults.count = list.size();
                filterResults.values = list;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence s, FilterResults filterResults) {
            // Runs on the UI thread. The title becomes "<name>_filtered(<query>)" when a query is
            // set and just the name otherwise. The name is the favorites label or the current
            // category's name.
            setItems((ArrayList) filterResults.values);
            notifyDataSetChanged();
            String name = "";
            if (favoritesOnly) {
                name = activity.getString(R.string.nav_item_favorites);
            } else {
                name = MyApplication.getInstance().dataCache.getCurrentCategory().name;
            }
            if (query != null && !query.isEmpty()) {
                activity.getSupportActionBar().setTitle(name + "_filtered(" + query + ")");
            } else {
                activity.getSupportActionBar().setTitle(name);
            }
        }
    }
}
