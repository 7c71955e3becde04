/*
 * Labels a date as today, tomorrow or yesterday, using a resource string filled with p_2.N of the
 * date. Any other date goes to the caller's fallbackFormatter, and ProximityDateFormatter and
 * WeekdayDateTimeFormatter both fit that parameter. The resources come from the ResourceProvider
 * passed in.
 */
package app.dialogs

import android.text.format.DateUtils
import androidx.activity.p_2
import java.util.Date
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider

class RelativeDateFormatter(private val resources: ResourceProvider) {
    /** The resources the texts come from. */
    @JvmField
    val resourceProvider: ResourceProvider = resources

    fun format(date: Date, fallbackFormatter: (Date) -> String): String {
        val today = DateUtils.isToday(date.time)
        // Tomorrow is found by moving the time back one day and asking isToday. For example,
        // tomorrow 09:00 minus 86,400,000 ms is today 09:00. Yesterday adds a day in the same way.
        val tomorrow = DateUtils.isToday(date.time - 24 * 60 * 60 * 1000)
        val yesterday = DateUtils.isToday(date.time + 24 * 60 * 60 * 1000)

        // The today check comes first, so a date can match only one label.
        return when {
            today -> resources.getFormattedString(R.string.today_format, p_2.N(date))
            tomorrow -> resources.getFormattedString(R.string.tomorrow_format, p_2.N(date))
            yesterday -> resources.getFormattedString(R.string.yesterday_format, p_2.N(date))
            else -> {
                fallbackFormatter(date)
            }
        }
    }
}
