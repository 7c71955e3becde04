/*
 * Supplies Retrofit's fallback converters. Request parameters already typed as RequestBody pass
 * through unchanged, and responses declared as ResponseBody, Void or Unit are kept, buffered or
 * discarded. For any other type both lookup methods return null, so another factory must convert
 * it. The unitClassAvailable flag is shared across calls and only ever changes from true to false.
 */
package net.jalvovia.call;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import java.io.IOException;

import kotlin.Unit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Streaming;

public final class DefaultConverterFactory extends Converter.Factory {
    public boolean unitClassAvailable = true;

    @Override
    public final Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // isAssignableFrom also accepts RequestBody subclasses, whereas the response side matches
        // ResponseBody only by exact identity.
        if (RequestBody.class.isAssignableFrom(Utils.getRawType(type))) {
            return RawResponseConverter.INSTANCE;
        }
        return null;
    }

    @Override
    public final Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type == ResponseBody.class) {
            // With @Streaming the body is returned open, and the caller must read and close it;
            // otherwise it is read fully into memory first.
            return Utils.isAnnotationPresent(annotations, Streaming.class) ? ResponseBodyIdentityConverter.INSTANCE : BufferingResponseBodyConverter.INSTANCE;
        }
        if (type == Void.class) {
            return VoidResponseBodyConverter.INSTANCE;
        }
        if (this.unitClassAvailable) {
            // Unit may be missing at runtime; once that is seen, stop looking for it.
            try {
                if (type == Unit.class) {
                    return UnitResponseBodyConverter.INSTANCE;
                }
            } catch (NoClassDefFoundError ignored) {
                // Referencing Unit.class without the class on the classpath raises this error;
                // after that, Unit types are never matched again and fall through to null.
                this.unitClassAvailable = false;
            }
        }
        return null;
    }

    public static final class ResponseBodyIdentityConverter implements Converter<ResponseBody, ResponseBody> {
        public static final ResponseBodyIdentityConverter INSTANCE = new ResponseBodyIdentityConverter();

        @Override
        public final ResponseBody convert(ResponseBody responseBody) {
            return responseBody;
        }
    }

    public static final class BufferingResponseBodyConverter implements Converter<ResponseBody, ResponseBody> {
        public static final BufferingResponseBodyConverter INSTANCE = new BufferingResponseBodyConverter();

        @Override
        public final ResponseBody convert(ResponseBody responseBody) throws IOException {
            ResponseBody value = responseBody;
            try {
                return Utils.buffer(value);
            } finally {
                // Closing in finally releases the original body whether or not buffering throws.
                value.close();
            }
        }
    }

    public static final class VoidResponseBodyConverter implements Converter<ResponseBody, Void> {
        public static final VoidResponseBodyConverter INSTANCE = new VoidResponseBodyConverter();

        @Override
        public final Void convert(ResponseBody responseBody) {
            // The body is closed unread because the declared type carries no content; callers get
            // null.
            responseBody.close();
            return null;
        }
    }

    public static final class UnitResponseBodyConverter implements Converter<ResponseBody, Unit> {
        public static final UnitResponseBodyConverter INSTANCE = new UnitResponseBodyConverter();

        @Override
        public final Unit convert(ResponseBody responseBody) {
            responseBody.close();
            return Unit.INSTANCE;
        }
    }

    public static final class RawResponseConverter implements Converter<RequestBody, RequestBody> {
        public static final RawResponseConverter INSTANCE = new RawResponseConverter();

        /**
         * Identity converter; the request body is sent as given.
         */
        @Override
        public final RequestBody convert(RequestBody requestBody) {
            return requestBody;
        }
    }

    public static final class ToStringConverter implements Converter<Object, String> {
        public static final ToStringConverter INSTANCE = new ToStringConverter();

        @Override
        public final String convert(Object obj) {
            // Calls toString on any value; a null argument throws NullPointerException.
            return obj.toString();
        }
    }
}
