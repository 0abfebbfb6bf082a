/*
 * RecyclerView adapter that shows suggested apps as a title and an icon downloaded from a URL.
 * Each row is inflated from nav_drawer_item_suggested_app, and its holder keeps the title and icon
 * views. At bind time the title is set directly and Picasso loads iconUrl into the icon view in
 * the background.
 */
package com.application.recipe.coconutrecipescoconutmilk.adapter.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.SuggestedAppItem;
import com.squareup.picasso.Picasso;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for Suggested Apps
 */
public class SuggestedAppAdapter extends RecyclerView.Adapter<SuggestedAppAdapter.SuggestedAppViewHolder> {

	/**
	 * The empty default is replaced in the constructor; the drawer passes the list from
	 * AppSuggestionEngine.
	 */
	List<SuggestedAppItem> items = Collections.emptyList();
	private LayoutInflater inflater;
    private Context context;
	
	public SuggestedAppAdapter(Context context, List<SuggestedAppItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public SuggestedAppViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
		// The second parameter is the view type; every row uses the same layout, whatever the
		// type.
		View view = inflater.inflate(R.layout.nav_drawer_item_suggested_app, viewGroup, false);
		return new SuggestedAppViewHolder(view);
	}

	@Override
	public void onBindViewHolder(SuggestedAppViewHolder suggestedAppViewHolder, int pos) {
		SuggestedAppItem current = items.get(pos);
		suggestedAppViewHolder.titleView.setText(current.title);
        // Picasso loads asynchronously and replaces any earlier request aimed at the same
        // ImageView, so a recycled holder shows the icon of its latest bound item.
        Picasso.get().load(current.iconUrl).into(suggestedAppViewHolder.iconView );
	}

    /**
     * UI holder for Suggested App items
     */
	class SuggestedAppViewHolder extends RecyclerView.ViewHolder {
		TextView titleView;
        ImageView iconView;
		
		public SuggestedAppViewHolder(View itemView) {
			super(itemView);
            // The row layout must contain the title and iconimage ids for binding to work.
            titleView = (TextView) itemView.findViewById(R.id.title);
            iconView = (ImageView) itemView.findViewById(R.id.iconimage);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
