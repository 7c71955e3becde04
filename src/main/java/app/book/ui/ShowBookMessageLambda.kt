/*
 * Shows a message from the book fragment in an info dialog with no callback.
 */
package app.book.ui

import androidx.appcompat.app.AppCompatActivity
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.book.BookFragment

@Suppress("FunctionName")
fun ShowBookMessageLambda(fragment: BookFragment): (String) -> Unit = { message ->
    ShowBookMessage(fragment, message)
}

fun ShowBookMessage(fragment: BookFragment, message: String) {
    // If the fragment has no activity, or the activity is not an AppCompatActivity, the function
    // returns and nothing is shown.
    val activity = fragment.activity as? AppCompatActivity ?: return
    val dialogCallback: (() -> Unit)? = null
    val dialog = UiUtils.showInfoDialog(activity, message, dialogCallback)
    dialog.show()
}
