/*
 * Exports the user's trips for a date range as a PDF and saves it to the public Downloads folder.
 * The repository flow passes first through onEach, which writes a successful payload to storage
 * and sets the local saved flag. It then passes through map, which reads that flag to decide the
 * result for the same item. Storage access depends on the API level: MediaStore on Android 10 and
 * up, and a direct file path below that.
 */
package app.trip

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.network.Result as ApiResult
import app.storage.UserSessionStore
import app.view.util.formatIsoTimestamp
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import repository.TripsRepository
import timber.log.Timber

@SuppressLint("SimpleDateFormat")
@ViewModelScoped
class ExportTrips @Inject constructor(
	private val tripsRepository: TripsRepository,
	private val userPreferences: UserSessionStore,
	@ApplicationContext private val context: Context
) {

	suspend operator fun invoke(startDate: Date, endDate: Date): Flow<ApiResult<Unit>> {
		val userId = userPreferences.getUserId()

		val bookingSystemId = "zcn_vervoer"
		val startDateStr = startDate.formatIsoTimestamp(fullTimestamp = false)
		val endDateStr = endDate.formatIsoTimestamp(fullTimestamp = false)
		// No filters are applied.
		val filters = setOf<String>()
		// Set once the PDF is written whole, so a failed write is not reported as saved.
		var saved = false

		return tripsRepository.exportTrips(userId, bookingSystemId, startDateStr, endDateStr, filters)
			.onEach{
				when(it){
					is ApiResult.Success -> {
						val fileName = it.value.fileName
						val dataStream = it.value.dataStream

						// Save the exported PDF into the public Downloads folder
						if(fileName != null && dataStream != null){

							var outputStream: OutputStream?

							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
								val resolver = context.contentResolver
								val contentValues = ContentValues().apply {
									put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
									put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
									put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
								}

								// If insert returns no URI, outputStream stays null, nothing is
								// written, and map turns the result into UNKNOWN_ERROR.
								outputStream = context.contentResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)?.let { uri -> resolver.openOutputStream(uri) }
							} else {
								val downloads = Environment.getExternalStoragePublicDirectory(
									Environment.DIRECTORY_DOWNLOADS
								).toString()
								val file = File(downloads, fileName)
								val basePath = File(downloads).canonicalPath + File.separator
								// The canonical path check keeps the file inside Downloads. A name
								// like "../x.pdf" resolves outside the folder, gets no stream, and
								// ends as UNKNOWN_ERROR.
								outputStream = if (file.canonicalPath.startsWith(basePath)) FileOutputStream(file) else null
							}

							try {
								// Copies in 8192-byte chunks until read returns -1 at the end of
								// the stream.
								val buffer = ByteArray(8 * 1024)
								val inputStream = BufferedInputStream(dataStream)
								// use closes the output stream both on normal exit and when a read
								// or write throws.
								outputStream?.use { o ->
									while(true) {
										val byteCount = inputStream.read(buffer)
										if (byteCount == -1) break

										o.write(buffer, 0, byteCount)
									}
									o.flush()
									saved = true
								}
							} catch (e: Exception){
								e.printStackTrace()
								Timber.e(e)
							}
						}
					}
					else -> { }
				}
			}.map {
				when{
					// Success needs the PDF saved; a success lacking a file name or stream, or whose
					// write failed, becomes UNKNOWN_ERROR, and errors pass through unchanged.
					it is ApiResult.Success && saved -> ApiResult.Success(Unit)
					it is ApiResult.Success -> ApiResult.GenericError.UNKNOWN_ERROR
					else -> it as ApiResult<Unit>
				}
			}
			.flowOn(Dispatchers.IO)
	}
}
