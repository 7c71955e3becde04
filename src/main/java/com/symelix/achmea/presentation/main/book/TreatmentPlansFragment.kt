package com.symelix.achmea.presentation.main.book

import app.book.ui.ItineraryAdapter
import app.book.ui.TreatmentPlanSelectedLambda
import app.book.ui.TreatmentPlansObserver
import app.book.ui.TreatmentPlansObserverJob
import booking.TripInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.symelix.achmea.presentation.main.book.viewmodel.BookSharedViewModel
import com.symelix.achmea.presentation.main.book.viewmodel.TreatmentPlansViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTreatmentPlansBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider

/**
 * Fragment that displays a list of treatment plans.
 */
@AndroidEntryPoint
class TreatmentPlansFragment : Hilt_TreatmentPlansFragment<FragmentTreatmentPlansBinding>() {

    @Inject
    lateinit var resourceProvider: ResourceProvider


    fun getSharedViewModel(): BookSharedViewModel = sharedViewModel
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentTreatmentPlansBinding {
        return FragmentTreatmentPlansBinding.inflate(
            inflater,
            parent,
            false
        )
    }

    // Shared with the other screens of the book navigation graph
    // Read through getSharedViewModel(), the name the booking lambdas call.
    @get:JvmName("sharedViewModelInstance")
    val sharedViewModel: BookSharedViewModel by navGraphViewModels(R.id.book)

    val viewModel: TreatmentPlansViewModel by viewModels()

    override fun bindView(binding: FragmentTreatmentPlansBinding) {
        binding.viewModel = viewModel

        // Clear the flag before refreshing so that a later rebind of the view does not reload the
        // list again.
        if (sharedViewModel.refreshRequested) {
            sharedViewModel.refreshRequested = false
            viewModel.refresh()
        }

        val adapter = ItineraryAdapter(resourceProvider, viewModel, viewModel)

        // Every loaded profile gives the booking the traveller's phone number.
        viewModel.planDetails.observe(viewLifecycleOwner) { profile ->
            sharedViewModel.tripInfo = TripInfo(TripInfo.User(profile?.externalService?.phone))
        }
        // Collection runs only while the view is started. collectLatest drops an unfinished
        // submission when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            TreatmentPlansObserver(this@TreatmentPlansFragment, adapter).invokeSuspend()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner){ message ->
            showMessage(message)
        }
        // The selected plan goes to the shared model, then the booking form opens.
        viewModel.selectedPlan.observe(viewLifecycleOwner, TreatmentPlanSelectedLambda(this))
        // The support number of an unavailable plan opens the dialler.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(TreatmentPlansObserverJob(this))
        binding.recyclerView.adapter = adapter
        // The spinner is hidden right away because refresh() is not awaited here.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
            binding.refreshLayout.isRefreshing = false
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
