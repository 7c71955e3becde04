package db

import java.util.Calendar
import java.util.Date
import nl.paxx.zcnvervoer.R

/**
 * The date range the trips list is filtered on, with the string that names it. The fields are
 * plain Java fields, since the data-binding code reads them directly.
 */
sealed class TripsPageToken(
    @JvmField val startDate: Date,
    @JvmField val endDate: Date,
    @JvmField val filter: Int
) {
    /** The range shown before any filter is chosen: today. */
    class Initial : TripsPageToken(dayStart(0), dayEnd(0), R.string.today)

    /** A period picked in the date range picker; it has no name of its own. */
    class DateRange(startDate: Date, endDate: Date) : TripsPageToken(startDate, endDate, R.string.blank_space)
}

/**
 * The fixed periods offered on the filter screen, each computed when it is chosen.
 */
sealed class DalreTo(startDate: Date, endDate: Date, filter: Int) : TripsPageToken(startDate, endDate, filter) {
    class Today : DalreTo(dayStart(0), dayEnd(0), R.string.today)
    class ThisWeek : DalreTo(weekStart(0), weekEnd(0), R.string.this_week)
    class PreviousWeek : DalreTo(weekStart(-1), weekEnd(-1), R.string.previous_week)
    class NextWeek : DalreTo(weekStart(1), weekEnd(1), R.string.next_week)
}

private fun startOfDay(calendar: Calendar): Calendar = calendar.apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

private fun dayStart(days: Int): Date = startOfDay(Calendar.getInstance()).apply {
    add(Calendar.DAY_OF_YEAR, days)
}.time

// The last millisecond of the day
private fun dayEnd(days: Int): Date = Date(dayStart(days + 1).time - 1)

// First day of the week as the locale counts it, shifted by whole weeks
private fun weekStart(weeks: Int): Date = startOfDay(Calendar.getInstance()).apply {
    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
    add(Calendar.WEEK_OF_YEAR, weeks)
}.time

private fun weekEnd(weeks: Int): Date = Date(weekStart(weeks + 1).time - 1)
