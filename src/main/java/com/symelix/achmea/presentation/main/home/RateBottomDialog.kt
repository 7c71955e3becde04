/*
 * Shows a rating prompt for the trip held in the home graph's shared view model. onCreate hands
 * that trip to RateViewModel before calling load() and records its id in app preferences.
 * onViewCreated attaches a handler object, built around this dialog, to each LiveData event stream
 * and each flow of the view model, then binds the view model to the layout.
 */
package com.symelix.achmea.presentation.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.edit
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import app.databinding.RateBinding
import app.home.RateDialogBase
import app.home.RateDialogConfirmHandler
import app.home.RateDialogDismissAction
import app.home.RateDialogDismissOnConfirm
import app.home.RateDialogHideKeyboard
import app.home.RateDialogOpenStoreReview
import app.home.RateDialogResultForwarder
import app.home.RateDialogStringForwarder
import app.util.collectInLifecycle
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import com.symelix.achmea.presentation.main.home.viewmodel.RateViewModel
import dagger.hilt.android.AndroidEntryPoint
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class RateBottomDialog : RateDialogBase() {

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RateBinding

    // Shared with the home navigation graph, created with this fragment's default factory
    private val sharedViewModel: HomeSharedViewModel by navGraphViewModels(R.id.home) {
        defaultViewModelProviderFactory
    }
    private val viewModel: RateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            // Set before load() so that loading sees the trip chosen on the home screen; a null
            // trip reaches load() unchanged.
            pendingTrip = sharedViewModel.tripToRate
            load()
            // Remember the trip for which the rating prompt was shown
            pendingTrip?.let { trip ->
                appPreferences.preferences.edit {
                    // Runs only for a non-null trip; the key holds a single id, so showing the
                    // prompt for a later trip replaces the earlier one.
                    putString("nl.paxx.zcnvervoer.RatePromptShown", trip.tripId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passing false leaves attaching the root to the container to the fragment framework.
        binding = RateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View) {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not stack duplicate handlers.
        viewModel.stateEvents.observe(viewLifecycleOwner, RateDialogResultForwarder(this))
        viewModel.dismissEvents.observe(viewLifecycleOwner, RateDialogDismissAction(this))
        viewModel.navigateEvents.observe(viewLifecycleOwner, RateDialogHideKeyboard(this))
        viewModel.messageEvents.observe(viewLifecycleOwner, RateDialogStringForwarder(this))

        collectInLifecycle(viewModel.ratingFlow, RateDialogConfirmHandler(this))
        collectInLifecycle(viewModel.commentFlow, RateDialogOpenStoreReview(this))
        collectInLifecycle(viewModel.submitFlow, RateDialogDismissOnConfirm(this))

        // Bound last, after every observer and collector is in place.
        binding.viewModel = viewModel
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
