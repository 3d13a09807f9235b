/*
 * Shows the page named by the fragment arguments in a WebView inside a Material alert dialog,
 * titled from the same arguments. onCreateDialog inflates the layout and gives the WebView a
 * progress-reporting chrome client and a LicenseWebViewClient. It then adds a neutral button
 * backed by OpenLicenseListener with the same URL and an OK button whose listener does nothing.
 * onResume runs after the dialog has been shown and adds a drawable to the neutral button, which
 * cannot be done while the dialog is being built.
 */
package com.garvelor.app.aboutscreen

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.defaultappmanager.pro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import webdialog.NoOpClickListener
import webdialog.LicenseWebViewClient
import webdialog.OpenLicenseListener
import webdialog.ProgressWebChromeClient

class WebViewDialog : DialogFragment() {

    @Suppress("USE_PROPERTY_ACCESS_SYNTAX")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity: Activity? = getActivity()
        if (activity != null) {
            val bundle = requireArguments()
            val title = bundle.getString("ARG_TITLE")
            // The default of "" keeps url a non-null String for both Uri.parse and the
            // neutral-button listener when the argument is absent.
            val url = bundle.getString("ARG_KEY_FILE", "")

            // Inflated with no parent because the builder attaches the view later through setView.
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_licenses, null)
            val progressBar = view.findViewById<ProgressBar>(R.id.progress)
            val webView = view.findViewById<WebView>(R.id.web_view) as WebView
            webView.settings.setSupportMultipleWindows(true)
            webView.webChromeClient = ProgressWebChromeClient(webView, progressBar, this)
            webView.loadUrl(Uri.parse(url).toString())
            webView.webViewClient = LicenseWebViewClient()

            val dialog = MaterialAlertDialogBuilder(requireActivity())
            dialog.setTitle(title)
            dialog.setView(view)

            val openUrlInBrowser: DialogInterface.OnClickListener = OpenLicenseListener(this, url)
            // AlertDialog buttons dismiss the dialog after their listener runs, so a listener that
            // does nothing still closes it.
            val dismiss: DialogInterface.OnClickListener = NoOpClickListener
            // onResume gives the button an icon beside its label.
            dialog.setNeutralButton(R.string.open_in_browser, openUrlInBrowser)
            dialog.setPositiveButton(android.R.string.ok, dismiss)

            return dialog.create()
        } else {
            // getActivity returns null while the fragment is not attached, and no dialog can be
            // built then.
            throw IllegalStateException("Activity cannot be null")
        }
    }

    @Suppress("USE_PROPERTY_ACCESS_SYNTAX")
    override fun onResume() {
        super.onResume()
        // The cast holds because onCreateDialog returns the builder's AlertDialog. getButton
        // returns a button only once the dialog has been shown, which has happened by onResume.
        val ad = dialog as AlertDialog
        val button = ad.getButton(AlertDialog.BUTTON_NEUTRAL)
        // Places the drawable at the start of the button, before its label.
        button.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_open_in_new_24), null, null, null
        )

    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
