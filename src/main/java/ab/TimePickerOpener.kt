/*
 * Opens a 24-hour Material time picker set to the hour and minute held by the form's calendar. On
 * confirm, TimeSelectionListener receives both the form state and the dialog.
 */
package ab

import app.home.listeners.TimeChangeListener as TimeSelectionListener
import app.address.AddressFormState
import app.address.CalendarPicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.symelix.achmea.presentation.main.trips.edit.TripEditFragment
import java.util.Calendar

class TimePickerOpener(picker: AddressFormState, val fragment: TripEditFragment) :
    (Unit) -> Unit {
    val picker: CalendarPicker = picker

    override fun invoke(unused: Unit) {
        // The hour comes from HOUR_OF_DAY, so 14:05 is preset as hour 14, matching the 24-hour
        // format.
        val dialog = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(picker.calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(picker.calendar.get(Calendar.MINUTE))
            .build()
        dialog.addOnPositiveButtonClickListener(TimeSelectionListener(picker, dialog))
        dialog.show(fragment.parentFragmentManager, MaterialTimePicker::class.simpleName)
    }
}
