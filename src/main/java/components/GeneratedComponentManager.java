package components;

/**
 * Hilt's GeneratedComponentManager, under this package.
 */
public interface GeneratedComponentManager<T> extends dagger.hilt.internal.GeneratedComponentManager<T> {
}
