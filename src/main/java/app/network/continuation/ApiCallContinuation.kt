// ContinuationImpl and DebugMetadata are the coroutine runtime's own (internal) classes, which this
// hand-written continuation extends as the compiler-generated ones do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.network.continuation

import bd.AppResources
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

/**
 * Class representing the continuation for API calls.
 *
 * This class extends [ContinuationImpl] to handle asynchronous API calls using coroutines.
 * It manages the result and label state to control the flow of suspend functions.
 *
 * @param completion The continuation to be invoked when the coroutine completes.
 *
 * @property result The value the coroutine was resumed with.
 * @property label A label used to manage the state of the continuation as it progresses through suspension points.
 *
 * @see ContinuationImpl
 * @see Continuation
 */
@DebugMetadata(
    c = "com.symelix.achmea.business.data.kt.NetworkExtensionsKt",
    f = "NetworkExtensions.kt",
    l = [16],
    m = "handleApiCall"
)
internal class ApiCallContinuation<T>(completion: Continuation<T>?) :
    ContinuationImpl(completion as Continuation<Any?>?) {
    var result: Any? = null
    var label: Int = 0
    /**
     * Keeps the value this continuation was resumed with, then re-enters performRequest with this
     * continuation so execution continues from the saved label.
     */
    override fun invokeSuspend(`$result`: Result<Any?>): Any? {
        this.result = `$result`
        // Sets the sign bit of label, which under the Kotlin coroutine convention marks this
        // continuation as being resumed rather than freshly created.
        this.label = this.label or Int.MIN_VALUE
        // A suspend function takes its continuation as a last, hidden argument.
        val performRequest: suspend (suspend () -> Any?) -> Any? = AppResources::performRequest
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        return (performRequest as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
