package watchers

import android.text.Editable
import android.text.TextWatcher

/**
 * Starts a name with a capital letter as it is typed.
 */
class NameTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val first = s?.firstOrNull() ?: return
        // Replacing the first character calls this again, which then finds it upper case.
        if (first.isLowerCase()) s.replace(0, 1, first.uppercaseChar().toString())
    }
}
