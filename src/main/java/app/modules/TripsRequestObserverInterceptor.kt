/*
 * Works the same way as RequestObserverInterceptor: the loading tracker hears of each request's
 * start before it proceeds and of its end afterwards.
 */
package app.modules

import webview.loading.WebLoadingTracker
import okhttp3.Interceptor
import okhttp3.Response

class TripsRequestObserverInterceptor(
    private val guard: WebLoadingTracker
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        guard.onRequestStarted()
        try {
            return chain.proceed(request)
        } finally {
            // Because this runs in finally, a request that throws still reports that it ended.
            guard.onRequestFinished()
        }
    }
}
