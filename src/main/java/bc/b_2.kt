package bc

/**
 * Platform-specific implementations of Kotlin's runtime (kotlin.internal.PlatformImplementations).
 */
open class b_2 {
    /** Adds [exception] to the suppressed exceptions of [cause], where the platform supports it. */
    open fun a(cause: Throwable, exception: Throwable) {
        val addSuppressed = try {
            Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
        } catch (e: NoSuchMethodException) {
            null
        }
        addSuppressed?.invoke(cause, exception)
    }
}
