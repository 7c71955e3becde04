package app.map.tasks

import java.util.Calendar
import java.util.Date

/** This date moved by the given number of minutes; a negative number moves it back. */
internal fun Date.plusMinutes(minutes: Int): Date =
    Calendar.getInstance().apply {
        time = this@plusMinutes
        add(Calendar.MINUTE, minutes)
    }.time
