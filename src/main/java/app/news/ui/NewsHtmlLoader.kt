/*
 * Shows a news model's HTML content in the binding's WebView. A null model leaves the view
 * unchanged.
 */
package app.news.ui

import app.databinding.NewsBinding
import app.functions.Function1
import app.news2.NewsModel

internal class NewsHtmlLoader(private val binding: NewsBinding) : Function1<NewsModel?, Unit> {

    override fun invoke(p1: NewsModel?) {
        p1?.let {
            // Limits images to the view width and keeps their proportions.
            val style = "<style>img{display: inline;height: auto;max-width: 100%;}</style>"
            val html = "$style${it.content}"
            binding.webView.loadDataWithBaseURL("", html, "text/html", "UTF-8", "")
        }
    }

}
