package com.application.recipe.coconutrecipescoconutmilk;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;
import com.application.recipe.coconutrecipescoconutmilk.activity.SplashActivity;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/**
 * The host's part of a start under Robolectric: what the phone does and Robolectric doesn't.
 */
public class AppHost {

    /** Creates each content provider of the manifest, as a phone does at start. */
    @SuppressWarnings("unchecked")
    public static void createProviders() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
        }
    }

    /** Launches SplashActivity, lets its load task finish and follows it to MainActivity. */
    public static MainActivity start() throws Exception {
        createProviders();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    /** Idles the main looper until the condition holds (at most about ten seconds). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
