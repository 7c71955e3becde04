/*
 * A singleton (Date) -> String that hands all formatting to p_2.y.
 */
package app.dialogs

import androidx.activity.p_2
import java.util.Date

object ProximityDateFormatter: (Date) -> String {
    override fun invoke(date: Date): String = p_2.y(date)
}
