package v4

/** Looks up a value by key, with a default. */
interface ValueLookup {
    fun lookupValue(key: String?, dflt: String?): String?
}

/** Creates an empty map. */
interface EmptyMapFactory {
    fun createEmptyMap(): Any
}

/** Scopes requested by a library client. */
object ScopeConstants {
    @JvmField
    val scopes: List<String> = emptyList()
}

/** Supplies a value. */
interface d2_2 {
    fun a(): Any?
}

/** The flags known to the flag suppliers. */
object f2_2 {
    @JvmField
    val a: List<Any> = emptyList()
}

/** Handles the outcome of a request. */
interface RequestHandler {
    fun handle(key: String?, code: Int, error: Throwable?, data: ByteArray?, extras: Map<*, *>?)
}

/** Is told the outcome of a request. */
interface RequestListener {
    fun log(key: String?, code: Int, error: Throwable?, data: ByteArray?, extras: Map<*, *>?)
}
