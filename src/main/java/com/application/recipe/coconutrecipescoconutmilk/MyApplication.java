/*
 * Keeps the process-wide application object. onCreate stores it in a static field and loads the
 * default shared preferences, which the adapters read through getInstance. It also creates a
 * single Volley request queue on first use: addToRequestQueue adds tagged requests to it and
 * cancelPendingRequests cancels them by tag. openSplash restarts the task at the splash screen.
 * The adapters check dataCache for null before they use it.
 */
package com.application.recipe.coconutrecipescoconutmilk;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.application.recipe.coconutrecipescoconutmilk.activity.SplashActivity;
import com.application.recipe.coconutrecipescoconutmilk.model.RecipeRepository;
import com.application.recipe.coconutrecipescoconutmilk.model.ShoppingListManager;

public class MyApplication extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null until the framework has created the
     * application.
     */
    private static MyApplication instance;
    private RequestQueue requestQueue;
    public RecipeRepository dataCache;
    public ShoppingListManager dataStore;
    public SharedPreferences preferences;
    public static final String TAG = MyApplication.class.getSimpleName();

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    public void openSplash(AppCompatActivity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK drops every activity already in the task, so the
        // splash screen becomes its only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    /**
     * The tag is what cancelPendingRequests later matches against. RecipesAdapter passes the
     * recipe id as text, e.g. "42".
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // The queue is only built on the first getRequestQueue call, so before any request has
        // been queued there is nothing to cancel.
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public RequestQueue getRequestQueue() {
        // The queue is created with the application context rather than an activity, so it is not
        // tied to any screen's lifetime.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // If loading the preferences throws, the error is only printed and preferences stays null
        // for every later reader.
        try {
            instance = this;
            preferences = PreferenceManager.getDefaultSharedPreferences(this);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
