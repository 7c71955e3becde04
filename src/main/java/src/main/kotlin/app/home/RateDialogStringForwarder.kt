package app.home

import app.dialogs.MessageSink
import com.symelix.achmea.presentation.main.home.RateBottomDialog

/** Forwards the value that feeds this callback. */
internal class RateDialogStringForwarder(private val dialog: RateBottomDialog) : (String) -> Unit {
    /**
     * Dropped when the host activity does not implement MessageSink.
     */
    override fun invoke(message: String) {
        (dialog.activity as? MessageSink)?.onMessage(message)
    }
}
