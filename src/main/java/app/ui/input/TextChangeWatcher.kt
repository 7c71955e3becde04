package app.ui.input

import android.text.Editable
import android.text.TextWatcher

/**
 * Tells [onTextBlank] after each change whether the text is blank (its only user, the map card's
 * ButtonEnabler, disables the send button on true).
 */
class TextChangeWatcher(private val onTextBlank: (Boolean) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = onTextBlank(s.isNullOrBlank())
}
