/*
 * Interceptor that, on each request whose URL lacks the groupIds zcn path, sets the X-ClientId
 * header and passes the builder with the session store to q_2.q before building.
 */
package app.network.interceptor

import androidx.activity.q_2
import app.storage.UserSessionStore
import okhttp3.Interceptor
import okhttp3.Response

class UserSessionInterceptor(private val tokenStore: UserSessionStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // This is a substring test on the whole URL, so a match in the query string also skips
        // both steps.
        if (!request.url.toString().contains("services/groupIds/zcn")) {
            request = request.newBuilder()
                .header("X-ClientId", "YOUR_CLIENT_ID")
                .also { q_2.q(it, tokenStore) }
                .build()
        }

        return chain.proceed(request)
    }
}
