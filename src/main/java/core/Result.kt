package core

import java.io.Serializable

/**
 * A discriminated union that encapsulates a successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
public inline class Result<out T> internal constructor(
    internal val value: Any?
) : Serializable {

    /**
     * Returns the encapsulated exception if this instance represents a failure, or `null` otherwise.
     */
    public fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    /**
     * Wrapping keeps a failure distinct from a success whose value is itself a Throwable.
     */
    internal class Failure(
        @JvmField
        public val exception: Throwable
    ) : Serializable {
        /**
         * Two failures are equal when their exceptions are equal; hashCode follows suit.
         */
        public override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception
        public override fun hashCode(): Int = exception.hashCode()
        public override fun toString(): String = "Failure($exception)"
    }
}
