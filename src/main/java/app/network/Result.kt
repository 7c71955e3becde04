/*
 * Models an operation outcome as either a typed success value or an error with a message and an
 * optional ErrorCode.
 */
package app.network

sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class GenericError(val errorMessage: String, val errorType: ErrorCode?) : Result<Nothing>() {
        companion object {
            /**
             * Fallback error with no ErrorCode attached, so callers must handle a null errorType.
             */
            val UNKNOWN_ERROR: GenericError = GenericError("Unknown error", null)
        }
    }
}
