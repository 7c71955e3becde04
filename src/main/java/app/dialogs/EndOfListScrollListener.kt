/*
 * Calls onEndReached on each scroll event while the last visible item is within five positions of
 * the adapter's end.
 */
package app.dialogs

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndOfListScrollListener(private val onEndReached: () -> Unit) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Needs a LinearLayoutManager, because any other manager makes this cast throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
        val totalItems = recyclerView.adapter?.itemCount ?: 0

        // With 20 items, last visible position 15 gives 20 >= 20, so it fires. It keeps firing on
        // later scroll events, and it also fires with an empty or missing adapter (-1 + 5 >= 0).
        if (lastVisibleItem + 5 >= totalItems) {
            onEndReached()
        }
    }
}
