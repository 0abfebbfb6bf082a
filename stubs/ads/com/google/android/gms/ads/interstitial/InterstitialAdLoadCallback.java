/*
 * Stand-in for Google Mobile Ads, which is not served here: the real package and class names,
 * only the members the app calls. No ad is ever filled or shown.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
