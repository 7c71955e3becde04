/*
 * Writes out the Map returned by a bean's 'any-getter', which is read through member.j(bean). Both
 * methods return quietly when that value is null and report through provider.e when it is not a
 * Map. Method b hands the whole map to d when the given serializer was a t_2, and to c otherwise.
 * Method a also falls back to c when d is unset; otherwise it walks the entries itself. It skips
 * keys that the matcher H accepts, null values when G is set, and values for which the chosen
 * serializer's d returns true while t_2.K is null. It calls fieldWriter.a() once for each
 * remaining entry.
 */
package x2;

import java.util.Map;

import k2.c0_2;
import k2.w_2;
import z2.q0_2;
import z2.t_2;

public final class a_2 {
    public final r2.i_2 b;
    public final k2.c_2 a;
    public t_2 d;
    public k2.n_2<Object> c;

    public a_2(k2.c_2.a_2 property, r2.i_2 member, k2.n_2 serializer) {
        super();
        b = member;
        a = property;
        c = serializer;
        // d stays null unless the serializer is a t_2; both methods check d and, when it is null,
        // use c instead.
        if (serializer instanceof t_2) {
            d = (t_2) serializer;
        }
    }

    public final void a(final Object bean, final c2.f_2 gen, final c0_2 provider, final l_2 fieldWriter) {
        r2.i_2 member = this.b;
        Object value = member.j(bean);
        if (value == null) {
            return;
        }
        if (!(value instanceof Map)) {
            provider.e(this.a.a(), String.format("Value returned by 'any-getter' (%s()) not java.util.Map but %s", member.c(), value.getClass().getName()));
            throw null;
        }
        t_2 mapSerializer = this.d;
        if (mapSerializer == null) {
            this.c.f(gen, provider, value);
            return;
        }
        Map<?,?> map = (Map<?,?>) value;
        k2.c_2 property = mapSerializer.u;
        if ((property == null ? w_2.B : property.d()) == null) {
            w_2 inclusion = w_2.z;
        }
        // checkEmpty depends only on the static t_2.K, so it is computed once for the whole loop
        // rather than once per entry.
        boolean checkEmpty = t_2.K == null;
        for (Map.Entry<?,?> entry : map.entrySet()) {
            Object key = entry.getKey();
            b3.j_2.a_2 matcher = mapSerializer.H;
            if (matcher != null && matcher.a(key)) continue;
            k2.n_2<Object> keySerializer = null;
            if (key == null) {
                keySerializer = provider.A;
            }
            Object value2 = entry.getValue();
            // A null value is dropped when G is set; otherwise provider.z is chosen for it and the
            // entry is still written.
            if (value2 == null) {
                if (mapSerializer.G) continue;
                keySerializer = provider.z;
            } else {
                keySerializer = mapSerializer.z;
                // When z is unset, a serializer is looked up per value through p, so entries of
                // different classes can get different serializers.
                if (keySerializer == null) {
                    keySerializer = mapSerializer.p(provider, value2);
                }
                if (checkEmpty && keySerializer.d(provider, value2)) continue;
            }
            try {
                fieldWriter.a();
            } catch (Exception e) {
                q0_2.n(provider, e, map, String.valueOf(key));
                throw null;
            }
        }
    }

    public final void b(final c2.f_2 gen, final c0_2 provider, final Object bean) {
        r2.i_2 accessor = this.b;
        Object value = accessor.j(bean);
        if (value == null) {
            return;
        }
        if (!(value instanceof Map)) {
            provider.e(this.a.a(), String.format("Value returned by 'any-getter' %s() not java.util.Map but %s", accessor.c(), value.getClass().getName()));
            throw null;
        }
        t_2 mapSerializer = this.d;
        if (mapSerializer == null) {
            this.c.f(gen, provider, value);
        } else {
            mapSerializer.s((Map) value, gen, provider);
        }
    }
}
