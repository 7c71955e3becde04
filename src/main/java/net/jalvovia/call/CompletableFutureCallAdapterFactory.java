/*
 * Retrofit call adapter factory that lets service methods return CompletableFuture. get inspects
 * the declared return type and picks one of two adapters. Each adapter wraps the Retrofit call in
 * a CallFuture, enqueues it and completes the future from the callback. CompletableFuture<Foo>
 * yields only successful bodies and fails on other status codes, while
 * CompletableFuture<Response<Foo>> yields every response. Cancelling the future with interruption
 * also cancels the underlying call.
 */
package net.jalvovia.call;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

@IgnoreJRERequirement
public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
    public static final CompletableFutureCallAdapterFactory INSTANCE = new CompletableFutureCallAdapterFactory();

    @Override
    public final CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<?, ?> responseFutureAdapter;
        if (Utils.getRawType(type) != CompletableFuture.class) {
            // Returning null tells Retrofit this factory does not handle the type, so the next
            // factory is tried.
            return null;
        }
        if (!(type instanceof ParameterizedType)) {
            // A raw CompletableFuture gives no element type to convert to.
            throw new IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>".toString());
        }
        // Takes the first type argument, with a wildcard such as ? extends Foo reduced to Foo, as
        // the error messages allow.
        Type responseType = Utils.getParameterUpperBound(0, (ParameterizedType) type);
        if (Utils.getRawType(responseType) != Response.class) {
            responseFutureAdapter = new CompletableFutureAdapter(responseType);
        } else if (responseType instanceof ParameterizedType) {
            Type bodyType = Utils.getParameterUpperBound(0, (ParameterizedType) responseType);
            // For CompletableFuture<Response<User>>, User is the type the converter must produce.
            responseFutureAdapter = new ResponseFutureAdapter(bodyType);
        } else {
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>".toString());
        }
        return responseFutureAdapter;
    }

    @IgnoreJRERequirement
    public static final class CallFuture<T> extends CompletableFuture<T> {
        public final Call<?> call;

        public CallFuture(Call<?> call) {
            this.call = call;
        }

        @Override // java.util.concurrent.CompletableFuture, java.util.concurrent.Future
        public final boolean cancel(boolean mayInterruptIfRunning) {
            // cancel(false) leaves the HTTP call running; its later completion has no effect on
            // the already cancelled future.
            if (mayInterruptIfRunning) {
                this.call.cancel();
            }
            return super.cancel(mayInterruptIfRunning);
        }
    }

    @IgnoreJRERequirement
    public static final class CompletableFutureAdapter<R> implements CallAdapter<R, CompletableFuture<R>> {
        public final Type responseType;

            @IgnoreJRERequirement
        public final class FutureCallback implements Callback<R> {
            public final CompletableFuture<R> future;

            public FutureCallback(CallFuture callFuture) {
                this.future = callFuture;
            }

            @Override
            public final void onFailure(Call<R> call, Throwable th) {
                this.future.completeExceptionally(th);
            }

            @Override
            public final void onResponse(Call<R> call, Response<R> response) {
                int code = response.code();
                // The 2xx range is inclusive: 204 completes with the body, while 404 or 500 fails
                // with an HttpException that carries the response.
                if (200 <= code && code <= 299) {
                    this.future.complete(response.body());
                } else {
                    this.future.completeExceptionally(new HttpException(response));
                }
            }
        }

        public CompletableFutureAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public final CompletableFuture<R> adapt(Call<R> call) {
            CallFuture callFuture = new CallFuture(call);
            // The future exists before enqueue, so the callback always has a target; adapt returns
            // at once and the future completes later from the callback.
            call.enqueue(new FutureCallback(callFuture));
            return (CompletableFuture<R>) callFuture;
        }

        @Override
        public final Type responseType() {
            return this.responseType;
        }
    }

    @IgnoreJRERequirement
    public static final class ResponseFutureAdapter<R> implements CallAdapter<R, CompletableFuture<Response<R>>> {
        public final Type responseType;

            @IgnoreJRERequirement
        public final class ResponseFutureCallback implements Callback<R> {
            public final CompletableFuture<Response<R>> future;

            public ResponseFutureCallback(CallFuture callFuture) {
                this.future = callFuture;
            }

            @Override
            public final void onFailure(Call<R> call, Throwable th) {
                this.future.completeExceptionally(th);
            }

            @Override
            public final void onResponse(Call<R> call, Response<R> response) {
                // Non-2xx responses also complete normally here, so callers must check the status
                // code themselves; only errors passed to onFailure complete exceptionally.
                this.future.complete(response);
            }
        }

        public ResponseFutureAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public final CompletableFuture<Response<R>> adapt(Call<R> call) {
            CallFuture callFuture = new CallFuture(call);
            call.enqueue(new ResponseFutureCallback(callFuture));
            return (CompletableFuture<Response<R>>) callFuture;
        }

        @Override
        public final Type responseType() {
            return this.responseType;
        }
    }
}
