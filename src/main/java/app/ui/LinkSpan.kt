package app.ui

import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable part of a text that runs [onClick].
 */
class LinkSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
}
