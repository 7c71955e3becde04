package persistence

import android.content.Context
import java.io.File

/**
 * The directory where a library keeps its files, under the app's files directory.
 */
class FileStore(context: Context, name: String) {
    val filesDir: File = File(context.filesDir, name).also { it.mkdirs() }
}
