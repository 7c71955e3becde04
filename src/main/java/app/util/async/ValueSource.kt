package app.util.async

/**
 * Marker interface extending [Source].
 */
interface ValueSource<out V> : Source<V>
