package app.util

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import java.util.Date

object FragmentUtils {

    /** Request key under which the address search screen returns the picked address. */
    const val SEARCH_ADDRESS_REQUEST = "SEARCH_ADDRESS_REQUEST"

    /** Listens for the address that the search screen returns to [fragment]. */
    fun registerResultListener(fragment: Fragment, listener: (String, Bundle) -> Unit) =
        fragment.setFragmentResultListener(SEARCH_ADDRESS_REQUEST, listener)

    /**
     * Date picker constraints that allow only the days from [validFrom] to [validTo]; a null bound
     * leaves that side open.
     */
    fun buildConstraints(validFrom: Date?, validTo: Date?): CalendarConstraints {
        val builder = CalendarConstraints.Builder()
        val validators = ArrayList<CalendarConstraints.DateValidator>()
        if (validFrom != null) {
            builder.setStart(validFrom.time)
            validators.add(DateValidatorPointForward.from(validFrom.time))
        }
        if (validTo != null) {
            builder.setEnd(validTo.time)
            validators.add(DateValidatorPointBackward.before(validTo.time))
        }
        builder.setValidator(CompositeDateValidator.allOf(validators))
        return builder.build()
    }
}
