package com.symelix.achmea.presentation.main.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes

/**
 * Vertical list of the home screen cards. Each card lives in its own container view, kept in the
 * order of the card indexes whatever order the cards are shown in.
 */
class CardLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * Returns the container with the given id, adding an empty one at the place of its index when
     * it is not shown yet.
     */
    fun obtainCard(@IdRes cardId: Int, index: Int): FrameLayout {
        findViewById<FrameLayout>(cardId)?.let { return it }
        val container = FrameLayout(context).apply {
            id = cardId
            tag = index
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        // Cards with a lower index stay above; views without an index keep their place on top.
        var position = 0
        while (position < childCount && ((getChildAt(position).tag as? Int) ?: -1) < index) {
            position++
        }
        addView(container, position)
        return container
    }

    /** Removes the container with the given id, if it is shown. */
    fun removeCard(@IdRes cardId: Int) {
        findViewById<FrameLayout>(cardId)?.let { removeView(it) }
    }
}
