/*
 * Cloneable asynchronous call contract that exposes its OkHttp request and delivers results to a
 * Retrofit Callback.
 */
package net.jalvovia.call;

import okhttp3.Request;
import retrofit2.Callback;

public interface Call<T> extends Cloneable {
    void cancel();

    Call<T> clone();

    void enqueue(Callback<T> callback);

    boolean isExecuted();

    Request request();
}
