/*
 * An immutable description of a snackbar: its duration, message, optional action label and action
 * callback. Equality, hashing and the text form all use these same four values.
 */
package app.address

class SnackbarModel(
    val duration: SnackbarDuration,
    val message: String,
    val action: String? = null
) {
    /**
     * The duration given by its ordinal; a number past the last duration stays until dismissed.
     */
    constructor(duration: Int, message: String, action: String? = null) :
        this(SnackbarDuration.entries.getOrElse(duration) { SnackbarDuration.INDEFINITE }, message, action)

    val actionCallback: (() -> Unit)? = null

    /** What the snackbar's action button runs: the action callback. */
    val onAction: (() -> Unit)? get() = actionCallback

    /**
     * Two models are equal only when all four values match, compared with equals, and hashCode
     * combines the same four with the factor 31, so equal models hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SnackbarModel) return false

        if (duration != other.duration) return false
        if (message != other.message) return false
        if (action != other.action) return false
        if (actionCallback != other.actionCallback) return false

        return true
    }

    override fun hashCode(): Int {
        var result = duration.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + (actionCallback?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SnackbarModel(duration=$duration, message=$message, action=$action, actionCallblack=$actionCallback)"
    }
}
