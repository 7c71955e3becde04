package app.di.keys;

/**
 * Qualifier of the set of view model keys.
 */
public @interface KeyMarker {
}
