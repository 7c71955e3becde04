package app.ui.input

import android.text.Editable
import android.text.TextWatcher

/**
 * Tells [onTextPresent] after each change whether the text is non-blank.
 */
class TextChangeWatcher(private val onTextPresent: (Boolean) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = onTextPresent(!s.isNullOrBlank())
}
