/*
 * Gson factory that hands out one given Calendar adapter for exactly two raw types, Calendar and
 * GregorianCalendar. For every other type it returns null, so Gson goes on to ask its other
 * factories.
 */
package w7;

import java.util.Calendar;
import java.util.GregorianCalendar;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class s_2 implements TypeAdapterFactory {
    public final Class s;
    public final Class t;
    public final TypeAdapter u;

    public s_2(TypeAdapter<Calendar> adapter) {
        this.u = adapter;
        // java.util.Calendar
        s = Calendar.class;
        // Calendar impl
        t = GregorianCalendar.class;
    }

    @Override
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // Identity comparison, not assignability: any other Calendar subclass gets null from this
        // factory.
        if (rawType == s || rawType == t) {
            return u;
        } else {
            return null;
        }
    }

    @Override
    public final String toString() {
        // Names both matched types and the adapter, e.g.
        // "Factory[type=java.util.Calendar+java.util.GregorianCalendar,adapter=...]".
        return "Factory[type=" + s.getName()
                + "+" + t.getName()
                + ",adapter=" + u + "]";
    }
}
