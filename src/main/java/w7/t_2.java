/*
 * Gson factory that applies one adapter to a whole type hierarchy. Any requested type assignable
 * to the stored class gets a wrapper around that adapter. The wrapper forwards writes unchanged
 * and checks reads, so each value the adapter produces must fit the specific subtype that was
 * requested.
 */
package w7;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class t_2 implements TypeAdapterFactory {
    public final Class s;
    public final TypeAdapter t;

    public t_2(Class type, TypeAdapter adapter) {
        this.s = type;
        this.t = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<? super T> rawType = type.getRawType();
        // Example: with s = Number, a request for Integer passes, while a request for String gets
        // null and Gson tries other factories.
        if (!s.isAssignableFrom(rawType)) return null;

        // rawType is captured per create call, so each requested subtype gets its own wrapper with
        // its own check.
        return (TypeAdapter<T>) new TypeAdapter<Object>() {
            @Override
            public final Object read(JsonReader in) throws IOException {
                Object result = t_2.this.t.read(in);
                // Null passes through unchecked. If Integer was requested and the adapter returns
                // a Long, a JsonSyntaxException naming both classes is thrown.
                if (result != null && !rawType.isInstance(result)) {
                    throw new JsonSyntaxException("Expected a " + rawType.getName() + " but was " + result.getClass().getName());
                }
                return result;
            }

            @Override
            public final void write(JsonWriter out, Object value) throws IOException {
                t_2.this.t.write(out, value);
            }
        };
    }

    @Override
    public final String toString() {
        return "Factory["
                + "typeHierarchy=" + s.getName()
                + ",adapter=" + t
                + "]";
    }
}
