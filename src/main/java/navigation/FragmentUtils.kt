package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.android.material.datepicker.CalendarConstraints
import java.util.Date

/**
 * The fragment helpers of app.util.FragmentUtils under the names these callers use, and the marker
 * of a lazy value that is not initialized yet.
 */
object FragmentUtils {
    @JvmField
    val UNINITIALIZED = Any()

    fun setResultListener(fragment: Fragment, listener: (String, Bundle) -> Unit) =
        app.util.FragmentUtils.registerResultListener(fragment, listener)

    fun buildDateConstraints(validFrom: Date?, validTo: Date?): CalendarConstraints =
        app.util.FragmentUtils.buildConstraints(validFrom, validTo)
}
