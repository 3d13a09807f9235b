/*
 * Builds a Material alert dialog from the fragment's arguments. It reads the asset named by
 * "ARG_KEY_FILE" as UTF-8 HTML, turns it into spans, adds auto-detected links while keeping the
 * HTML's own URL spans, and shows the result under the "ARG_TITLE" title with an OK button. Once
 * onCreateDialog has built the dialog, onResume finds its message view and makes those links
 * clickable.
 */
package com.zalteria.app.aboutscreen;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.io.TextStreamsKt;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * {@link DialogFragment} que intenta leer un fichero de assets.
 */
public final class FileTextDialog extends DialogFragment {
    public static final int DEFAULT_INT = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        try {
            // This IllegalStateException is not an IOException, so the catch below does not handle
            // it and it reaches the caller.
            if (getActivity() == null) {
                throw new IllegalStateException("Activity cannot be null");
            }
            final BaseBundle info = requireArguments();
            // A missing "ARG_TITLE" argument gives a null title.
            final String title = info.getString("ARG_TITLE");
            final String fileName = info.getString("ARG_KEY_FILE", "");

            // The stream is not in the try-with-resources itself, but closing the
            // InputStreamReader wrapper also closes it.
            final InputStream mapFile = requireContext().getAssets()
                    .open(fileName);

            final SpannableString updated;
            try (final InputStreamReader isr = new InputStreamReader(mapFile, StandardCharsets.UTF_8);
                 final BufferedReader in = new BufferedReader(isr)) {
                // Reads the whole reader into one String, so the full asset is held in memory.
                final String htmlContent = TextStreamsKt.readText(in);
                // On API 24 and above, the two-argument fromHtml is used with legacy mode. Older
                // releases only have the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    updated = new SpannableString(Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    updated = new SpannableString(Html.fromHtml(htmlContent));
                }
            }
            // addLinks drops the links it did not find itself, so the HTML's own links are set again.
            final SpannableString anchored = new SpannableString(updated);
            Linkify.addLinks(updated, Linkify.ALL);
            // The copy was taken before addLinks, so it still holds the HTML's URLSpans. Each one
            // is re-set at its original start, end and flags.
            for (URLSpan span : anchored.getSpans(0, anchored.length(), URLSpan.class)) {
                updated.setSpan(span, anchored.getSpanStart(span), anchored.getSpanEnd(span), anchored.getSpanFlags(span));
            }

            final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireActivity());

            builder.setTitle(title);
            builder.setMessage(updated);
            // The listener does nothing, so the button press only dismisses the dialog.
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> { });

            return builder.create();
        } catch (IOException e) {
            // An IOException from opening or reading the asset propagates as-is, although onCreateDialog
            // declares no checked exception.
            throw sneakyThrow(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TextView textView = null;
        // The dialog or its message view may be absent, so each is checked before the movement
        // method is set.
        final Dialog dialog = getDialog();
        if (dialog != null) {
            textView = dialog.findViewById(android.R.id.message);
        }
        if (textView != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Rethrows a checked exception unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked at run time, so the original exception is thrown.
        // The RuntimeException return type only lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
