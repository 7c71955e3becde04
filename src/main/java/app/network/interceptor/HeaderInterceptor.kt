package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the X-ClientId header on every main-host request outside the groupIds path, first in the
 * chain, so the request observer and the logger already see it.
 */
class HeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        if (!request.url.toString().contains("services/groupIds/zcn")) {
            request = request.newBuilder()
                .header("X-ClientId", "YOUR_CLIENT_ID")
                .build()
        }

        return chain.proceed(request)
    }
}
