/*
 * Shows a dialog for delaying a trip and proposes its start time plus 30 minutes. Tapping the
 * shown time opens a 24-hour picker preset to that proposal. The send listener and the picker's
 * confirm listener get the same Calendar instance, so both share one proposed time.
 */
package app.map.card

import android.widget.Button
import app.util.format.formatTime
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.symelix.achmea.presentation.main.home.map.MapCardFragment
import kotlin.jvm.internal.Lambda
import nl.paxx.zcnvervoer.R
import java.util.Calendar
import java.util.Date

/**
 * Handles the "delay trip" dialog.
 */
class DelayTripDialogHandler(
    @JvmField val fragment: MapCardFragment
) : Lambda<Unit>(1), (Pair<String, Date>) -> Unit {

    override fun invoke(tripIdWithStartTime: Pair<String, Date>) {
        val context = fragment.activity ?: return

        val (_, startTime) = tripIdWithStartTime
        // Calendar.add rolls over into hours and days, so 23:50 becomes 00:20 on the next day.
        val delayedTime = Calendar.getInstance().apply {
            time = startTime
            add(Calendar.MINUTE, 30)
        }

        val dialog = MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog_LocationInfo)
            .setTitle(fragment.getString(R.string.location_dialog_title))
            .setMessage(fragment.getString(R.string.delay_trip_dialog_subtitle))
            .setView(R.layout.dialog_delay_trip_time)
            .setPositiveButton(R.string.text_send, TripTimeDialogListener(fragment, tripIdWithStartTime, delayedTime))
            .setNegativeButton(R.string.text_cancel, MapCardDialogListener())
            .show()

        // Looked up only after show(), because setView's layout is inflated then; the view may
        // still be null, hence the safe calls.
        val timeTextView = dialog.findViewById<Button>(R.id.tv_time_delay_display)
        timeTextView?.text = delayedTime.formatTime()

        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setHour(delayedTime.get(Calendar.HOUR_OF_DAY))
            .setMinute(delayedTime.get(Calendar.MINUTE))
            .build()
        picker.addOnPositiveButtonClickListener(TimePickerConfirmListener(delayedTime, picker, timeTextView))
        // requireFragmentManager throws if the fragment is detached when the time is tapped.
        timeTextView?.setOnClickListener { picker.show(fragment.requireFragmentManager(), null) }
    }
}
