package app.address

/**
 * How long a snackbar stays, in the order of its ordinal: short, long, until dismissed.
 */
enum class SnackbarDuration {
    SHORT,
    LONG,
    INDEFINITE
}
