package fc

/**
 * Kotlin's null checks of parameters, under the short name the Java callers use.
 */
object j_2 {
    @JvmStatic
    fun f(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
}
