/*
 * Defines a closed hierarchy of error kinds, each carrying a numeric code; API errors each get
 * their own code, while local errors all share one.
 */
package app.network

sealed class ErrorCode(val code: Int) {
    sealed class ApiError(code: Int) : ErrorCode(code) {
        object InvalidRequestError : ApiError(20001)

        object UnauthorizedError : ApiError(30100)
        object ForbiddenError : ApiError(30102)
        object NotFoundError : ApiError(30103)
        object ConflictError : ApiError(30104)
        object TimeoutError : ApiError(30105)

        object NetworkUnavailableError : ApiError(30301)
        object ServerError : ApiError(30302)
        object UnknownError : ApiError(30303)
    }

    /**
     * Every LocalError subtype reports 30101, so the code alone cannot tell local errors apart;
     * compare the object instead.
     */
    sealed class LocalError : ErrorCode(30101) {
        object CacheMissError : LocalError()
    }
}
