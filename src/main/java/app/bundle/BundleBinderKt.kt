/*
 * Wraps Bundle.putBinder as a top-level function taking the bundle explicitly.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder

fun putBinder(bundle: Bundle, key: String, binder: IBinder?):Unit = bundle.putBinder(key, binder)
