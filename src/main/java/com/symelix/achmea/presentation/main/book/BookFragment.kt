/*
 * Booking screen fragment that pairs a fragment-scoped BookViewModel with a BookSharedViewModel
 * kept in the R.id.book navigation back stack entry. Both onCreate and bindView copy a booking
 * request from the shared model into bookViewModel and load it into its form state, so the form
 * always starts from the shared request. bindView then hands bookViewModel to the binding and
 * connects form, view-state and result events to lambda observers that receive this fragment.
 * Every observer is tied to viewLifecycleOwner, so they detach with the view.
 */
package com.symelix.achmea.presentation.main.book

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.book.viewmodel.BookSharedViewModel
import com.symelix.achmea.presentation.main.book.viewmodel.BookViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.book.ui.BookFragmentRefreshLambda
import app.book.ui.BookModelSyncLambda
import app.book.ui.BookErrorLambda
import app.book.ui.BookResultNavigationLambda
import app.book.ui.OpenDatePickerLambda
import app.book.ui.OpenTimePickerLambda
import app.book.ui.SearchAddressLambda
import app.book.ui.ShowBookMessageLambda
import app.book.ui.WhatToTakeNavigationLambda
import app.databinding.EditTripBaseBinding
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class BookFragment : Hilt_BookFragment<EditTripBaseBinding>() {

    fun getSharedViewModel(): BookSharedViewModel = sharedViewModel
    /**
     * Inflates without attaching to parent, leaving attachment to the caller.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): EditTripBaseBinding {
        return EditTripBaseBinding.inflate(inflater, parent, false)
    }

    /**
     * Resolved lazily on first use; findNavController throws if the fragment is outside a NavHost,
     * and getBackStackEntry throws if R.id.book is not on the back stack, so sharedViewModel
     * cannot be read before that.
     */
    private val backStackEntry by lazy {
        val navController = findNavController()
        navController.getBackStackEntry(R.id.book)
    }

    /**
     * Held in the R.id.book back stack entry, so fragments using that entry share one instance
     * until the entry is popped.
     */
    // Read through getSharedViewModel(), the name the booking lambdas call.
    @get:JvmName("sharedViewModelInstance")
    val sharedViewModel by createViewModelLazy(
        BookSharedViewModel::class,
        { backStackEntry.viewModelStore },
        { backStackEntry.defaultViewModelCreationExtras },
        { backStackEntry.defaultViewModelProviderFactory }
    )


    /**
     * Scoped to this fragment only, unlike sharedViewModel.
     */
    // Read through getBookViewModel(), the name the booking lambdas call.
    @get:JvmName("bookViewModelInstance")
    val bookViewModel by viewModels<BookViewModel>()

    fun getBookViewModel(): BookViewModel = bookViewModel

    /**
     * The request and form data are set before binding.viewModel is assigned, so bound views read
     * the loaded request.
     */
    override fun bindView(binding: EditTripBaseBinding) {
        with(bookViewModel) {
            bookingRequest = sharedViewModel.bookingRequest
            formState.setFormData(bookingRequest)
        }
        binding.viewModel = bookViewModel

        with(bookViewModel.formState) {
            // Observing with viewLifecycleOwner means a recreated view does not stack duplicate
            // observers on the same events.
            addressChangedEvents.observe(viewLifecycleOwner, WhatToTakeNavigationLambda(this@BookFragment))
            // Only this observer also receives the binding.
            errorEvents.observe(viewLifecycleOwner, SearchAddressLambda(this@BookFragment, binding))
            submitEvents.observe(viewLifecycleOwner, BookFragmentRefreshLambda(this@BookFragment))
        }
        with(bookViewModel.viewState) {
            // The date and time observers also receive the viewState itself.
            dateChangedEvents.observe(viewLifecycleOwner, OpenDatePickerLambda(this, this@BookFragment))
            timeChangedEvents.observe(viewLifecycleOwner, OpenTimePickerLambda(this, this@BookFragment))
        }
        with(bookViewModel) {
            clearEvent.observe(viewLifecycleOwner, BookModelSyncLambda(this@BookFragment))
            errorMessage.observe(viewLifecycleOwner, BookErrorLambda(this@BookFragment))
            tripResult.observe(viewLifecycleOwner, BookResultNavigationLambda(this@BookFragment))
            validationError.observe(viewLifecycleOwner, ShowBookMessageLambda(this@BookFragment))
        }
    }

    /**
     * Unlike bindView, which reads the shared model's current bookingRequest, this asks it to
     * build a new one through buildBookingRequest.
     */
    override fun onCreate(owner: LifecycleOwner) {
        with(bookViewModel) {
            bookingRequest = sharedViewModel.buildBookingRequest()
            formState.setFormData(bookingRequest)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
