/*
 * Checks the settings page in MainActivity. The page is opened through the drawer helper in
 * ShoppingListPageTest, and the test reads the version text. It then opens the privacy dialog and
 * compares the HTML its WebView loaded with the asset file, where "$$" is replaced by the app
 * name. After closing the dialog, it taps feedback and checks that a chooser wraps a mailto SENDTO
 * intent whose subject names the app.
 */
package com.application.recipe.coconutrecipescoconutmilk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.application.recipe.coconutrecipescoconutmilk.activity.MainActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsPageTest {

    @Test
    public void settingsShowVersionPrivacyPolicyAndFeedbackMail() throws Exception {
        MainActivity main = AppHost.start();
        ShoppingListPageTest.showPage(main, R.string.nav_item_settings);
        assertEquals("1.2", ((TextView) main.findViewById(R.id.versionNameTextView)).getText().toString());

        main.findViewById(R.id.privacyTextView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Privacy policy", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        // The WebView is found by position as the first child of the dialog's custom frame, so the
        // dialog must place it there.
        WebView web = (WebView) ((ViewGroup) dialog.findViewById(R.id.custom)).getChildAt(0);
        // A relative path resolves against the working directory, so the test must run from the
        // module folder.
        String html = new String(Files.readAllBytes(Paths.get("src/main/assets/privacy.html")), StandardCharsets.UTF_8);
        // This confirms the asset still has the placeholder and a line break, so the next check
        // proves both the substitution and that the text, newlines included, reaches the WebView
        // unchanged.
        assertTrue(html.contains("$$") && html.contains("use\nthe app"));
        // Robolectric records the data string of the WebView's last loadData call.
        assertEquals(html.replace("$$", "Coconut Recipes"), shadowOf(web).getLastLoadData().data);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the queued dismissal work before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        main.findViewById(R.id.feedbackLayout).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent travels nested inside the chooser as its EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).contains("Coconut Recipes"));
    }
}
