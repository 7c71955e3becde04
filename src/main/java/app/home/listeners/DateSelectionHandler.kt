package app.home.listeners

import app.address.CalendarPicker
import java.util.Calendar

class DateSelectionHandler(private val dateState: CalendarPicker) : (Long) -> Unit {
    override fun invoke(p1: Long) {
        val timeOffset = Calendar.getInstance().timeZone
        // Subtracts the zone offset at the picked date, e.g. 3600000 ms at UTC+1.
        dateState.dateMillis = p1 - timeOffset.getOffset(p1)
    }
}
