/*
 * Reports a chosen delay date and time, reason text and note text.
 */
package app.map.tasks

import java.util.Date

interface AdditionalTripInformationListener {

    fun onDelayDateSelected(date: Date, time: String)

    fun onReasonChanged(reason: String)

    fun onNoteChanged(note: String)

}
