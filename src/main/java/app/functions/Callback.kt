package app.functions

/**
 * An action without arguments, e.g. the click action of an item.
 */
fun interface Callback {
    operator fun invoke()
}
