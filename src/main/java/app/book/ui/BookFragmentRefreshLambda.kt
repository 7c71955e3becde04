/*
 * A callback for the book screen that only hides the fragment's keyboard when it is invoked.
 */
package app.book.ui

import com.symelix.achmea.presentation.main.book.BookFragment

class BookFragmentRefreshLambda(
    private val fragment: BookFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        fragment.hideKeyboard()
    }
}
