/*
 * Tests the about-screen dialogs. Each is shown in a fresh AppCompatActivity with a title argument
 * and a file argument. show sets both arguments, waits for the fragment transaction and checks the
 * title. The two WebViewDialog classes must load the URL into their WebView and open it in a
 * browser from the neutral button. FileTextDialog must render an asset as text with a clickable
 * license link.
 */
package com.zalteria.app.aboutscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.defaultappmanager.pro.R;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

    private static final String URL = "https://www.apache.org/licenses/LICENSE-2.0";

    /** Shows the dialog in a host activity with a title and a file argument. */
    private static AlertDialog show(DialogFragment fragment, String file) {
        Bundle args = new Bundle();
        args.putString("ARG_TITLE", "Licenses");
        args.putString("ARG_KEY_FILE", file);
        fragment.setArguments(args);
        // Each call builds its own host activity, so dialogs from earlier calls do not share a
        // fragment manager.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment.show(host.getSupportFragmentManager(), "dialog");
        // DialogFragment.show commits its transaction asynchronously; idling runs it so the dialog
        // exists before getLatestDialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // appcompat's alert layout puts the title in this view.
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Licenses", title.getText().toString());
        return dialog;
    }

    private static void assertShowsPageAndOpensItInBrowser(DialogFragment fragment) {
        AlertDialog dialog = show(fragment, URL);
        WebView webView = dialog.findViewById(R.id.web_view);
        // The shadow records the last URL passed to the WebView, so the dialog must have loaded
        // the file argument itself.
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Application app = RuntimeEnvironment.getApplication();
        // The view intent is read from the application's shadow, which records the start made from
        // the dialog's context.
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(URL, view.getDataString());
    }

    @Test
    public void webViewDialogShowsPageAndOpensItInBrowser() {
        assertShowsPageAndOpensItInBrowser(new WebViewDialog());
    }

    @Test
    public void olderWebViewDialogShowsPageAndOpensItInBrowser() {
        // The same-named class in this package is used unqualified above; this one is named in
        // full.
        assertShowsPageAndOpensItInBrowser(new com.garvelor.app.aboutscreen.WebViewDialog());
    }

    @Test
    public void fileTextDialogShowsAssetWithClickableLink() {
        AlertDialog dialog = show(new FileTextDialog(), "licenses.html");

        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().contains("Apache License 2.0"));
        // Collects every URL span across the whole message; the first one must point at the
        // license page.
        URLSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), URLSpan.class);
        assertEquals(URL, links[0].getURL());
        // Without LinkMovementMethod the spans would render but taps would not reach them.
        assertTrue(message.getMovementMethod() instanceof LinkMovementMethod);
    }
}
