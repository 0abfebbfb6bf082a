package com.application.recipe.coconutrecipescoconutmilk.util;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.application.recipe.coconutrecipescoconutmilk.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads bundled assets, tells phones from tablets, and measures views for the enter and exit
 * animations.
 */
public class ViewUtils {

    /**
     * Reads a bundled asset of the app as UTF-8 text; an asset that can't be read gives "".
     */
    public static String readText(String assetPath) {
        try (InputStream in = MyApplication.getInstance().getAssets().open(assetPath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Stops when read returns -1 at the end. The buffer is never empty, so a read of 0
            // does not occur.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            // Bytes are decoded once at the end, so a multibyte character split across reads stays
            // whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            // Callers get "" rather than null, so a missing asset needs no null check.
            return "";
        }
    }

    // A smallest width of 600dp and up is a tablet.
    public static boolean isTablet(Context context) {
        // Example: 411x891dp gives 411, a phone; 800x1280dp gives 800, a tablet.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static boolean isSmartPhone(Context context) {
        return !isTablet(context);
    }

    /**
     * The view's position on screen and its size, under view_x, view_y, view_w and view_h.
     */
    public static Bundle getViewInfo(View view) {
        int[] location = new int[2];
        // Position is in screen pixels and includes the status bar. Width and height are zero
        // before layout.
        view.getLocationOnScreen(location);
        Bundle bundle = new Bundle();
        bundle.putInt("view_x", location[0]);
        bundle.putInt("view_y", location[1]);
        bundle.putInt("view_w", view.getWidth());
        bundle.putInt("view_h", view.getHeight());
        return bundle;
    }

    public static Bundle getViewBounds(View view) {
        return getViewInfo(view);
    }

    // The scale that takes the "to" size of the key to its "from" size.
    public static float getAnimatedFloat(Bundle from, Bundle to, String key) {
        // Example: from width 200 and to width 400 give 0.5. A zero "to" value gives Infinity or
        // NaN, not an exception.
        return from.getInt(key) / (float) to.getInt(key);
    }

    // The offset from the "to" position of the key to its "from" position.
    public static int getAnimatedInt(Bundle from, Bundle to, String key) {
        // Example: from x 100 and to x 40 give 60.
        return from.getInt(key) - to.getInt(key);
    }

    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimen, and the height is then 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
