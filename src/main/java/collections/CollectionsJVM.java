package collections;

import java.util.List;

/**
 * The list helpers the data-binding code calls, as kotlin.collections provides them.
 */
public final class CollectionsJVM {
    private CollectionsJVM() {
    }

    /**
     * The first element, or null for an empty list.
     */
    public static <T> T firstOrNull(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.firstOrNull(list);
    }
}
