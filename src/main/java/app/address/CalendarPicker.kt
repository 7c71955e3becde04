/*
 * Exposes a Calendar, a time setter taking hour and minute, and a read-write date in milliseconds.
 */
package app.address

import java.util.Calendar

interface CalendarPicker {
    
    val calendar: Calendar
    
    fun setTime(hour: Int, minute: Int)
    
    var dateMillis: Long
}
