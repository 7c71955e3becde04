package collections;

import java.util.Set;

/**
 * The shared empty set (Kotlin's emptySet()), for Java code that needs it as a value.
 */
public final class EmptySetHolder {
    @SuppressWarnings("rawtypes")
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySetHolder() {
    }
}
