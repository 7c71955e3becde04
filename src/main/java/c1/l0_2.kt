package c1

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts
import dagger.internal.Preconditions

/**
 * Dagger's check of a provided value ([g]) and Hilt's application of a context ([k]), under the
 * short names the components use.
 */
object l0_2 {
    @JvmStatic
    fun <T : Any> g(value: T): T = Preconditions.checkNotNullFromProvides(value)

    @JvmStatic
    fun k(context: Context): Application = Contexts.getApplication(context)
}
