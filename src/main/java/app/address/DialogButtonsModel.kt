package app.address

class DialogButtonsModel(
    val positiveText: String,
    val positiveAction: () -> Unit,
    val negativeText: String,
    val negativeAction: () -> Unit,
    val negativeHidden: Boolean = false,
    val cancelable: Boolean = false
) {
    /**
     * Computed once from negativeHidden; both are vals, so they never diverge.
     */
    val negativeVisible = !negativeHidden
}
