/*
 * Holds an OkHttp response together with a converted body and an error body. The body is cast
 * unchecked to T, and toString shows the raw response.
 */
package net.jalvovia.call;

import okhttp3.ResponseBody;

public final class Response<T> {
    public final okhttp3.Response rawResponse;
    public final T body;
    public final ResponseBody errorBody;

    public Response(okhttp3.Response rawResponse, Object body, ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = (T) body;
        this.errorBody = errorBody;
    }

    @Override
    public final String toString() {
        return this.rawResponse.toString();
    }
}
