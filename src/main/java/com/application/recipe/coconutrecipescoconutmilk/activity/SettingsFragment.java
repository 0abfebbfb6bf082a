/*
 * Builds the settings screen once: it shows the installed version, opens an email chooser from the
 * feedback row, and shows a privacy dialog from the privacy link. The dialog loads an HTML asset
 * through readStream, puts the app name in place of its placeholder, and shows the result in a
 * WebView. The inflated view is kept across onCreateView calls and detached from its parent in
 * onDestroyView so it can be reused.
 */
package com.application.recipe.coconutrecipescoconutmilk.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.application.recipe.coconutrecipescoconutmilk.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SettingsFragment extends Fragment {

    private View rootView = null;
    private TextView versionTextView;
    private TextView privacyTextView;
    private LinearLayout feedbackLayout;

    final void showPrivacyPolicy() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setTitle(this.getString(R.string.privacy_policy));
        WebView webView = new WebView(getActivity());
        AssetManager am = getActivity().getAssets();
        try {
            // If opening or reading the asset fails, the stack trace is printed and the dialog
            // still opens with an empty WebView.
            InputStream inputStream = am.open("privacy.html");
            String data = readStream(inputStream);
            // String.replace swaps every "$$", so "Welcome to $$" becomes "Welcome to " followed
            // by the app name.
            data = data.replace("$$", this.getString(R.string.app_name));
            webView.loadData(data, "text/html", "utf-8");
        } catch (IOException e) {
            e.printStackTrace();
        }

        dialogBuilder.setView(webView);
        dialogBuilder.setNegativeButton("Close", new PrivacyDialogCloseListener(this));
        dialogBuilder.show();
    }
    /**
     * Reads the whole stream as text and returns it, or "" for a null stream. Each line keeps a
     * line break after it. The reader is closed in the finally block, which also closes the
     * stream.
     */
    private String readStream(InputStream inputStream) {
        String result = "";
        if (null != inputStream) {
            StringBuilder sbuilder = new StringBuilder();
            BufferedReader reader = null;
            try {
                // InputStreamReader without a charset decodes with the platform default.
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while (((line = reader.readLine()) != null)) {
                    // readLine drops line terminators, so '\n' is appended to each line; "a\r\nb"
                    // is returned as "a\nb\n".
                    sbuilder.append(line).append('\n');
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (null != reader) {
                        reader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // After a read error, the text read up to that point is still returned.
            result = sbuilder.toString();

        }
        return result;
    }

    private void setListeners() {
        feedbackLayout.setOnClickListener(new FeedbackClickListener(this));
        privacyTextView.setOnClickListener(new PrivacyPolicyClickListener(this));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_settings, container, false);

            versionTextView = rootView.findViewById(R.id.versionNameTextView);
            String versionName = "1.0";
            try {
                // Reads versionName from the installed package; on NameNotFoundException the "1.0"
                // default stays.
                versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            versionTextView.setText(versionName);


            privacyTextView = rootView.findViewById(R.id.privacyTextView);

            feedbackLayout = rootView.findViewById(R.id.feedbackLayout);

            // Runs after both views are found, because the listeners are attached to them.
            setListeners();
        }


        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (rootView != null) {
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                // Detaching lets the kept rootView be returned and added to a new container next
                // time.
                parentViewGroup.removeView(rootView);
            }
        }
        super.onDestroyView();
    }

    public void sendFeedbackEmail() {
        // Create the message
        String recipient = "feedback@recipes.example";
        // With app name X, the subject is "FEED_BACK_X".
        String subject = "FEED_BACK_" + this.getString(R.string.app_name);

        // ACTION_SENDTO with a mailto URI limits the choices to apps that handle mailto links.
        Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + recipient));
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, "please write your valuable feedback here!\n");
        // The chooser asks every time instead of using a default app.
        this.startActivity(Intent.createChooser(email, "Send email via.."));
    }
}
