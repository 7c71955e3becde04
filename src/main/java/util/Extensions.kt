package util

import androidx.fragment.app.Fragment
import app.network.Result
import app.resources.ResourceProvider
import app.util.collectInLifecycle as collectInViewLifecycle
import kotlinx.coroutines.flow.SharedFlow

// Helpers of app.util under the package these callers import.

fun <T> Fragment.collectInLifecycle(sharedFlow: SharedFlow<T>, block: (T) -> Unit) {
    collectInViewLifecycle(sharedFlow, block)
}

fun getErrorMessage(result: Result<*>, resourceProvider: ResourceProvider): String =
    app.util.AppUtils.getErrorMessage(result, resourceProvider)

/** The time of day as HH:mm. */
fun formatHourMinute(date: java.util.Date): String = androidx.activity.p_2.N(date)

/** [date] plus [days] days. */
fun plusDays(date: java.util.Date, days: Int): java.util.Date = androidx.activity.p_2.f(date, days)

/** The whole address on one line, e.g. "Dorpsstraat 12a, Amsterdam". */
fun formatAddress(address: com.symelix.achmea.business.domain.user.AddressModel, resourceProvider: ResourceProvider): String =
    androidx.activity.q_2.t(address, resourceProvider)

/** Date picker constraints for the days from [validFrom] to [validTo]. */
fun buildDateRange(validFrom: java.util.Date?, validTo: java.util.Date?) =
    app.util.FragmentUtils.buildConstraints(validFrom, validTo)

/** Listens for the address that the search screen returns to this fragment. */
fun Fragment.listenForResult(listener: (String, android.os.Bundle) -> Unit) =
    app.util.FragmentUtils.registerResultListener(this, listener)
