package com.symelix.achmea.presentation.main.book

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import nl.paxx.zcnvervoer.R

/**
 * Navigation actions of the treatment plans screen (written as Safe Args would generate them).
 */
class TreatmentPlansFragmentDirections private constructor() {
    companion object {
        /** From the plans to the booking form of the selected plan. */
        fun actionTreatmentPlanFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_treatmentPlansFragment_to_bookFragment)
    }
}
