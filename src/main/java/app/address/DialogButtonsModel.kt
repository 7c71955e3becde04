/*
 * Button configuration for a dialog. By default the negative button is shown and the dialog is not
 * cancelable.
 */
package app.address

class DialogButtonsModel(
    @JvmField
    val positiveText: String,
    @JvmField
    val positiveAction: () -> Unit,
    @JvmField
    val negativeText: String,
    @JvmField
    val negativeAction: () -> Unit,
    @JvmField
    val negativeHidden: Boolean = false,
    @JvmField
    val cancelable: Boolean = false
) {
    /**
     * Fixed at construction as the inverse of negativeHidden, so the default arguments give true.
     */
    @JvmField
    val negativeVisible = !negativeHidden
}
