package common

import android.util.Log
import java.io.Closeable
import java.io.IOException
import java.io.InputStream

/**
 * Stream helpers (Crashlytics' CommonUtils).
 */
object IoUtils {
    /** The whole stream as UTF-8 text. */
    fun readString(stream: InputStream): String = stream.bufferedReader(Charsets.UTF_8).readText()

    /** Closes [closeable]; a failure is logged with [message], not thrown. */
    fun closeOrLog(closeable: Closeable?, message: String) {
        try {
            closeable?.close()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", message, e)
        }
    }
}
