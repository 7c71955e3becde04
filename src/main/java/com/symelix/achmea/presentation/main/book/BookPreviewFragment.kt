/*
 * Shows a preview of the trip already selected in the booking flow. BookSharedViewModel lives in
 * the book graph's back stack entry, so other screens that resolve that entry can reach it, while
 * BookPreviewViewModel is kept by this fragment. bindBook copies the shared selection into the
 * preview view model, and observeViewModel binds the layout and wires the confirm, cancel and
 * error events to lambdas. Both view models are lazy, so the lookup of the book entry runs on the
 * first read of sharedViewModel.
 */
package com.symelix.achmea.presentation.main.book

import android.view.LayoutInflater
import android.view.ViewGroup
import app.auth2.ObserverAdapter
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.lifecycle.j_2
import androidx.lifecycle.p
import androidx.lifecycle.o
import androidx.lifecycle.v0_2
import androidx.lifecycle.v_2
import app.book.ui.PreviewBackLambda
import app.book.ui.PreviewConfirmLambda
import app.book.ui.PreviewErrorLambda
import com.symelix.achmea.presentation.main.book.viewmodel.BookPreviewViewModel
import com.symelix.achmea.presentation.main.book.viewmodel.BookSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TripOverviewBinding
import extras.ViewModelExtras
import lazies.LazyValue
import navgraph.BackStackEntries
import nl.paxx.zcnvervoer.R
import app.profile.actions.FragmentLiveDataObserver
import app.profile.actions.HomeLiveDataObserver
import stores.ViewModelStores
import app.view.util.UiUtils
import viewmodels.ViewModelScope

@AndroidEntryPoint
class BookPreviewFragment :
    Hilt_BookPreviewFragment<TripOverviewBinding>() {

    companion object {
        const val DEFAULT_POSITION: Int = 0
    }

    // Back stack entry of the book graph, which owns the shared view model
    private val backStackEntryLazy = LazyValue { p_2.t(this).f(R.id.book) }

    /**
     * All three lambdas resolve the same backStackEntryLazy, so the store, the creation extras and
     * the factory come from one owner.
     */
    private val sharedViewModelLazy =
        ViewModelScope.createLazy(this,
            BookSharedViewModel::class,
            { BackStackEntries.resolve(backStackEntryLazy).A() },
            { BackStackEntries.resolve(backStackEntryLazy).p() },
            { BackStackEntries.resolve(backStackEntryLazy).o() })

    /**
     * The owner is this fragment itself, so BookPreviewViewModel is not kept in the book graph
     * entry.
     */
    private val ownerLazy =
        q_2.j { this as v0_2 }

    // Falls back to empty extras and the fragment's own factory when the owner has no defaults
    private val previewViewModelLazy =
        ViewModelScope.createLazy(this,
            BookPreviewViewModel::class,
            { ViewModelStores.storeOf(ownerLazy, "owner.viewModelStore") },
            { (ViewModelScope.ownerOf(ownerLazy) as? j_2)?.p() ?: ViewModelExtras.EmptyCreationExtras.INSTANCE },
            { (ViewModelScope.ownerOf(ownerLazy) as? j_2)?.o() ?: o() })

    // Read through getSharedViewModel(), the name the booking lambdas call.
    @get:JvmName("sharedViewModelInstance")
    val sharedViewModel: BookSharedViewModel by sharedViewModelLazy

    val viewModel: BookPreviewViewModel by previewViewModelLazy


    fun getSharedViewModel(): BookSharedViewModel = sharedViewModel
    /**
     * With a null selection, tripData and addressDetail are both set to null, so a missing trip
     * clears earlier preview values.
     */
    override fun bindBook(owner: v_2) {
        val config = sharedViewModel.selectedTrip
        viewModel.tripData = config
        // copySettingsFromConfig is only called with a non-null config.
        val settings = if (config != null) UiUtils.copySettingsFromConfig(config) else null
        viewModel.detailState.addressDetail = settings
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): TripOverviewBinding {
        return TripOverviewBinding.inflate(inflater, container)
    }

    override fun observeViewModel(binding: TripOverviewBinding) {
        // A null selection does not return early, so the binding and observers below are still set
        // up.
        if (sharedViewModel.selectedTrip == null) {
            p_2.t(this).o()
        }

        // The layout gets the same lazily created instance that the observers below listen to.
        binding.viewModel = viewModel

        // Each lambda receives this fragment, which is how it reaches the view models.
        viewModel.confirmEvent.observe(
            x(), PreviewBackLambda(this)
        )
        viewModel.cancelEvent.observe(
            x(), PreviewConfirmLambda(this)
        )
        viewModel.errorMessage.observe(
            x(), PreviewErrorLambda(this)
        )
    }
}
