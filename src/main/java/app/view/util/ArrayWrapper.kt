package app.view.util

/**
 * An array of any component type, with its class and length, read through reflection.
 */
class ArrayWrapper(val arrayClass: Class<*>, val length: Int, val array: Any) {
    operator fun get(index: Int): Any? = java.lang.reflect.Array.get(array, index)
}
