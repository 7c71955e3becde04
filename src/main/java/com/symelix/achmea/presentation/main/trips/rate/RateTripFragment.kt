/*
 * Shows the rate-trip form. The fragment seeds its own RateTripViewModel from trip details held by
 * a view model shared across the trips navigation graph, binds it to the layout and routes four
 * one-shot events to handler objects. onCreate must run before the form is used, since it builds
 * the draft and decides whether the form is read only.
 */
package com.symelix.achmea.presentation.main.trips.rate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.main.trips.rate.viewmodel.RateTripViewModel
import com.symelix.achmea.presentation.main.trips.viewmodel.TripsSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RateTripBinding
import nl.paxx.zcnvervoer.R
import app.trips.ui.RateTripCommentHandler
import app.trips.ui.RateTripNavigateUpHandler
import app.trips.ui.RateTripResultHandler
import app.trips.ui.RateTripSelectionHandler
import app.model.trip.RateTripModel
import app.profile.actions.FragmentLiveDataObserver

@AndroidEntryPoint
class RateTripFragment : Hilt_RateTripFragment<RateTripBinding>() {

    /**
     * Resolved on first use; getBackStackEntry throws if the trips destination is not on the back
     * stack, so the shared view model cannot be read before navigation has placed it there.
     */
    private val tripsBackStackEntry = lazy {
        findNavController().getBackStackEntry(R.id.trips)
    }

    /**
     * Stored in the trips entry, so it outlives this screen and is shared with other destinations
     * in that graph; only the factory comes from this fragment.
     */
    val sharedViewModel: TripsSharedViewModel by createViewModelLazy(
        TripsSharedViewModel::class,
        { this.tripsBackStackEntry.value.viewModelStore },
        { this.tripsBackStackEntry.value.defaultViewModelCreationExtras },
        { this.defaultViewModelProviderFactory }
    )

    private val owner = lazy { this }

    /**
     * owner is the fragment itself, so this view model is scoped to this fragment alone.
     */
    val viewModel: RateTripViewModel by createViewModelLazy(
        RateTripViewModel::class,
        { this.owner.value.viewModelStore },
        {
            (this.owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        {
            (this.owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: this.defaultViewModelProviderFactory
        }
    )

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): RateTripBinding {
        return RateTripBinding.inflate(inflater, container, false)
    }

    override fun bindView(binding: RateTripBinding) {
        binding.viewModel = viewModel

        viewModel.tripState.observe(viewLifecycleOwner, FragmentLiveDataObserver(0, RateTripResultHandler(this)))
        viewModel.ratingNote.observe(viewLifecycleOwner, FragmentLiveDataObserver(1, RateTripSelectionHandler(this)))
        viewModel.submitChannel.observe(viewLifecycleOwner, FragmentLiveDataObserver(2, RateTripNavigateUpHandler(this)))
        viewModel.errorChannel.observe(viewLifecycleOwner, FragmentLiveDataObserver(3, RateTripCommentHandler(this)))
    }

    override fun onCreate(lifecycleOwner: LifecycleOwner) {
        // A null tripDetails leaves the draft null, hasRating false and nothing defaulted.
        viewModel.ratingDraft = sharedViewModel.tripDetails?.let {
            RateTripModel(
                it.tripId,
                it.rate,
                it.comment,
                it.startTime,
                it.sourceAddress,
                it.destinationAddress
            )
        }
        // Evaluated before the default is applied, so a stored null rate yields an editable form
        // even after rate becomes 5.
        viewModel.hasRating = viewModel.ratingDraft?.rate != null
        // Trips without a rating yet start at five stars
        if (!viewModel.hasRating && viewModel.ratingDraft != null) {
            viewModel.ratingDraft!!.rate = 5
        }
        viewModel.notifyChange()
    }

    companion object {

        private const val DEFAULT_STATE = 0
    }
}
