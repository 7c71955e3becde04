package w7;

import t7.v_2;
import t7.y_2;
import t7.z;

public final class t_2 implements z {
    public final Class s;
    public final y_2 t;

    public t_2(Class type, y_2 adapter) {
        this.s = type;
        this.t = adapter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> y_2<T> b(t7.j_2 gson, z7.a_2<T> type) {
        final Class<? super T> rawType = type.a;
        // isAssignableFrom also accepts subclasses, so one adapter serves the whole hierarchy.
        // Unrelated types get null.
        if (!s.isAssignableFrom(rawType)) return null;

        return (y_2<T>) new y_2<Object>() {
            @Override
            public final Object a(a8.a_2 in) {
                Object result = t_2.this.t.a(in);
                // A non-null result of another type fails here, naming both classes, rather than
                // at a later cast. Null passes through.
                if (result != null && !rawType.isInstance(result)) {
                    throw new v_2("Expected a " + rawType.getName() + " but was " + result.getClass().getName());
                }
                return result;
            }

            @Override
            public final void b(a8.c_2 out, Object value) {
                t_2.this.t.b(out, value);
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
