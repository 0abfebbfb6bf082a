/*
 * Stand-in for Google Mobile Ads, which is not served here: the real package and class names,
 * only the members the app calls. No ad is ever filled or shown.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
