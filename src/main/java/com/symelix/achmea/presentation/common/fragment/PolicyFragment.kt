/*
 * Shows a web page in a fragment whose layout root is a single WebView. createBinding inflates
 * that view and wraps it in the binding, and bindViewBinding then loads a fixed page into the
 * binding's secondaryWebView with JavaScript and DOM storage on. Page callbacks go to an injected
 * client.
 */
package com.symelix.achmea.presentation.common.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DualWebViewBinding
import javax.inject.Inject
import nl.paxx.zcnvervoer.R
import webview.loading.LoadingWebViewClient

@AndroidEntryPoint
class PolicyFragment : Hilt_PolicyFragment<DualWebViewBinding>() {

    /**
     * Hilt sets this field when the fragment attaches, so it is ready by the time bindViewBinding
     * hands it to the WebView.
     */
    @Inject
    lateinit var loadingObserverWebViewClient: LoadingWebViewClient

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DualWebViewBinding {
        // The root of fragment_policy must itself be a WebView, or this cast throws
        // ClassCastException.
        return DualWebViewBinding(inflater.inflate(R.layout.fragment_policy, container, false) as WebView)
    }

    @Suppress("SetJavaScriptEnabled")
    override fun bindViewBinding(binding: DualWebViewBinding) {
        binding.secondaryWebView.apply {
            loadUrl("https://www.operator.example/privacy-policy/")
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = loadingObserverWebViewClient
        }
    }
}
