package app.trips

import androidx.activity.p_2
import java.util.Date

// The date helpers of the trips refresh, on the app's shared date functions
internal fun plusDays(date: Date, days: Int): Date = p_2.f(date, days)

internal fun formatDateIso(date: Date): String = p_2.w(date, true)
