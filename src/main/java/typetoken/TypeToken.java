/*
 * Captures a generic Java type at runtime, either from an anonymous subclass's type argument or
 * from a given Type. It stores the canonical type, its raw class and a hash computed once, and it
 * compares tokens by type alone.
 */
package typetoken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

import types.TypeUtils;

public class TypeToken<T> {
    public final Type type;
    public final Class<? super T> rawType;
    public final int hash;

    /**
     * Intended for subclassing, such as new TypeToken<List<String>>(){}, which records
     * List<String>.
     */
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();
        // A raw subclass has no type argument to read, so construction fails.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }
        ParameterizedType parameterized = (ParameterizedType) superclass;
        // Only the first type argument is used; TypeUtils canonicalizes it before storage.
        this.type = TypeUtils.canonicalize(parameterized.getActualTypeArguments()[0]);
        this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
        // Computed once, because the type field is final.
        this.hash = this.type.hashCode();
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = TypeUtils.canonicalize(type);
        this.rawType = (Class<? super T>) TypeUtils.getRawType(this.type);
        this.hash = this.type.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Only the types are compared, so an anonymous subclass token and a token built from the
        // same Type are equal.
        return o instanceof TypeToken<?>
                && TypeUtils.equals(type, ((TypeToken<?>) o).type);
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public String toString() {
        return TypeUtils.typeToString(type);
    }
}
