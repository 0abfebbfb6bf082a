/*
 * RecyclerView adapter that shows drawer menu items as a title and an icon. Each row is inflated
 * from nav_drawer_item_main, and its holder keeps the title and icon views. At bind time the item
 * at that position supplies the title text and an icon resource id.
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
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.NavDrawerItem;

import java.util.Collections;
import java.util.List;

/**
 * Adapter for Drawer items
 */
public class NavDrawerAdapter extends RecyclerView.Adapter<NavDrawerAdapter.NavItemViewHolder> {

	/**
	 * The empty default is replaced in the constructor, so the row count follows the list passed
	 * in.
	 */
	List<NavDrawerItem> items = Collections.emptyList();
	private LayoutInflater inflater;
    private Context context;
	
	public NavDrawerAdapter(Context context, List<NavDrawerItem> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public NavDrawerAdapter.NavItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
		// The second parameter is the view type, not a position; every row uses the same layout,
		// whatever the type.
		View view = inflater.inflate(R.layout.nav_drawer_item_main, viewGroup, false);
		return new NavItemViewHolder(view);
	}

	@Override
	public void onBindViewHolder(NavItemViewHolder navItemViewHolder, int pos) {
		NavDrawerItem current = items.get(pos);
		navItemViewHolder.titleView.setText(current.title);
        // icon holds a drawable resource id, resolved through the context given to the
        // constructor.
        navItemViewHolder.iconView.setImageDrawable(context.getResources().getDrawable(current.icon));
	}

    /**
     * UI holder for Drawer menu items
     */
	class NavItemViewHolder extends RecyclerView.ViewHolder {
		TextView titleView;
        ImageView iconView;
		
		public NavItemViewHolder(View itemView) {
			super(itemView);
            // The row layout must contain the title and iconimage ids, or these fields stay null
            // and binding fails.
            titleView = (TextView) itemView.findViewById(R.id.title);
            iconView = (ImageView) itemView.findViewById(R.id.iconimage);
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}
}
