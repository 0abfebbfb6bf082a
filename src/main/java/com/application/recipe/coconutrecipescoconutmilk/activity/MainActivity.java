/*
 * Hosts the navigation drawer and swaps one of four fragments, built once in onCreate, into the
 * content container. onCreate wires the drawer fragment with this activity as its selection
 * listener, then shows home by sending a made-up home item through the same title-matching path
 * the drawer uses. Drawer selections are dispatched by section: main items map to fragments by
 * title, while the support item and suggested apps open store pages. Back closes the drawer,
 * returns to home, or on home shows the interstitial if the field is set and asks to quit.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.DrawerItem;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.NavDrawerItem;
import com.application.recipe.coconutrecipescoconutmilk.model.drawer.SuggestedAppItem;
import com.application.recipe.coconutrecipescoconutmilk.util.AppInitializer;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Main controlling activity for the app, responsible for managing the drawer, navigation and embedded fragment hosting.
 */
public class MainActivity extends AppCompatActivity implements FragmentDrawer.DrawerItemSelectedListener {

	public static final String TAG = "MainActivity";
    private Toolbar toolbar;
    private FragmentDrawer drawerFragment;
    private CategoryFragment homeFragment;
    public RecipeListFragment listFragment;
    private Fragment settingsFragment;
    private Fragment shoppingFragment;
    /**
     * Static reference to the most recently created activity, set in onCreate and read through
     * getInstance.
     */
    private static MainActivity instance;
    InterstitialAd interstitialAd;

	/**
	 * Identify the menu drawer section that was selected
	 * and trigger any navigation to the desired page within the app.
	 */
	@Override
	public void onDrawerItemSelected(FragmentDrawer.DrawerSection drawerSection, DrawerItem menuItem) {
		switch (drawerSection){
		// Each cast relies on the drawer sending item types that match the section: a SuggestedApp
		// selection must carry a SuggestedAppItem, the other two a NavDrawerItem.
		case Main: 			navigateToMainItem((NavDrawerItem)menuItem); break;
		case Support: 		openSupportApp((NavDrawerItem)menuItem); break;
		case SuggestedApp: 	openSuggestedApp((SuggestedAppItem)menuItem); break;
		}
	}
	
	/**
	 * Navigate to the fragment associated with the menu item selected
	 */
	private void navigateToMainItem(NavDrawerItem item) {
		Fragment fragment=null;
		String title="";
		
		// Items are matched by comparing their title with the localized string resources, so a
		// title matching none of the four leaves fragment null and nothing is shown; home shows
		// the app name rather than the item title.
		if (item.title.equals(getString(R.string.nav_item_home))) { fragment = homeFragment; title = getString(R.string.app_name); }
		else if (item.title.equals(getString(R.string.nav_item_favorites))) { fragment = listFragment; title=item.title; }
		else if (item.title.equals(getString(R.string.nav_item_settings))) { fragment = settingsFragment; title=item.title; }
		else if (item.title.equals(getString(R.string.shopping_list))) { fragment = shoppingFragment; title=item.title; }
		
		if (fragment!=null) {
			showFragment(fragment, title);
		}
	}
	
	/**
	 * Open an app in market 
	 */
	private void openSuggestedApp(SuggestedAppItem item) {
		openMarket(item.packageName);
	}

	/**
	 * Open Support apps on market 
	 */
	private void openSupportApp(NavDrawerItem item) {
		// Unlike the main items, this match ignores case; the stars item opens this app's own
		// store page.
		if (item.title.equalsIgnoreCase(getString(R.string.nav_item_support_stars))) {
			openMarket(getPackageName());
		}		
	}
	
    public static synchronized MainActivity getInstance() {
        return instance;
    }

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The ad unit id comes from a string resource, and the load result goes to
        // InterstitialAdListener with this activity.
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_recipeslist_id), adRequest, new InterstitialAdListener(this));
    }
	
    public void showFragment(Fragment fragment, String title) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whatever fragment is in container_body; the same fragment instances are
        // reused on each switch.
        ft.replace(R.id.container_body, fragment);
        ft.commit();
        if (getSupportActionBar()!=null) {
        	getSupportActionBar().setTitle(title);
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_main);
		AppInitializer.init(this);

        // Assigned after setContentView and AppInitializer.init, so getInstance returns null until
        // the first onCreate reaches this line.
        instance = this;
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar()!=null) {
        	getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // The drawer fragment must already be declared in activity_main under this id; setUp
        // reuses the same id to find its container view.
        drawerFragment = (FragmentDrawer)getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        drawerFragment.setDrawerItemSelectedListener(this);
        
        homeFragment = new CategoryFragment();
        listFragment = new RecipeListFragment();
        // Set before the fragment is ever shown, so the list fragment starts in favorites-only
        // mode.
        listFragment.showFavoritesOnly=true;
        settingsFragment = new SettingsFragment();
        shoppingFragment = new ShoppingListFragment();
        
        // The synthetic item's title is the nav_item_home string, so navigateToMainItem takes its
        // first branch and shows homeFragment under the app name.
        navigateToMainItem(new NavDrawerItem(getString(R.string.nav_item_home), R.mipmap.ic_launcher));

        // Load up ads
        loadInterstitialAd();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
        // If drawerFragment.isVisible() holds, Back only acts on the drawer layout and goes no further.
        if (drawerFragment.isVisible()) {
			drawerFragment.drawerLayout.closeDrawers();
		}else{
            if (!homeFragment.isVisible()) {
                showFragment(homeFragment, getString(R.string.app_name));
            }
            else {
                // The interstitial is shown before the quit dialog is built, so both are requested
                // in the same Back press.
                if (interstitialAd!=null) {
                    interstitialAd.show(this);
                }
                showQuitDialog();
            }
		}
	}

	public void showQuitDialog(){
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setTitle("Quit Application");
		builder.setMessage("Are you sure you want to quit?");
		// OK and Cancel are handled by ExitDialogListener and CancelDialogListener, each given
		// this activity.
		builder.setPositiveButton("OK", new ExitDialogListener(this));
		builder.setNegativeButton("Cancel", new CancelDialogListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

    public void openMarket(String pkg) {
        try {
            Intent marketAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
            startActivity(marketAppIntent);
        } catch (ActivityNotFoundException ex) {
            Intent appWebStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
            startActivity(appWebStoreIntent);
        }
    }

}
