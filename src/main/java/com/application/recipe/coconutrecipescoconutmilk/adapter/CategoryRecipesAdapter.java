/*
 * Grid adapter for recipe categories taken from the shared dataCache. The constructor copies the
 * categories, or sends the user to the splash screen when the cache is missing. Binding loads one
 * thumbnail into three image views and stores the category in the holder. A tap shows a blocking
 * progress dialog. ItemClickRunnable then records the category on a worker thread, and
 * OpenRecipeListRunnable dismisses the dialog and opens the recipe list on the UI thread.
 * CategoryFilter narrows the rows by name, and onResume keeps a count in preferences that decides
 * when an interstitial ad is loaded.
 */
package com.application.recipe.coconutrecipescoconutmilk.adapter;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.activity.CategoryFragment;
import com.application.recipe.coconutrecipescoconutmilk.model.RecipeCategory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class CategoryRecipesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    /**
     * Holds the adapter's own copy of the rows. setItems replaces it, so filtering never changes
     * the cached category list.
     */
    private ArrayList<Object> items;
    private int layoutResId;
    /**
     * This field is static, but it is reloaded from preferences on every resume, so it only
     * mirrors the stored count.
     */
    private static long appearCount = -1;
    AppCompatActivity activity;
    /**
     * Shown on tap and dismissed by OpenRecipeListRunnable, which reaches it through the holder's
     * adapter.
     */
    ProgressDialog loadingDialog;
    private CategoryFilter filter;
    /**
     * Set by ListAdLoadCallback when an ad loads, and reset to null when loading fails.
     */
    InterstitialAd interstitialAd;

    public CategoryRecipesAdapter(AppCompatActivity activity, int layoutResId) {
        this.layoutResId = layoutResId;
        this.activity = activity;
        // If the cache or its categories are missing, items stays null, getItemCount returns 0 and
        // the splash screen is opened.
        if (MyApplication.getInstance().dataCache != null && MyApplication.getInstance().dataCache.categories != null) {
            setItems(MyApplication.getInstance().dataCache.categories);
        } else {
            MyApplication.getInstance().openSplash(this.activity);
        }
    }

    private void loadInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous; its result reaches interstitialAd through ListAdLoadCallback.
        InterstitialAd.load(this.activity, this.activity.getResources().getString(R.string.admob_interstitial_recipeslist_id), adRequest, new ListAdLoadCallback(this));
    }

    private void showInterstitialIfDue() {
        SharedPreferences prefs = MyApplication.getInstance().preferences;
        boolean showFullAd = false;
        // Trace: a missing key (-1) is saved as 1 with no ad. Stored values 1 to 4 are saved as 2
        // to 5, still with no ad. From a stored 5 onward, each resume loads an ad and saves one
        // higher, so the sixth resume is the first with an ad.
        appearCount = prefs.getLong("RecipeListAppearCountKey", -1);
        if (appearCount == -1) {
            // a first resume is counted as 1 below
            appearCount = 0;
        } else if (appearCount >= 5) {
            showFullAd = true;
        }
        appearCount++;
        prefs.edit().putLong("RecipeListAppearCountKey", appearCount).apply();
        if (showFullAd) {
            loadInterstitial();
        }
    }

    public void setItems(ArrayList items) {
        // Builds a new list on every call, so the adapter never keeps the caller's list object. A
        // null argument throws in addAll.
        this.items = new ArrayList<>();
        this.items.addAll(items);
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
        // The cell size comes from CategoryFragment.columnWidth, and the height is 1.25 times the
        // width. For example, a width of 200 gives a height of 250. The margins are 10 on each
        // side.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(CategoryFragment.columnWidth, (int) (CategoryFragment.columnWidth * 1.25));
        params.setMargins(10, 10, 10, 10);
        view.setLayoutParams(params);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            CategoryViewHolder cvh = (CategoryViewHolder) holder;
            RecipeCategory objectItem = (RecipeCategory) items.get(position);
            // The thumbnail address is a fixed prefix plus the category's image file name.
            String url = "https://recipes.example/data/recipes/allrecipes/thumbs/" + objectItem.image;

            // Each of the three views gets its own Picasso request for the same URL. The launcher
            // icon shows until the image arrives.
            RequestCreator picassoImageTarget = Picasso.get().load(url);
            picassoImageTarget.placeholder(R.mipmap.ic_launcher);
            picassoImageTarget.into(cvh.thumbnail1);

            picassoImageTarget = Picasso.get().load(url);
            picassoImageTarget.placeholder(R.mipmap.ic_launcher);
            picassoImageTarget.into(cvh.thumbnail2);

            picassoImageTarget = Picasso.get().load(url);
            picassoImageTarget.placeholder(R.mipmap.ic_launcher);
            picassoImageTarget.into(cvh.thumbnail3);

            cvh.titleView.setText(objectItem.name);
            cvh.totalView.setText(objectItem.recipeCount + "");
            // The click handlers read this category, so it has to be set on every bind.
            cvh.category = objectItem;
        } catch (Exception ex) {
            // Any bind failure, such as an item that isn't a RecipeCategory, is only logged, and
            // the recycled view keeps whatever it showed before.
            Log.e("CategRecipes", "position = " + position + "\n and Error is: " + ex.getMessage());
        }
    }

    public void onResume() {
        // Each call advances the stored appearance count once, so the host screen should call this
        // once per resume.
        showInterstitialIfDue();
    }

    @Override
    public Filter getFilter() {
        // One filter is created on first request and reused after that.
        if (filter == null) {
            filter = new CategoryFilter();
        }
        return filter;
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // Owning adapter, used by the click runnables
        final CategoryRecipesAdapter adapter = CategoryRecipesAdapter.this;
        ImageView thumbnail1, thumbnail2, thumbnail3;
        TextView titleView, totalView;
        public RecipeCategory category;

        CategoryViewHolder(View view) {
            super(view);
            thumbnail1 = (ImageView) view.findViewById(R.id.imageview1);
            thumbnail2 = (ImageView) view.findViewById(R.id.imageview2);
            thumbnail3 = (ImageView) view.findViewById(R.id.imageview3);
            titleView = (TextView) view.findViewById(R.id.title_text_view);
            totalView = (TextView) view.findViewById(R.id.totalRecipesTextView);
            view.setOnClickListener(this);
        }

        public void onItemClick(View view) {
            // The dialog is indeterminate. It stays up until OpenRecipeListRunnable dismisses it
            // after the worker thread has finished.
            loadingDialog = ProgressDialog.show(activity, "loading recipes", "please wait...", true);
            // setCurrentCategory runs off the UI thread. The activity start is then posted back to
            // the UI thread by the runnable.
            new Thread(new ItemClickRunnable(this, view)).start();
        }

        @Override
        public void onClick(View v) {
            onItemClick(v);
        }
    }

    private class CategoryFilter extends Filter {
        public String query;

        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // The query is kept so that publishResults can build the action bar title from it.
            query = charSequence.toString();
            FilterResults filterResults = new FilterResults();
            // Filtering always starts from the full cached list, not from the rows already
            // narrowed by an earlier filter.
            ArrayList<RecipeCategory> list = MyApplication.getInstance().dataCache.categories;
            if (charSequence != null && charSequence.length() > 0) {
                ArrayList<Object> tempList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    RecipeCategory category = list.get(i);
                    // Case-insensitive substring match: "coc" matches "Coconut Curry".
                    if (category.name.toUpperCase().contains(charSequence.toString().toUpperCase())) {
                        tempList.add(category);
                    }
                }
                filterResults.count = tempList.size();
                filterResults.values = tempList;
            } else {
                filterResults.count = list.size();
                // An empty query returns the cached list object itself; publishResults copies it
                // through setItems.
                filterResults.values = list;
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence s, FilterResults filterResults) {
            // Runs on the UI thread. It replaces the rows and redraws them, then sets the title to
            // "Filter(<query>)" or, when the query is empty, to the app name.
            setItems((ArrayList) filterResults.values);
            notifyDataSetChanged();
            if (query != null && !query.isEmpty()) {
                activity.getSupportActionBar().setTitle("Filter(" + query + ")");
            } else {
                activity.getSupportActionBar().setTitle(activity.getString(R.string.app_name));
            }
        }
    }
}
