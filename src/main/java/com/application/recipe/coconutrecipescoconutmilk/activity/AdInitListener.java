/*
 * Receives the Mobile Ads initialization-complete callback registered from SplashLoadTask and
 * holds a reference to that task; the callback leaves the reported status unread.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

class AdInitListener implements OnInitializationCompleteListener {

    /**
     * Task passed in by the splash loader when it calls MobileAds.initialize.
     */
    final SplashActivity.SplashLoadTask loader;

    AdInitListener(SplashActivity.SplashLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {

    }
}
