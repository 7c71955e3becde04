/*
 * Holds a dialog's title, message and positive callback. Because it is a data class, equality also
 * compares the callback object.
 */
package app.address

data class ConfirmDialogModel(
    val title: String,
    val message: String,
    val positiveAction: () -> Unit
)
