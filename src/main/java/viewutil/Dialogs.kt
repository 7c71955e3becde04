package viewutil

import androidx.appcompat.app.AppCompatActivity
import app.view.util.UiUtils.createConfirmDialog

/**
 * Confirm dialog with a title, a message and a positive action; the negative button only closes it.
 */
fun AppCompatActivity.showConfirmDialog(title: String, message: String, positiveAction: () -> Unit): o5.b_2 =
    createConfirmDialog(title = title, message = message, positiveCallback = positiveAction)
