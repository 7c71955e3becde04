package app.util.async

import app.util.core.Producer

/**
 * Marker interface combining [Source] and [Producer].
 */
interface ResultSource<out R> : Source<R>, Producer<R>
