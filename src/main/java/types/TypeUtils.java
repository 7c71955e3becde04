/*
 * Each method passes its arguments straight to GsonTypes and returns its result unchanged. equals
 * compares types by structure, not by identity.
 */
package types;

import java.lang.reflect.Type;

import com.google.gson.internal.GsonTypes;

/**
 * Gson's type helpers, under the name TypeToken uses.
 */
public final class TypeUtils {
    private TypeUtils() {
    }

    public static Type canonicalize(Type type) {
        return GsonTypes.canonicalize(type);
    }

    public static Class<?> getRawType(Type type) {
        return GsonTypes.getRawType(type);
    }

    public static boolean equals(Type a, Type b) {
        return GsonTypes.equals(a, b);
    }

    public static String typeToString(Type type) {
        return GsonTypes.typeToString(type);
    }
}
