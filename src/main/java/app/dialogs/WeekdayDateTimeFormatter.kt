/*
 * Formats a date as the full weekday, two-digit day, full month name and 24-hour time, in the
 * device's default locale.
 */
package app.dialogs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object WeekdayDateTimeFormatter: (Date) -> String {
    override fun invoke(date: Date): String {
        // A new SimpleDateFormat is built on each call, so this singleton shares no formatter
        // instance between threads.
        return SimpleDateFormat("EEEE, dd MMMM, HH:mm", Locale.getDefault()).format(date)
    }
}
