/*
 * Shows the recipes of the current category inside a layout with a banner ad and a toolbar whose
 * Up arrow is enabled. On API 21 and up, the whole content root gets a transition name built from
 * the current category id. Below that, the content root is scaled and moved from the bounds in the
 * VIEW_INFO_EXTRA bundle after layout, and the animation is reversed before the screen closes.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.application.recipe.coconutrecipescoconutmilk.AppConstants;
import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.util.ViewUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class RecipeListActivity extends AppCompatActivity{
    AdView adView;
    /**
     * The window's content view, so the whole screen, not one image, grows from and shrinks back
     * to the tapped category.
     */
    View rootView;
    private Toolbar toolbar;
    private Bundle viewInfoBundle;
    /**
     * Starts empty so the exit animation has a bundle to read even if bounds were never measured.
     */
    private Bundle viewBounds = new Bundle();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_list);

        adView = (AdView)findViewById(R.id.ad_view);
        AdRequest ad = new AdRequest.Builder().build();
        adView.loadAd(ad);
        adView.setAdListener(new RecipeListAdListener(this));

        //setup top bar
        toolbar = (Toolbar) findViewById(R.id.topbar);
        setSupportActionBar(toolbar);
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        rootView = findViewById(android.R.id.content);
        setupTransitionName();
    }

    private void setupTransitionName(){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // The name must equal the one on the tapped category view, so it comes from the
            // cache's current category id, e.g. id 7 gives "categoryTransition7".
            rootView.setTransitionName("categoryTransition"+ MyApplication.getInstance().dataCache.getCurrentCategory().id);
        }else{
            // Below API 21 the start bounds come from the intent, and the pre-draw hook waits
            // until the root has been laid out.
            viewInfoBundle = getIntent().getBundleExtra("VIEW_INFO_EXTRA");
            ViewTreeObserver observer = rootView.getViewTreeObserver();
            observer.addOnPreDrawListener(new RecipeListPreDrawListener(this));
        }
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like Back so the reverse animation always plays.
        if(item.getItemId() == android.R.id.home){
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                supportFinishAfterTransition();
            }else{
                runExitAnimation();
            }
            return true;
        }else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            supportFinishAfterTransition();
        }else{
            runExitAnimation();
        }
    }

    final void setInitialViewState(){
        // Needs the laid-out root, so it only makes sense after layout; the measured bounds are
        // kept for the exit animation.
        viewBounds = ViewUtils.getViewBounds(rootView);

        float scaleWidth = ViewUtils.getAnimatedFloat(viewInfoBundle,viewBounds, "view_w");
        float scaleHeight = ViewUtils.getAnimatedFloat(viewInfoBundle,viewBounds, "view_h");
        int x = ViewUtils.getAnimatedInt(viewInfoBundle,viewBounds,"view_x");
        int y = ViewUtils.getAnimatedInt(viewInfoBundle,viewBounds,"view_y");

        rootView.setScaleX(scaleWidth);
        rootView.setScaleY(scaleHeight);
        rootView.setTranslationX(x);
        rootView.setTranslationY(y);
    }

    final void runEnterAnimation(){

        // The root is made visible and animated over 120 ms back to its natural scale and
        // position.
        rootView.setVisibility(View.VISIBLE);
        rootView.animate().setDuration(120L).setInterpolator(AppConstants.SHARED_INTERPOLATOR)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .translationX(0)
                .translationY(0)
                .start();
    }

    private void runExitAnimation(){
        float scaleWidth = ViewUtils.getAnimatedFloat(viewInfoBundle,viewBounds, "view_w");
        float scaleHeight = ViewUtils.getAnimatedFloat(viewInfoBundle,viewBounds, "view_h");
        int x = ViewUtils.getAnimatedInt(viewInfoBundle,viewBounds,"view_x");
        int y = ViewUtils.getAnimatedInt(viewInfoBundle,viewBounds,"view_y");



        // The end action runs only after the 120 ms shrink completes, so the screen does not
        // vanish mid-animation.
        rootView.animate().setDuration(120L).setInterpolator(AppConstants.SHARED_INTERPOLATOR)
                .scaleX(scaleWidth)
                .scaleY(scaleHeight)
                .translationX(x)
                .translationY(y)
                .withEndAction(new RecipeListFinishRunnable(this))
                .start();
    }
}
