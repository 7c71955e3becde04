/*
 * Turns the book fragment's error callback into a lambda that passes each error string to the
 * fragment's showMessage.
 */
package app.book.ui

import com.symelix.achmea.presentation.main.book.BookFragment

@Suppress("FunctionName")
fun BookErrorLambda(fragment: BookFragment): (String) -> Unit = { message ->
    BookError(fragment, message)
}

fun BookError(fragment: BookFragment, message: String) {
    fragment.showMessage(message)
}
