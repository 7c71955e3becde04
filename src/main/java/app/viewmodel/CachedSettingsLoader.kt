/*
 * Wraps one untyped source whose runtime type decides which method works: loadCachedSettings
 * treats it as a File, log as a RequestHandler, and then as a TaskCompletionSource.
 * loadCachedSettings reads the file as text and parses it into a JSONObject. log forwards its
 * arguments unchanged, and then completes the source with the task's location or exception.
 */
package app.viewmodel

import android.location.Location
import android.util.Log
import common.IoUtils
import java.io.File
import java.io.FileInputStream
import org.json.JSONObject
import persistence.FileStore
import tasks.Continuation
import tasks.Task
import tasks.TaskCompletionSource
import v4.RequestHandler
import v4.RequestListener

private const val TAG = "FirebaseCrashlytics"

class CachedSettingsLoader(val source: Any): Continuation, RequestListener {

    /**
     * Sets the source to a fixed settings file in the store's files directory, so
     * loadCachedSettings is the only method this instance supports.
     */
    constructor(fileStore: FileStore): this(File(fileStore.filesDir, "com.crashlytics.settings.json"))
    
    override fun log(key: String?, code: Int, error: Throwable?, data: ByteArray?, extras: Map<*, *>?) {
        (source as RequestHandler).handle(key, code, error, data, extras)
    }
    
    fun loadCachedSettings(): JSONObject? {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Checking for cached settings...", null)
        }

        var fis: FileInputStream? = null
        var cachedSettings: JSONObject? = null

        try {
            // The cast sits inside the try, so a source that is not a File is logged and yields
            // null instead of throwing.
            val cachedSettingsFile = source as File
            if (!cachedSettingsFile.exists()) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Settings file does not exist.", null)
                }
                return null
            }
            fis = FileInputStream(cachedSettingsFile)
            val settingsRawString = IoUtils.readString(fis)
            cachedSettings = JSONObject(settingsRawString)
        } catch (ex: Exception) {
            Log.e(TAG, "Failed to fetch cached settings", ex)
        } finally {
            // Runs on every path, including the early return for a missing file, when fis is still
            // null.
            IoUtils.closeOrLog(fis, "Error while closing settings cache file.")
        }
        return cachedSettings
    }

    override fun then(task: Task): Any? {
        val tcs = source as TaskCompletionSource
        val locationApi = location.LocationServices.API
        if (task.isSuccessful()) {
            tcs.setResult(task.getResult() as Location)
            return null
        }
        val e = task.getException()
        // A failed task is expected to carry an exception. If it does not, the !! throws a
        // NullPointerException.
        tcs.setException(e!!)
        return null
    }
}
