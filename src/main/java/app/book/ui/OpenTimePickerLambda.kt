/*
 * Opens a 24-hour Material time picker preset to the hour and minute of the form state's calendar.
 * When the user confirms, the choice is handled by a TimeChangeListener that receives both the
 * form state and the picker.
 */
package app.book.ui

import app.address.AddressFormState
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import app.home.listeners.TimeChangeListener
import com.symelix.achmea.presentation.main.book.BookFragment
import java.util.Calendar

class OpenTimePickerLambda(
    private val dateModel: AddressFormState,
    private val fragment: BookFragment
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(dateModel.calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(dateModel.calendar.get(Calendar.MINUTE))
            .build()
        picker.addOnPositiveButtonClickListener(TimeChangeListener(dateModel, picker))
        // The picker is tagged with its class name on the fragment's parent fragment manager.
        picker.show(fragment.parentFragmentManager, MaterialTimePicker::class.simpleName)
    }
}
