package app.dialogs

import java.util.Date

/**
 * Date formats of the screens.
 */
object DatePattern {
    /** Date of a trip preview, e.g. "maandag, 03 juni, 08:30". */
    @JvmField
    val PREVIEW_DATE: (Date) -> String = WeekdayDateTimeFormatter
}
