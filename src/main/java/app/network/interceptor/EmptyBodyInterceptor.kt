/*
 * Rewrites 204 and 205 responses as 200 responses whose body is the JSON text {}, so later parsing
 * gets an empty object instead of no body.
 */
package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class EmptyBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var response = chain.proceed(chain.request())
        val statusCode = response.code

        // All other codes, errors included, pass through unchanged; newBuilder keeps the original
        // headers.
        if (statusCode == 204 || statusCode == 205) {
            val emptyDataBody = "{}".toResponseBody()
            response = response.newBuilder()
                .code(200)
                .body(emptyDataBody)
                .build()
        }

        return response
    }
}
