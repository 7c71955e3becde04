package app.di.keys;

import java.util.Set;

/**
 * The view model keys together with the shared KeyFactory.
 */
public final class KeyBuilder {
    public final Set keys;

    public final KeyFactory keyFactory;

    public KeyBuilder(Set keys, KeyFactory keyFactory) {
        this.keys = keys;
        this.keyFactory = keyFactory;
    }
}
