/*
 * Stores the chosen treatment plan as the shared booking draft, then navigates from the plan list
 * to the book screen, which can read the draft from the shared view model.
 */
package app.book.ui

import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.book.TreatmentPlansFragment
import model.TreatmentPlan
import nl.paxx.zcnvervoer.R

class TreatmentPlanSelectedLambda(
    private val fragment: TreatmentPlansFragment
) : (TreatmentPlan) -> Unit {
    override fun invoke(treatmentPlan: TreatmentPlan) {
        fragment.apply {
            sharedViewModel.bookingDraft = treatmentPlan
            findNavController().navigate(R.id.action_treatmentPlansFragment_to_bookFragment)
        }
    }
}
