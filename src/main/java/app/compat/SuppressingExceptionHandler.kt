package app.compat

import bc.b_2

/**
 * Adds suppressed exceptions through the platform unless the Android SDK level is known to be below 19.
 */
open class SuppressingExceptionHandler : b_2() {
    final override fun a(cause: Throwable, exception: Throwable) {
        val sdkVersion = AndroidSdkVersion.sdkVersion
        // Only a known level from 1 to 18 takes the fallback, because addSuppressed is missing
        // there. An unknown level uses the platform method.
        if (sdkVersion in 1..18) {
            return super.a(cause, exception)
        } else {
            cause.addSuppressed(exception)
        }
    }

    internal object AndroidSdkVersion {
        val sdkVersion = run {
            try {
                // The class is looked up by reflection, so off Android the lookup throws and the
                // level is unknown.
                val sdkIntField = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
                val value = sdkIntField.get(null) as? Int
                if (value != null && value > 0) value else null
            } catch (e: Throwable) {
                // Ignore.
                null
            }
        }
    }
}
