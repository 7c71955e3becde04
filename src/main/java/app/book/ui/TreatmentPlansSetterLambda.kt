/*
 * Turns the treatment plans fragment's TripInfo callback into a lambda that stores each received
 * TripInfo on the fragment's shared view model.
 */
package app.book.ui

import com.symelix.achmea.presentation.main.book.TreatmentPlansFragment
import booking.TripInfo as TripInfoModel

@Suppress("FunctionName")
fun TreatmentPlansSetterLambda(fragment: TreatmentPlansFragment): (TripInfoModel) -> Unit = { tripInfo ->
    TreatmentPlansSetter(fragment, tripInfo)
}

fun TreatmentPlansSetter(fragment: TreatmentPlansFragment, tripInfo: TripInfoModel) {
    fragment.getSharedViewModel().tripInfo = tripInfo
}
