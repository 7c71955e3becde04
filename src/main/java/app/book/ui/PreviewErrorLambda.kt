/*
 * Turns the preview's error callback into a lambda that passes each message string to the
 * fragment's showMessage.
 */
package app.book.ui

import com.symelix.achmea.presentation.main.book.BookPreviewFragment

@Suppress("FunctionName")
fun PreviewErrorLambda(fragment: BookPreviewFragment): (String) -> Unit = { message ->
    PreviewError(fragment, message)
}

fun PreviewError(fragment: BookPreviewFragment, message: String) {
    fragment.showMessage(message)
}
