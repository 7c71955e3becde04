/*
 * Dialog content with a required positive button and an optional negative one, whose text and
 * action may each be null on their own.
 */
package app.address

data class CustomDialogModel(
    val title: String,
    val message: String,
    val negativeText: String?,
    val negativeAction: (() -> Unit)?,
    val positiveText: String,
    val positiveAction: () -> Unit
)
