/*
 * Stand-in for Google Mobile Ads, which is not served here: the real package and class names,
 * only the members the app calls. No ad is ever filled or shown.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // Calls back at once, unlike the asynchronous real SDK.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
