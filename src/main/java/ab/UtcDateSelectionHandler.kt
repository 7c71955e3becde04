package ab

import app.address.CalendarPicker
import java.util.Calendar

/**
 * The [MaterialDatePicker] that gets opened provides the selected date in UTC milliseconds.
 * However, we want the date in the local time zone.
 * This function subtracts the local time zone offset before storing the date in the picker.
 *
 * @param picker The [CalendarPicker] to adjust.
 */
class UtcDateSelectionHandler(val picker: CalendarPicker) : (Long) -> Unit {
    override fun invoke(selection: Long) {
        val tz = Calendar.getInstance().getTimeZone()
        // The offset is taken at the picked date. In UTC+2, a selection of 00:00 UTC minus
        // 7,200,000 ms gives 00:00 local.
        picker.dateMillis = selection - tz.getOffset(selection)
    }
}
