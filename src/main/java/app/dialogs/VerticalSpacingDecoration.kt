/*
 * Adds vertical space above every list item except the first.
 */
package app.dialogs

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nl.paxx.zcnvervoer.R

class VerticalSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * This holds a dimension resource id, not a size. It is turned into pixels on each call below.
     */
    private val verticalPadding = R.dimen.padding_vertical_default
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // Position 0 gets no offset. Every other position, including -1 for a view no longer in
        // the adapter, gets the padding. getDimension returns float pixels, and toInt drops the
        // fraction.
        if (position != 0) {
            outRect.top = parent.resources.getDimension(verticalPadding).toInt()
        }
    }
}
