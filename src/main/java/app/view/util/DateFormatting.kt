package app.view.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * ISO-8601 text for API query parameters, in UTC like the JSON dates: the full timestamp
 * (2024-06-01T08:30:00) or only the date part (2024-06-01).
 */
fun Date.formatIsoTimestamp(fullTimestamp: Boolean = true): String {
    val pattern = if (fullTimestamp) "yyyy-MM-dd'T'HH:mm:ss" else "yyyy-MM-dd"
    val format = SimpleDateFormat(pattern, Locale.US)
    format.timeZone = TimeZone.getTimeZone("UTC")
    return format.format(this)
}
