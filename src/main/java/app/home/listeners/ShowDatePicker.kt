/*
 * Builds and shows a Material date picker preselected on the form calendar's date and limited by
 * the trip's plan validity range. Its confirm button gets a DateChangeListener that wraps a
 * DateSelectionHandler built over the same form state.
 */
package app.home.listeners

import app.address.AddressFormState
import navigation.FragmentUtils
import com.google.android.material.datepicker.MaterialDatePicker
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment
import java.util.Calendar

class ShowDatePicker(private val dateState: AddressFormState, private val fragment: HomeEditFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val builder = MaterialDatePicker.Builder.datePicker()

        val timeOffset = Calendar.getInstance().timeZone
        // Adds the zone offset, the inverse of DateSelectionHandler's subtraction; e.g. at UTC+1 a
        // local time of 1000000 ms becomes 4600000 ms.
        builder.setSelection(dateState.calendar.timeInMillis + timeOffset.getOffset(dateState.calendar.timeInMillis))

        // Both bounds are read through the nullable trip, so with no trip both are passed as null.
        builder.setCalendarConstraints(FragmentUtils.buildDateConstraints(fragment.editViewModel.trip?.planValidFrom, fragment.editViewModel.trip?.planValidTo))

        val calendarPicker = builder.build()

        calendarPicker.addOnPositiveButtonClickListener(DateChangeListener(0, DateSelectionHandler(dateState)))
        calendarPicker.show(fragment.parentFragmentManager, MaterialDatePicker::class.simpleName);
    }
}
