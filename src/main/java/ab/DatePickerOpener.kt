/*
 * Opens a Material date picker set to the form's current date and limited to the trip plan's
 * validity window. The picked day is written back through UtcDateSelectionHandler.
 */
package ab

import app.home.listeners.DateChangeListener as DateSelectionListener
import app.address.AddressFormState
import app.address.CalendarPicker
import app.util.FragmentUtils
import com.google.android.material.datepicker.MaterialDatePicker
import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment
import java.util.Calendar

class DatePickerOpener(
    picker: AddressFormState,
    val fragment: TripEditFragment
) : (Unit) -> Unit {
    val picker: CalendarPicker = picker

    override fun invoke(unused: Unit) {
        val builder = MaterialDatePicker.Builder.datePicker()
        // The picker works in UTC, so the local offset is added: in UTC+2, local midnight is 22:00
        // UTC the day before, and adding 7,200,000 ms shows the intended day.
        builder.setSelection(picker.calendar.getTimeInMillis() + Calendar.getInstance().getTimeZone().getOffset(picker.calendar.getTimeInMillis()))
        builder.setCalendarConstraints(
            FragmentUtils.buildConstraints(
                fragment.viewModel.editTripModel?.planValidFrom,
                fragment.viewModel.editTripModel?.planValidTo
            )
        )
        val datePicker = builder.build()
        // The handler subtracts the same offset, undoing the shift made for the initial selection.
        datePicker.addOnPositiveButtonClickListener(DateSelectionListener(UtcDateSelectionHandler(picker)))
        datePicker.show(fragment.parentFragmentManager, MaterialDatePicker::class.simpleName)
    }
}
