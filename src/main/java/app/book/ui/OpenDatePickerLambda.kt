/*
 * Opens a Material date picker for the booking form. The picker starts at the form's current date
 * and is limited to the booking request's validity range. When the user confirms, the chosen date
 * is written back into the form state's dateMillis.
 */
package app.book.ui

import app.address.AddressFormState
import com.google.android.material.datepicker.MaterialDatePicker
import com.symelix.achmea.presentation.main.book.BookFragment
import java.util.Calendar
import util.buildDateRange

class OpenDatePickerLambda(
    private val dateModel: AddressFormState,
    private val fragment: BookFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The picker's selection is in UTC milliseconds. At UTC+1, for example, a stored local
        // midnight t is preselected as t + 3,600,000, so the picker shows the same calendar day.
        with(MaterialDatePicker.Builder.datePicker()) {
            // Shift the selection by the local time zone offset
            setSelection(
                dateModel.calendar.timeInMillis +
                    Calendar.getInstance().timeZone.getOffset(dateModel.calendar.timeInMillis)
            )
            fragment.apply {
                // When there is no booking request, both bounds passed to buildDateRange are null.
                setCalendarConstraints(
                    buildDateRange(bookViewModel.bookingRequest?.planValidFrom, bookViewModel.bookingRequest?.planValidTo)
                )
                val picker = build()
                picker.addOnPositiveButtonClickListener {
                    val mTimeZone = Calendar.getInstance().timeZone
                    // This reverses the shift above. It uses the offset at the picked date.
                    dateModel.dateMillis = it - mTimeZone.getOffset(it)
                }
                // The picker is shown on the fragment's parent fragment manager, tagged with the
                // picker's class name.
                picker.show(parentFragmentManager, MaterialDatePicker::class.simpleName)
            }
        }
    }
}
