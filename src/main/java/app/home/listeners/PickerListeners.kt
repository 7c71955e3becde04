package app.home.listeners

import android.view.View
import app.address.CalendarPicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.timepicker.MaterialTimePicker

/**
 * Hands the date chosen in the date picker, in UTC milliseconds, to the given handler. The index
 * tells apart the pickers of one screen and is not used here.
 */
class DateChangeListener(
    @Suppress("UNUSED_PARAMETER") index: Int,
    private val handler: (Long) -> Unit
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    constructor(handler: (Long) -> Unit) : this(0, handler)

    override fun onPositiveButtonClick(selection: Long) {
        handler(selection)
    }
}

/** Writes the hour and minute chosen in the time picker into the state. */
class TimeChangeListener(
    private val dateState: CalendarPicker,
    private val timePicker: MaterialTimePicker
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dateState.setTime(timePicker.hour, timePicker.minute)
    }
}
