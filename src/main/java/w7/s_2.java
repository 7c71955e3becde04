package w7;

import java.util.Calendar;
import java.util.GregorianCalendar;

import t7.y_2;
import t7.z;

public final class s_2 implements z {
    public final Class s;
    public final Class t;
    public final y_2 u;

    public s_2(o$s adapter) {
        this.u = adapter;
        // java.util.Calendar
        s = Calendar.class;
        // Calendar impl
        t = GregorianCalendar.class;
    }

    @Override
    public final <T> y_2<T> b(t7.j_2 gson, z7.a_2<T> type) {
        Class<? super T> rawType = type.a;
        // Only these two exact classes match. Other Calendar subclasses get null, so another
        // factory must handle them.
        if (rawType == s || rawType == t) {
            return u;
        } else {
            return null;
        }
    }

    @Override
    public final String toString() {
        return "Factory[type=" + s.getName()
                + "+" + t.getName()
                + ",adapter=" + u + "]";
    }
}
