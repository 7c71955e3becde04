package app.util

/**
 * The API's error codes in their named form (wrong input, not found, already exists), as
 * AppUtils.toDisplayMessage maps them to texts, and the failure that carries one.
 */
sealed class NamedErrorCode {
    sealed class Api : NamedErrorCode() {
        object WrongInput : Api()
        object UserNotFound : Api()
        object ServiceNotFound : Api()
        object SettingNotFound : Api()
        object TripNotFound : Api()
        object GroupIdNotFound : Api()
        object UserAlreadyExists : Api()
        object ServiceAlreadyExists : Api()
        object SettingAlreadyExists : Api()
    }

    sealed class Auth : NamedErrorCode() {
        object UserNotFound : Auth()
    }

    /** A failed call: its named error code, if any, and its message. */
    class Failure(val error: NamedErrorCode?, val message: String?)
}
