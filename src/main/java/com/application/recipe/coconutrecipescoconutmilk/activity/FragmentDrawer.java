package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.adapter.drawer.NavDrawerAdapter;
import com.application.recipe.coconutrecipescoconutmilk.adapter.drawer.SuggestedAppAdapter;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.AppSuggestionEngine;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.DrawerItem;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.NavDrawerItem;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.SuggestedAppItem;
import com.application.recipe.coconutrecipescoconutmilk.util.NotificationCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment managing the behaviors, interactions and presentation of the
 * navigation drawer.
 */
public class FragmentDrawer extends Fragment {

	/**
	 * Three separate lists, one per DrawerSection, each with its own adapter and touch listener.
	 */
	private RecyclerView mainRecyclerView;
    private RecyclerView supportRecyclerView;
    private RecyclerView suggestedAppsRecyclerView;
    private NavDrawerAdapter mainAdapter;
    private NavDrawerAdapter supportAdapter;
	SuggestedAppAdapter suggestedAdapter;
    /**
     * Filled by loadItems, which must run before initViews because the adapters keep these exact
     * list instances.
     */
    List<NavDrawerItem> mainItems;
    List<NavDrawerItem> supportItems;
    List<SuggestedAppItem> suggestedItems;
    public ActionBarDrawerToggle drawerToggle;
    public DrawerLayout drawerLayout;
    View containerView;
    /**
     * Sections of the drawer: Main, Support and Suggested apps
     */
	public enum DrawerSection { Main, Support, SuggestedApp }
	/**
	 * Allows observers (e.g. activity) to be notified when drawer item is selected
	 */
	DrawerItemSelectedListener drawerItemListener;
	
	/**
	 * Interface definition for a callback to be invoked when an item has been clicked.
	 */
	public static interface DrawerItemSelectedListener {
		public void onDrawerItemSelected(DrawerSection sectionItem, DrawerItem item);
	}

	/**
	 * Kept in a field so that the same instance registered with NotificationCenter can later be
	 * removed.
	 */
	private Runnable refreshRunnable = new DrawerUpdateRunnable(this);
	
	@Override
	public void onDestroy() {
		// Unregisters the same runnable and notification name used at registration, so the center
		// no longer holds this fragment.
		NotificationCenter.getInstance().removeObserver("Notification_SuggestionEntriesUpdatedInPreferences", refreshRunnable);
		super.onDestroy();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The drawer layout is inflated without being attached. The containing view handles
		// attachment.
		View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        initViews(layout);
		return layout;
	}

	/**
	 * UI initialization interactions with the drawer items 
	 */
    public void initViews(View layout) {
        mainRecyclerView = (RecyclerView) layout.findViewById(R.id.mainRecycleView);
        // getActivity() supplies the context for adapters, layout managers and gesture detectors in this
        // method. mainItems must already be loaded.
        mainAdapter = new NavDrawerAdapter(getActivity(), mainItems);
        mainRecyclerView.setAdapter(mainAdapter);
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        
        // Trap touches for the Main section items and trigger selection behavior
        mainRecyclerView.addOnItemTouchListener(new DrawerRecyclerTouchListener(getActivity(), mainRecyclerView, new MainMenuClickListener(this)));
        
        supportRecyclerView = (RecyclerView) layout.findViewById(R.id.supportRecycleView);
        supportAdapter = new NavDrawerAdapter(getActivity(), supportItems);
        supportRecyclerView.setAdapter(supportAdapter);
        supportRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        
        // Trap touches for the Support section items and trigger selection behavior
        supportRecyclerView.addOnItemTouchListener(new DrawerRecyclerTouchListener(getActivity(), supportRecyclerView, new SupportMenuClickListener(this)));
        
        suggestedAppsRecyclerView = (RecyclerView) layout.findViewById(R.id.suggestedAppsRecycleView);
        suggestedAdapter = new SuggestedAppAdapter(getActivity(), suggestedItems);
        suggestedAppsRecyclerView.setAdapter(suggestedAdapter);
        // Suggested apps are laid out two per row. Items fill the rows left to right.
        suggestedAppsRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        
        // Trap touches for the Suggested Apps section items and trigger selection behavior
        suggestedAppsRecyclerView.addOnItemTouchListener(new DrawerRecyclerTouchListener(getActivity(), suggestedAppsRecyclerView, new SuggestedAppMenuClickListener(this)));
    }

    /**
     * Initial setup and prepopulation
     */
	public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
		// fragmentId must name a view in the hosting activity's layout, or containerView is null.
		containerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		// The toolbar is passed twice, once to the toggle base and once as an extra argument for
		// FragmentDrawerToggle.
		drawerToggle = new FragmentDrawerToggle(this, getActivity(), drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close, toolbar);
		this.drawerLayout.setDrawerListener(drawerToggle);
		// Posted, so the toggle syncs after the drawer layout's current message, once it is
		// attached.
		this.drawerLayout.post(new DrawerToggleSyncRunnable(this));
	}
	
	/**
     * Listener to be notified when a drawer item is touched
     */
	public void setDrawerItemSelectedListener(DrawerItemSelectedListener listener) {
		// Only one listener is held. A second call replaces the first.
		this.drawerItemListener = listener;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Items are loaded before onCreateView runs initViews, so the adapters receive non-null
        // lists.
        loadItems();
        // Register for the notification requesting drawer refresh
        NotificationCenter.getInstance().addObserver("Notification_SuggestionEntriesUpdatedInPreferences", refreshRunnable);
	}

    /**
     * Load and configure the menu items
     */
    public void loadItems() {

        // Main items
        mainItems = new ArrayList<NavDrawerItem>();
        mainItems.add(new NavDrawerItem(getString(R.string.nav_item_home), R.mipmap.ic_launcher));
        mainItems.add(new NavDrawerItem(getString(R.string.nav_item_favorites), R.drawable.ic_favorites));
        mainItems.add(new NavDrawerItem(getString(R.string.nav_item_settings), R.drawable.ic_settings));
        mainItems.add(new NavDrawerItem(getString(R.string.shopping_list), R.drawable.ic_shopping_list));

        // Support items
        supportItems = new ArrayList<NavDrawerItem>();
        supportItems.add(new NavDrawerItem(getString(R.string.nav_item_support_stars), R.drawable.ic_rate));

        // Suggested items - built based on AppSuggestionEngine entries
        suggestedItems = AppSuggestionEngine.getInstance().getSuggestedApps();
    }

    /**
     * Callback for clicks on the items of a drawer section
     */
    public interface DrawerItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Forwards touches on a drawer list child to its click listener
     */
    static class DrawerRecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private DrawerItemClickListener clickListener;
        private GestureDetector gestureDetector;

        public DrawerRecyclerTouchListener(Context context, RecyclerView recyclerView, DrawerItemClickListener listener) {
            clickListener = listener;
            // The gesture listener also gets the RecyclerView and the click listener, which lets
            // it handle gestures other than taps.
            gestureDetector = new GestureDetector(context, new RecyclerLongPressListener(this, recyclerView, listener));
        }

        @Override
        public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {}

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
            // Fires only when the touch is over a child and the detector reports the event as a
            // completed gesture.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(event)) {
                clickListener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
            }
            // Always returns false, so scrolling and the child's own touch handling are never
            // intercepted.
            return false;
        }
    }
}
