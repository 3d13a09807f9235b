/*
 * Shows a dialog that loads the address given in its arguments into a WebView, with a progress
 * bar, an OK button, and a neutral button that opens the same address in a browser. onCreateDialog
 * reads the arguments, builds the view and sets up the buttons. onStart runs after the dialog has
 * been created, and only then adds the icon to the neutral button.
 */
package com.zalteria.app.aboutscreen

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import app.defaultappmanager.pro.R

import webdialog.LicenseWebViewClient
import webdialog.NoOpClickListener
import webdialog.OpenLicenseListener
import webdialog.ProgressWebChromeClient

class WebViewDialog : DialogFragment() {
    companion object {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws if the fragment is not attached to an activity.
        val activity = activity ?: throw IllegalStateException("Activity cannot be null")
        // Throws if the dialog was shown without an arguments bundle.
        val arguments = requireArguments()
        val title = arguments.getString("ARG_TITLE")
        val keyFile = arguments.getString("ARG_KEY_FILE", "")
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_licenses, null)
        val progress = view.findViewById<ProgressBar>(R.id.progress)
        val webView = view.findViewById<WebView>(R.id.web_view)!!
        webView.settings.setSupportMultipleWindows(true)
        // Receives the progress bar and this fragment so page loading can be shown while the
        // dialog is open.
        webView.webChromeClient = ProgressWebChromeClient(webView, progress, this)
        webView.loadUrl(Uri.parse(keyFile).toString())
        webView.webViewClient = LicenseWebViewClient()
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(title)
        builder.setView(view)
        // The icon set in onStart goes beside the label.
        builder.setNeutralButton(R.string.open_in_browser, OpenLicenseListener(this, keyFile))
        builder.setPositiveButton(android.R.string.ok, NoOpClickListener)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        // The cast holds because onCreateDialog returns the dialog built by
        // MaterialAlertDialogBuilder, which is an AlertDialog.
        val dialog = dialog as AlertDialog
        val neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL)
        neutralButton.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_open_in_new_24), null, null, null,
        )
    }
}
