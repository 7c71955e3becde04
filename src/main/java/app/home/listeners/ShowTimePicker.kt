package app.home.listeners

import android.os.Bundle
import app.address.AddressFormState
import com.google.android.material.timepicker.d
import com.google.android.material.timepicker.g_2
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment
import java.util.Calendar

class ShowTimePicker(private val dateState: AddressFormState, private val fragment: HomeEditFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val default = g_2()
        val hour = default.v
        val minute = default.w

        // Starts from the defaults, then overwrites hour and minute from dateState.calendar; % 60
        // keeps minute within 0..59.
        val timeModel = g_2(1).apply {
            this.w = minute % 60
            e(hour)
            e(dateState.calendar.get(Calendar.HOUR_OF_DAY))
            this.w = dateState.calendar.get(Calendar.MINUTE) % 60
        }

        val timePicker = d().apply {
            // Arguments are built by hand; input mode and every resource id are 0.
            val bundle = Bundle()
            bundle.putParcelable("TIME_PICKER_TIME_MODEL", timeModel)
            bundle.putInt("TIME_PICKER_INPUT_MODE", 0)
            bundle.putInt("TIME_PICKER_TITLE_RES", 0)
            bundle.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0)
            bundle.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0)
            bundle.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0)
            d0(bundle)
        }

        // TimeChangeListener gets the picker as well as the state.
        timePicker.G0.add(TimeChangeListener(dateState, timePicker))
        timePicker.k0(fragment.m(), d::class.simpleName)
    }
}
