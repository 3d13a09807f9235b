/*
 * Drives an optional progress bar from the WebView's load progress and sends links that ask for a
 * new window to a browser app.
 */
package webdialog

import android.content.Intent
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment

/** Shows the page's loading progress; a link that asks for a new window opens in a browser. */
class ProgressWebChromeClient(
    private val webView: WebView,
    private val progress: ProgressBar?,
    private val fragment: Fragment,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        progress?.progress = newProgress
        // Any value under 100 shows the bar, for example 40; at 100 the bar is hidden.
        progress?.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        // Reads the link from the held webView, and with no link nothing opens; returning false
        // tells the WebView that no window was created.
        val url = webView.hitTestResult.extra ?: return false
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        return false
    }
}
