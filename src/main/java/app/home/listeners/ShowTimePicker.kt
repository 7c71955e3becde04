/*
 * Opens a Material time picker in clock input mode on the form calendar's current hour and minute.
 * Its confirm button gets a TimeChangeListener that holds both the form state and the picker
 * itself. The picker is shown through the edit fragment's parent fragment manager.
 */
package app.home.listeners

import app.address.AddressFormState
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment
import java.util.Calendar

class ShowTimePicker(private val dateState: AddressFormState, private val fragment: HomeEditFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // 24-hour clock, opened on the hour and minute of dateState.calendar; % 60 keeps minute
        // within 0..59.
        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .setHour(dateState.calendar.get(Calendar.HOUR_OF_DAY))
            .setMinute(dateState.calendar.get(Calendar.MINUTE) % 60)
            .build()
        // Attached before show, so the picker already has its listener when the user can first
        // press confirm.
        timePicker.addOnPositiveButtonClickListener(TimeChangeListener(dateState, timePicker))
        // The tag is the picker's simple class name, the same scheme the date picker uses.
        timePicker.show(fragment.parentFragmentManager, MaterialTimePicker::class.simpleName)
    }
}
