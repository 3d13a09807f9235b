package webdialog

import android.webkit.WebViewClient

/** With a client set, links tapped in the dialog's page load in the same WebView. */
class LicenseWebViewClient : WebViewClient()
