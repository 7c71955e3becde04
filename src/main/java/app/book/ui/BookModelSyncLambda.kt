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
    // Refills the form from the object just stored, so the form and the field hold the same request.
    viewModel.formState.setFormData(viewModel.bookingRequest)
}
