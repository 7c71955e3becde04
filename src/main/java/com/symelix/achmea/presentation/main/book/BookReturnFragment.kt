/*
 * Handles the return-trip step of the booking flow. I(bundle) copies the booking request and the
 * selected trip from the shared view model into BookReturnViewModel. observeViewModel then binds
 * the layout, starts two collectors and adds a back callback. BookSharedViewModel is taken from
 * the book graph's back stack entry, while BookReturnViewModel belongs to this fragment.
 */
package com.symelix.achmea.presentation.main.book

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.m_2
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.j_2
import androidx.lifecycle.p
import androidx.lifecycle.o
import androidx.lifecycle.v0_2
import app.book.ui.ReturnBackCallback
import app.book.ui.ReturnPlansCollector
import app.book.ui.ReturnStateCollector
import com.symelix.achmea.presentation.main.book.viewmodel.BookReturnViewModel
import com.symelix.achmea.presentation.main.book.viewmodel.BookSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.BookReturnBinding
import extras.ViewModelExtras
import lazies.LazyValue
import navgraph.BackStackEntries
import nl.paxx.zcnvervoer.R
import stores.ViewModelStores
import viewmodels.ViewModelScope

@AndroidEntryPoint
class BookReturnFragment : Hilt_BookReturnFragment<BookReturnBinding>() {

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    // Back stack entry of the book graph, which owns the shared view model
    private val backStackEntryLazy = LazyValue { p_2.t(this).f(R.id.book) }

    /**
     * The store, the extras and the factory all come from the same resolved entry. The lookup runs
     * when sharedViewModel is first read, which happens in I.
     */
    private val sharedViewModelLazy =
        ViewModelScope.createLazy(
            this,
            BookSharedViewModel::class,
            { BackStackEntries.resolve(backStackEntryLazy).A() },
            { BackStackEntries.resolve(backStackEntryLazy).p() },
            { BackStackEntries.resolve(backStackEntryLazy).o() })

    /**
     * The owner is the fragment itself, so the return view model is separate for each fragment
     * instance.
     */
    private val ownerLazy =
        q_2.j { this as v0_2 }

    // Falls back to empty extras and the fragment's own factory when the owner has no defaults
    private val returnViewModelLazy =
        ViewModelScope.createLazy(
            this,
            BookReturnViewModel::class,
            { ViewModelStores.storeOf(ownerLazy, "owner.viewModelStore") },
            { (ViewModelScope.ownerOf(ownerLazy) as? j_2)?.p() ?: ViewModelExtras.EmptyCreationExtras.INSTANCE },
            { (ViewModelScope.ownerOf(ownerLazy) as? j_2)?.o() ?: o() })

    // Read through getViewModel(), the name the return collectors call.
    @get:JvmName("viewModelInstance")
    val viewModel: BookReturnViewModel by returnViewModelLazy

    fun getViewModel(): BookReturnViewModel = viewModel
    val sharedViewModel: BookSharedViewModel by sharedViewModelLazy

    /**
     * Both fields are overwritten on each call with the current shared values. super.I runs first.
     */
    override fun I(bundle: Bundle?) {
        super.I(bundle)
        viewModel.returnTrip = sharedViewModel.bookingRequest
        viewModel.returnResult = sharedViewModel.selectedTrip
    }

    /**
     * The inflater argument is ignored. The cached d0_3 is used, and it is created through N(null)
     * only when it is still null.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookReturnBinding {
        // Inflates with the fragment's own layout inflater
        var layoutInflater = d0_3
        if (layoutInflater == null) {
            layoutInflater = N(null)
            d0_3 = layoutInflater
        }
        // attachToParent is false, so container only supplies layout params. The cast throws if
        // the generated binding is not BookReturnBinding.
        return DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_book_return, container, false
        ) as BookReturnBinding
    }

    override fun observeViewModel(binding: BookReturnBinding) {
        binding.viewModel = viewModel

        // Each collector gets this fragment and null, and each is started on its own.
        q_2.i(x())
            .b(
                ReturnStateCollector(this, null)
            )
        q_2.i(x())
            .b(
                ReturnPlansCollector(this, null)
            )

        // If k() returns null, no back callback is added and back handling stays as it was.
        k()?.onBackPressedDispatcher?.addCallback(x(), m_2(ReturnBackCallback(this), true))
    }
}
