/*
 * Passes each message it receives straight to the treatment plans fragment's showMessage.
 */
package app.book.ui

import com.symelix.achmea.presentation.main.book.TreatmentPlansFragment

class TreatmentPlansSearchLambda(
    private val fragment: TreatmentPlansFragment
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.showMessage(message)
    }
}
