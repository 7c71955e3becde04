package app.util.async


/**
 * Marker interface combining [Source] and [Producer].
 */
interface ResultSource<out R> : Source<R>, Producer<R>
