package app.book.ui

import com.symelix.achmea.presentation.main.book.BookFragment

/**
 * Named like a type so call sites read as a factory; the Unit argument is ignored.
 */
@Suppress("FunctionName")
fun BookModelSyncLambda(fragment: BookFragment): (Unit) -> Unit = { BookModelSync(fragment) }

fun BookModelSync(fragment: BookFragment) {
    val sharedViewModel = fragment.getSharedViewModel()
    val viewModel = fragment.getBookViewModel()
    viewModel.bookingRequest = sharedViewModel.buildBookingRequest()
    // Emits the object just stored, so observers and the field always hold the same request.
    viewModel.bookingRequestEvents.value = viewModel.bookingRequest
}
