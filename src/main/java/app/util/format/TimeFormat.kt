package app.util.format

import java.util.Calendar

/** The time of day as HH:mm. */
fun Calendar.formatTime(): String = androidx.activity.p_2.N(time)
