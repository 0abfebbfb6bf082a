/*
 * Shows one recipe that arrives as a JSON string extra. It fills the header, the times, a checkbox
 * row per ingredient and a numbered row per instruction line, and wires buttons that open the
 * nutrition, extra-photo and full-image dialogs. The favorite menu item reads and flips the
 * favorite state held in the application's dataCache, and saves it after every flip. Each
 * ingredient checkbox starts checked when the application's dataStore already holds that
 * ingredient for this recipe. On API 21 and up, shared-element transitions use per-recipe
 * transition names. Below that, the image is scaled and moved from the bounds in the
 * VIEW_INFO_EXTRA bundle, and that animation is reversed before the screen closes.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.application.recipe.coconutrecipescoconutmilk.AppConstants;
import com.application.recipe.coconutrecipescoconutmilk.MyApplication;
import com.application.recipe.coconutrecipescoconutmilk.R;
import com.application.recipe.coconutrecipescoconutmilk.model.Recipe;
import com.application.recipe.coconutrecipescoconutmilk.model.RecipeRepository;
import com.application.recipe.coconutrecipescoconutmilk.util.ViewUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class RecipeDetailActivity extends AppCompatActivity {
    AdView adView;
    /**
     * Read from KEY_ID, falling back to 0, and used only to make the transition names unique per
     * recipe.
     */
    int recipeId;
    Recipe recipe;
    /**
     * Filled only when the recipe has an ingredient list, so it stays null for recipes without
     * one.
     */
    ArrayList<CheckBox> ingredientCheckBoxes;
    private Toolbar toolbar;
    /**
     * When true, removing the favorite here also refreshes the main list, so the recipe drops out
     * of the favorites results the user came from.
     */
    private boolean openedFromFavorites;
    private TextView titleView;
    ImageView imageView;
    private TextView servingsView;
    /**
     * The launching screen's view bounds, read only below API 21; it stays null on newer devices.
     */
    private Bundle viewInfoBundle;
    /**
     * Starts as an empty bundle so runExitAnimation always has one to read, even if
     * setInitialViewState never replaced it with measured bounds.
     */
    private Bundle viewBounds = new Bundle();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recipe_detail);

        adView = (AdView)findViewById(R.id.ad_view);
        AdRequest ad = new AdRequest.Builder().build();
        adView.loadAd(ad);
        adView.setAdListener(new AdVisibilityListener(this));

        //setup top bar
        toolbar = (Toolbar) findViewById(R.id.topbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        //read intent parameters
        openedFromFavorites = getIntent().getBooleanExtra("isfavorite",false);
        recipeId = getIntent().getIntExtra("KEY_ID", 0);
        recipe = Recipe.fromJsonString(getIntent().getStringExtra("KEY_SELECTED_RECIPE_STRING"));

        setTitle(recipe.name);
        // populateViews must run before setupTransitionNames, because the latter uses imageView,
        // titleView and servingsView, which are only looked up there.
        populateViews();
        setupTransitionNames();
    }

    private void setupTransitionNames(){

        // Names combine a fixed prefix with the id, e.g. id 42 gives "iconTransition42". The
        // framework pairs shared elements by these names, so they must equal the ones set on the
        // launching screen's views.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            imageView.setTransitionName("iconTransition"+recipeId);
            titleView.setTransitionName("titleTransition"+recipeId);
            servingsView.setTransitionName("servingsTransition"+recipeId);
        }else{

            // Below API 21 there are no shared-element transitions, so the start bounds come from
            // the intent and the animation is driven by hand.
            viewInfoBundle = getIntent().getBundleExtra("VIEW_INFO_EXTRA");

            // The pre-draw hook on the image view's tree observer defers the work until layout has
            // run, so measured bounds reflect the real size of the view.
            ViewTreeObserver observer = imageView.getViewTreeObserver();
            observer.addOnPreDrawListener(new LayoutPreDrawListener(this));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_recipe_detail,menu);
        try{
            // The favorite icon is assumed to be the first menu item. Any exception, including
            // from the cache lookup, is swallowed so the menu still shows with its default icon.
            if(MyApplication.getInstance().dataCache.isFavorite(recipe))
                menu.getItem(0).setIcon(R.mipmap.ic_favorite);
            else
                menu.getItem(0).setIcon(R.mipmap.ic_favorite_grey);
        }catch (Exception e){
            //do nothing
        }
        return true;
    }

    private void populateViews(){
        imageView = (ImageView)findViewById(R.id.imageView);
        // An image name of 3 characters or fewer counts as no image. For example, an empty name
        // leaves the layout's default image with no click listener.
        if(recipe.image.length() > 3){
            //present icon image view
            String imageUrlBase= "";
            // The site name picks which remote folder the icon comes from; the file name is
            // appended unchanged.
            if(recipe.siteName.equalsIgnoreCase(AppConstants.SiteConfig.SITE_NAME)) {
                imageUrlBase = "https://media.example/data/recipes/allrecipes/thumbs/";
            }else{
                imageUrlBase = "https://media.example/data/recipes/cookpad/icons???_thumbs/";
            }

            String iconUrl = imageUrlBase+recipe.image;
            RequestCreator iconRequest = Picasso.get().load(iconUrl);
            iconRequest.placeholder(R.mipmap.ic_launcher);
            iconRequest.into(imageView);
            imageView.setClickable(true);
            // The tag carries the bare file name rather than the full URL, since showImageDialog
            // builds both thumb and full URLs from it.
            imageView.setTag(recipe.image);
            imageView.setOnClickListener(new RecipeImageClickListener(this));
        }

        titleView = (TextView)findViewById(R.id.titleTextView);
        titleView.setText(recipe.name);
        TextView prepTimeView = (TextView)findViewById(R.id.prepTimeTextView);
        prepTimeView.setText(recipe.prepTime);
        TextView cookTimeView = (TextView)findViewById(R.id.cookTimeTextView);
        cookTimeView.setText(recipe.cookTime);
        TextView totalTimeView = (TextView)findViewById(R.id.totalTimeTextView);
        totalTimeView.setText(recipe.totalTime);
        TextView authorTextView = (TextView)findViewById(R.id.authorTextView);
        authorTextView.setText(getString(R.string.author)+" : "+recipe.author);
        TextView descriptionTextView = (TextView)findViewById(R.id.descriptionTextView);
        descriptionTextView.setText(recipe.description);

        servingsView = (TextView)findViewById(R.id.servingsTextView);
        // A count of 0 or less leaves the line blank; 4 shows the servings label followed by ":4".
        if(recipe.servings > 0) {
            servingsView.setText(getString(R.string.servings)+":"+recipe.servings);
        }else{
            servingsView.setText("");
        }

        //add ingredients
        if(recipe.ingredients != null) {
            // The add-all button is wired only inside this null check, so it has no listener when
            // the recipe lists no ingredients.
            Button allIngredientsButton = (Button) findViewById(R.id.addAllIngredientsButton);
            allIngredientsButton.setOnClickListener(new AddAllIngredientsListener(this));
            ingredientCheckBoxes = new ArrayList<CheckBox>();
            LinearLayout ingredientItemsLayout = (LinearLayout) findViewById(R.id.ingredientItemsLayout);
            for(String ingredient:recipe.ingredients){
                LinearLayout row = new LinearLayout(this);
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                // One params object is shared by the checkbox and the text of a row; both simply
                // wrap their content.
                LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                CheckBox checkBox = new CheckBox(this);
                checkBox.setLayoutParams(rowParams);
                checkBox.setPadding(5,5,5,5);
                // The ingredient text is stored under a dedicated tag id, so a click listener can
                // tell which ingredient the box belongs to without a position index.
                checkBox.setTag(R.id.my_ingredient_tag_id,ingredient);
                // The lookup is keyed by recipe.id from the parsed recipe, not by the intent's
                // recipeId.
                if(MyApplication.getInstance().dataStore.containsItem(recipe.id,ingredient))
                    checkBox.setChecked(true);
                else
                    checkBox.setChecked(false);
                checkBox.setOnClickListener(new IngredientCheckListener(this));
                ingredientCheckBoxes.add(checkBox);

                TextView ingredientTextView = new TextView(this);
                ingredientTextView.setLayoutParams(rowParams);
                ingredientTextView.setPadding(5,5,5,5);
                ingredientTextView.setText(ingredient);
                row.addView(checkBox);
                row.addView(ingredientTextView);
                ingredientItemsLayout.addView(row);
            }
        }

        //add instruction steps
        LinearLayout instructionItemLayout = (LinearLayout)findViewById(R.id.instructionItemsLayout);
        // Each newline-separated line becomes one numbered row. "Mix\nBake" gives rows 1 and 2; an
        // empty string still gives one row with blank text, because split returns a single empty
        // element.
        String[] instructions = recipe.instructions.split("\\n");
        for (int i=0;i<instructions.length;i++){
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            TextView stepIndexTextView = new TextView(this);
            stepIndexTextView.setLayoutParams(rowParams);
            stepIndexTextView.setPadding(10,10,10,10);
            // Steps are shown 1-based, so index 0 is labelled "1".
            stepIndexTextView.setText((i + 1) + "");

            TextView instructionTextView = new TextView(this);
            instructionTextView.setLayoutParams(rowParams);
            instructionTextView.setPadding(10,10,10,10);
            instructionTextView.setText(instructions[i]);

            row.addView(stepIndexTextView);
            row.addView(instructionTextView);
            instructionItemLayout.addView(row);
        }

        //add button listeners
        LinearLayout nutritionButton = (LinearLayout)findViewById(R.id.nutritionButtonLayout);
        nutritionButton.setClickable(true);
        nutritionButton.setOnClickListener(new NutritionClickListener(this));
        LinearLayout morePhotosButton = (LinearLayout)findViewById(R.id.morePhotosButtonLayout);
        morePhotosButton.setClickable(true);
        morePhotosButton.setOnClickListener(new MorePhotosClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){

            case R.id.share:
                shareRecipe();
                return true;
            case R.id.fav:
                toggleFavorite(item);
                return true;
            case android.R.id.home:
                // The Up arrow leaves the same way Back does, so the reverse transition or exit
                // animation plays either way.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    supportFinishAfterTransition();
                }else{
                    runExitAnimation();
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void toggleFavorite(MenuItem item){

        String message;
        RecipeRepository dataCache = MyApplication.getInstance().dataCache;
        // The cache is asked each time rather than trusting the icon, so the flip always matches
        // the stored state.
        if(dataCache.isFavorite(recipe)){
            //recipe is already favorite, request to remove
            dataCache.removeFavorite(recipe);
            item.setIcon(R.mipmap.ic_favorite_grey);
            message = "recipe removed from favorites";
            if(openedFromFavorites) MainActivity.getInstance().listFragment.refreshSearchResults();
        }else{
            dataCache.addFavorite(recipe);
            item.setIcon(R.mipmap.ic_favorite);
            message = "recipe addes to your favorites";
        }
        Toast t = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // Pushing the toast down by the status bar height keeps it just below the status bar in
        // the top-right corner.
        t.setGravity(Gravity.TOP | Gravity.RIGHT, 0, ViewUtils.getStatusBarHeight(this));
        t.show();
        // Favorites are persisted after every toggle, whether the recipe was added or removed.
        dataCache.saveFavorites();
    }

    // lets the image click listeners open the image dialog
    static void openImageDialog(RecipeDetailActivity activity, String imageFileName) {
        activity.showImageDialog(imageFileName);
    }

    final void showNutritionDialog(){
        // Each entry is "item > quantity". For example, "Fat > 10g" fills the two columns with
        // "Fat" and "10g", and an entry without " > " fills only the item column.
        String[] nutriList = recipe.nutrition;

        // A missing or empty list shows a toast and opens no dialog.
        if(nutriList == null || nutriList.length == 0){
            Toast.makeText(RecipeDetailActivity.this,R.string.no_nutrition_information,Toast.LENGTH_SHORT).show();
            return;
        }

        LinearLayout dialogLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.dialog_nutrition,null);
        TableLayout table = (TableLayout)dialogLayout.findViewById(R.id.table);

        //init list items
        for(String item:recipe.nutrition){
            String[] rowItems = item.split(" > ");
            View rowLayout = getLayoutInflater().inflate(R.layout.dialog_nutrition_row,null);
            //set text
            ((TextView)rowLayout.findViewById(R.id.itemTextView)).setText(rowItems[0]);
            if(rowItems.length > 1)
                ((TextView)rowLayout.findViewById(R.id.quantityTextView)).setText(rowItems[1]);
            table.addView(rowLayout);
        }

        Dialog dialog = new Dialog(RecipeDetailActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialogLayout);
        dialog.setCancelable(true);
        // The dialog is shown before the animations start, so they run on views that are already
        // attached.
        dialog.show();

        ImageView cancelButton = (ImageView)dialogLayout.findViewById(R.id.cancelImageView);
        cancelButton.setOnClickListener(new CancelDialogClickListener(this,dialog));

        //start animation
        Animation in = AnimationUtils.loadAnimation(this,android.R.anim.slide_in_left);
        table.startAnimation(in);
        cancelButton.startAnimation(AnimationUtils.loadAnimation(this,R.anim.push_down_in));
    }

    final void showMorePhotosDialog(){
        // Photo names are one comma-separated string; 3 characters or fewer count as no photos.
        if(recipe.photoFileNames == null || recipe.photoFileNames.length() <= 3){
            Toast.makeText(RecipeDetailActivity.this,R.string.no_more_photos,Toast.LENGTH_SHORT).show();
            return;
        }
        String[] fileList = recipe.photoFileNames.split(",");
        LinearLayout dialogLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.dialog_more_photots,null);
        TableLayout table = (TableLayout)dialogLayout.findViewById(R.id.table);

        //init list items
        for(int i=0;i<fileList.length;i+=2){
            View rowLayout = getLayoutInflater().inflate(R.layout.dialog_more_photos_row,null);
            {
                String imgFilename = fileList[i];
                String thumbUrl = "https://media.example/data/recipes/allrecipes/thumbs/"+imgFilename;
                ImageView imageView = (ImageView)rowLayout.findViewById(R.id.imageview1);
                RequestCreator picasso = Picasso.get().load(thumbUrl);
                picasso.placeholder(R.mipmap.ic_launcher);
                picasso.into(imageView);
                imageView.setClickable(true);
                imageView.setTag(imgFilename);
                imageView.setOnClickListener(new FirstPhotoClickListener(this));
            }
            if(i+1 < fileList.length){
                String imgFilename = fileList[i+1];
                String thumbUrl = "https://media.example/data/recipes/allrecipes/thumbs/"+imgFilename;
                ImageView imageView = (ImageView)rowLayout.findViewById(R.id.imageview2);
                RequestCreator picasso = Picasso.get().load(thumbUrl);
                picasso.placeholder(R.mipmap.ic_launcher);
                picasso.into(imageView);
                imageView.setClickable(true);
                imageView.setTag(imgFilename);
                imageView.setOnClickListener(new SecondPhotoClickListener(this));
            }
            table.addView(rowLayout);
        }

        // The light theme and match-parent params make the photo grid fill the screen.
        Dialog dialog = new Dialog(RecipeDetailActivity.this,android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.addContentView(dialogLayout,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(true);
        dialog.show();

        ImageView cancelButton = (ImageView)dialogLayout.findViewById(R.id.cancelImageView);
        cancelButton.setOnClickListener(new RecipeDetailDialogCancelListener(this,dialog));

        //start animation
        table.startAnimation(AnimationUtils.loadAnimation(this,android.R.anim.slide_in_left));
        cancelButton.startAnimation(AnimationUtils.loadAnimation(this,R.anim.push_down_in));
    }

    private void showImageDialog(String imageFileName) {
        try {
            // Any exception while building or showing the dialog is caught and ignored, so a
            // failure simply opens nothing.
            Dialog dlg = new Dialog(RecipeDetailActivity.this,android.R.style.Theme_Light);
            dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The transparent background leaves only the image visible over the dimmed screen.
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            String thumbUrl = "https://media.example/data/recipes/allrecipes/thumbs/" + imageFileName;
            String fullUrl = "https://media.example/data/recipes/allrecipes/full/" + imageFileName;

            ImageView imageView = new ImageView(RecipeDetailActivity.this);
            // The thumb URL is loaded first, so something appears quickly; fullUrl is handed to
            // the callback along with the same view.
            RequestCreator requestCreator = Picasso.get().load(thumbUrl);
            // try to load full image instead of the thumb
            requestCreator.into(imageView, new ImageLoadCallback(RecipeDetailActivity.this,fullUrl,imageView));
            imageView.setClickable(true);
            // Tapping the image closes the dialog, since it fills the whole window.
            imageView.setOnClickListener(new DismissDialogListener(this,dlg));
            dlg.addContentView(imageView,new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
            dlg.show();
        } catch (Exception e) {
        }
    }

    /**
     * Builds a plain-text summary: name, description, ingredients, steps split and numbered like
     * populateViews (first step "1. "), and finally a store link built from this app's package
     * name.
     */
    private void shareRecipe() {

        String title = "Recipe from " + getString(R.string.app_name);

        String info = "recipe name: " + recipe.name ;
        info += "\n\noverview:\n" + recipe.description;

        info += "\n\ningredients:\n";
        // The ingredients heading is written even when the list is null; only the items are
        // skipped.
        if (recipe.ingredients != null) {
            for (String ingredient:recipe.ingredients) {
                info += "\n"+ingredient;
            }
        }
        info += "\n\ninstructions:\n";
        String[] steps = recipe.instructions.split("\\n");
        int i = 0;
        for (String step:steps) {
            i++;
            info += "\n"+i+". "+step;
        }
        info += "\n\nfor more recipes install:"+"\nhttps://play.google.com/store/apps/details?id="+getPackageName();

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        shareIntent.putExtra(Intent.EXTRA_TEXT, info);

        // A chooser lets the user pick the target app for the ACTION_SEND text.
        startActivity(Intent.createChooser(shareIntent, "Share Using:"));
    }

    @Override
    public void onBackPressed() {
        // Each branch closes the activity itself: after the transition, or in the exit animation's
        // end action.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            supportFinishAfterTransition();
        }else{
            runExitAnimation();
        }
    }

    /**
     * Must run after layout: it measures the image's current bounds into viewBounds, then derives
     * the start scale and offset from the caller's bundle against them. runExitAnimation reuses
     * the stored bounds to animate back.
     */
    final void setInitialViewState(){
        viewBounds = ViewUtils.getViewBounds(imageView);

        float scaleWidth = ViewUtils.getAnimatedFloat(viewInfoBundle,viewBounds, "view_w");
        float scaleHeight = ViewUtils.getAnimatedFloat(viewInfoBundle,viewBounds, "view_h");
        int x = ViewUtils.getAnimatedInt(viewInfoBundle,viewBounds,"view_x");
        int y = ViewUtils.getAnimatedInt(viewInfoBundle,viewBounds,"view_y");

        // Applying the start values immediately makes the image appear at the caller's position
        // and size before it animates to its natural place.
        imageView.setScaleX(scaleWidth);
        imageView.setScaleY(scaleHeight);
        imageView.setTranslationX(x);
        imageView.setTranslationY(y);
    }

    final void runEnterAnimation(){
        // The view is made visible here, then animated over 120 ms back to scale 1 and zero
        // translation, its layout position.
        imageView.setVisibility(View.VISIBLE);
        imageView.animate().setDuration(120L).setInterpolator(AppConstants.SHARED_INTERPOLATOR)
                .scaleX(1.0f)
                .scaleY(1.0f)
                .translationX(0)
                .translationY(0)
                .start();
    }

    private void runExitAnimation(){
        // The same values as setInitialViewState, so the exit retraces the entry path in reverse.
        float scaleWidth = ViewUtils.getAnimatedFloat(viewInfoBundle,viewBounds, "view_w");
        float scaleHeight = ViewUtils.getAnimatedFloat(viewInfoBundle,viewBounds, "view_h");
        int x = ViewUtils.getAnimatedInt(viewInfoBundle,viewBounds,"view_x");
        int y = ViewUtils.getAnimatedInt(viewInfoBundle,viewBounds,"view_y");



        // The end action runs only once the 120 ms animation completes, so the screen does not
        // close mid-animation.
        imageView.animate().setDuration(120L).setInterpolator(AppConstants.SHARED_INTERPOLATOR)
                .scaleX(scaleWidth)
                .scaleY(scaleHeight)
                .translationX(x)
                .translationY(y)
                .withEndAction(new FinishActivityRunnable(this))
                .start();
    }
}
