/*
 * Turns two claim maps into JSON strings at construction time, using one shared mapper built once
 * in the static initializer. That initializer builds a module pairing the two wrapper classes with
 * handler objects, enables SORT_PROPERTIES_ALPHABETICALLY, and adds the module to the mapper
 * builder.
 */
package x1;

import a2.d;
import a2.e_2;
import a2.f_2;
import a2.g_2;
import c2.i_2;
import k2.p_2;
import k2.t_2;
import n1.c_2;
import y1.b_2;

import java.util.LinkedHashMap;

public final class a_2 {
    public static final t2.a_2 c;

    static {
        w2.a_2 moduleBuilder = new w2.a_2();
        moduleBuilder.e(f_2.class, new g_2());
        moduleBuilder.e(d.class, new e_2());
        t2.a_2 defaultMapperBuilder = new t2.a_2();
        defaultMapperBuilder.e(p_2.SORT_PROPERTIES_ALPHABETICALLY, true);
        defaultMapperBuilder.g(moduleBuilder);
        c = defaultMapperBuilder;
    }

    /**
     * Holds the JSON of claims, wrapped in d; b holds the JSON of extraClaims, wrapped in f_2.
     */
    public final String a;
    public final String b;

    public a_2(final b_2 schema,
            final LinkedHashMap claims, final LinkedHashMap extraClaims) {
        super();
        try {
            t_2 mapper = a_2.c;
            a = mapper.h(new d(claims));
            b = mapper.h(new f_2(extraClaims));
        } catch (i_2 e) {
            throw new c_2("Some of the Claims couldn't be converted to a valid JSON format.", e);
        }
    }
}
