package app.presentation.fragments

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher

class DashSeparatorWatcher : TextWatcher {

    /**
     * afterTextChanged edits s, which re-enters this watcher; this flag stops that recursion.
     */
    private var isFormatting = false
    private var backspace = false
    private var dashRemoved = false
    private var dashIndex = 0

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (isFormatting) return

        val selStart = Selection.getSelectionStart(s)
        val selEnd = Selection.getSelectionEnd(s)
        val len = s.length

        // User heeft een koppelteken verwijderd (backspace of delete, zonder selectie)
        if (len > 1 && count == 1 && after == 0 && s[start] == '-' && selStart == selEnd) {
            dashRemoved = true
            dashIndex = start
            // Cursor just after the dash means backspace, otherwise forward delete.
            backspace = selStart == start + 1
        } else {
            dashRemoved = false
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // niets doen hier
    }

    override fun afterTextChanged(s: Editable) {
        if (isFormatting) return
        isFormatting = true

        // Verwijder ook het teken naast het verwijderde koppelteken
        if (dashRemoved && dashIndex > 0) {
            // The dash is already gone, so its former neighbours sit at dashIndex - 1 and
            // dashIndex. Example: "12-" with backspace becomes "12", then "1".
            if (backspace && dashIndex - 1 < s.length) {
                // backspace: verwijder teken vóór dash
                s.delete(dashIndex - 1, dashIndex)
            } else if (!backspace && dashIndex < s.length) {
                // delete: verwijder teken na dash
                s.delete(dashIndex, dashIndex + 1)
            }
        }

        // Plaats koppelteken na 2 of 5 tekens
        if (s.length == 2 || s.length == 5) {
            // Only the final length is checked: "12" becomes "12-", "12-34" becomes "12-34-".
            s.append('-')
        }

        isFormatting = false
    }
}
