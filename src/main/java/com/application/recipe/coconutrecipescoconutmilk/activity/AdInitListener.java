package com.application.recipe.coconutrecipescoconutmilk.activity;

import com.google.android.gms.ads.e.b_2;
import com.google.android.gms.ads.e.c_2;

class AdInitListener implements c_2 {

    final SplashActivity.SplashLoadTask loader;

    AdInitListener(SplashActivity.SplashLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void a(b_2 initializationStatus) {

    }
}
