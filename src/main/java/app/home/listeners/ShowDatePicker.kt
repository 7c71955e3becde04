package app.home.listeners

import app.address.AddressFormState
import navigation.FragmentUtils
import com.google.android.material.datepicker.l0_2
import com.google.android.material.datepicker.w_2
import com.symelix.achmea.presentation.main.home.edit.HomeEditFragment
import java.util.Calendar

class ShowDatePicker(private val dateState: AddressFormState, private val fragment: HomeEditFragment) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        val builder = w_2.d(l0_2())

        val timeOffset = Calendar.getInstance().timeZone
        // Adds the zone offset; DateSelectionHandler subtracts the same offset, so an unchanged
        // date round-trips.
        builder.d = dateState.calendar.timeInMillis + timeOffset.getOffset(dateState.calendar.timeInMillis)

        // Both bounds are null when there is no plan.
        builder.b = FragmentUtils.buildDateConstraints(fragment.editViewModel.plan?.planValidFrom, fragment.editViewModel.plan?.planValidTo)

        val calendarPicker = builder.a()

        // The selection goes to DateSelectionHandler, which writes dateMillis on this same state.
        calendarPicker.G0.add(DateChangeListener(0, DateSelectionHandler(dateState)))
        calendarPicker.k0(fragment.m(), w_2::class.simpleName);
    }
}
