/*
 * Shows an alert with a title, a message and a Retry button for the two ways a recipe request can
 * fail. Both public methods differ only in their text and share one builder path.
 */
package com.application.recipe.coconutrecipescoconutmilk.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Error dialogs for a failed recipe request; Retry calls the given listener.
 */
public class DialogUtils {

    public static void showNetworkError(Activity activity, DialogInterface.OnClickListener retryListener) {
        showError(activity, "Network error", "Could not reach the recipe server. Check your connection.", retryListener);
    }

    public static void showServerError(Activity activity, DialogInterface.OnClickListener retryListener) {
        showError(activity, "Server error", "The recipe server could not send this recipe.", retryListener);
    }

    private static void showError(Activity activity, String title, String message, DialogInterface.OnClickListener retryListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        // Only a positive button is set, so Retry is the one action, and the listener decides what
        // a retry does.
        builder.setPositiveButton("Retry", retryListener);
        builder.show();
    }
}
