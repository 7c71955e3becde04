package app.di.keys;

/**
 * Shared, stateless helper handed to every KeyBuilder; ProvidersModule creates the one instance.
 */
public final class KeyFactory {
    public static volatile KeyFactory instance;
}
