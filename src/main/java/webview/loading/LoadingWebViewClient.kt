/*
 * Reports each WebView page start and finish to a WebLoadingTracker, after the default
 * WebViewClient handling, so the tracker can count pages still loading.
 */
package webview.loading

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

class LoadingWebViewClient(private val loadingTracker: WebLoadingTracker) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        loadingTracker.onRequestFinished()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingTracker.onRequestStarted()
    }
}
