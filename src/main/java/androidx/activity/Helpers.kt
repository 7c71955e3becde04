package androidx.activity

import java.util.Date

/**
 * The state check of Hilt and the minutes between two dates.
 */
object ActivityHelpers {
    @JvmStatic
    fun checkState(expression: Boolean, message: String) =
        dagger.hilt.internal.Preconditions.checkState(expression, message)

    @JvmStatic
    fun minutesBetween(start: Date, end: Date): Int = ((end.time - start.time) / 60_000L).toInt()
}

/**
 * Kotlin's null check of a parameter.
 */
object o {
    @JvmStatic
    fun d(value: Any?, name: String) = kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
}

/**
 * A back-press callback that hands the press on to [onBackPressed].
 */
class m_2(private val onBackPressed: (OnBackPressedCallback) -> Unit, enabled: Boolean) :
    OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() = onBackPressed(this)
}

/** Adds the message of [resId] to [message], one message a line. */
fun appendError(message: String, resources: app.resources.ResourceProvider, resId: Int): String =
    q_2.c(message, resources, resId)

/** The phone number of customer support. */
fun getSupportPhone(): String = "020-555 01 23"
