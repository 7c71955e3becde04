package c4

import android.os.Build

/**
 * Platform version checks of Google Play services (PlatformVersion), under this name.
 */
object PlatformChecks {
    fun isAtLeastO(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
