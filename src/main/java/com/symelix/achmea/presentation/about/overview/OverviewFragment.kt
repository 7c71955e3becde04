/*
 * Runs the about overview screen by inflating its binding, giving the view model to the layout and
 * turning view-model outputs into navigation and toasts. Profile state lives in a view model
 * scoped to the about graph's back-stack entry, so it outlives this fragment's own view model
 * store. Each bind compares that state's paxx with the cached copy to decide whether to call
 * updateProfile, then re-caches whatever updateState delivers.
 */
package com.symelix.achmea.presentation.about.overview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.symelix.achmea.presentation.about.AboutSharedViewModel
import databinding.FragmentAboutOverviewBinding
import nl.paxx.zcnvervoer.R

class OverviewFragment : Hilt_OverviewFragment<FragmentAboutOverviewBinding>() {

    private val overviewViewModel by viewModels<OverviewViewModel>()

    /**
     * Passing false leaves attaching the view to the container to the fragment framework.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAboutOverviewBinding {
        return FragmentAboutOverviewBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun bindView(binding: FragmentAboutOverviewBinding) {
        // Lets the layout's binding expressions read this view model.
        binding.viewModel = getViewModel()

        // Push the profile to the server when the service chosen in the shared flow differs from the saved one
        val sharedViewModel = aboutSharedViewModel
        val service = sharedViewModel.aboutRepository?.paxx
        // Uses equals, so an edited copy of the loaded contact counts as different.
        if (service != null && service != sharedViewModel.contentCache) {
            getViewModel().updateProfile(aboutSharedViewModel.aboutRepository)
        }

        // The comparison above runs before this observer is attached, so it still sees edits made
        // on other screens; LiveData redelivers the latest value to each new view lifecycle.
        getViewModel().updateState.observe(viewLifecycleOwner) { content ->
            aboutSharedViewModel.aboutRepository = content
            // The contact as loaded, to tell later whether it was edited
            aboutSharedViewModel.contentCache = content?.paxx?.copy()
        }

        getViewModel()
            .primaryEvents
            .observe(viewLifecycleOwner) {
                findNavController().navigate(R.id.action_overview_to_profile)
            }

        getViewModel()
            .secondaryEvents
            .observe(viewLifecycleOwner) {
                findNavController().navigate(R.id.action_overview_to_services)
            }

        getViewModel()
            .messageEvents
            .observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }

    }

    fun getViewModel(): OverviewViewModel = overviewViewModel

    /**
     * Lazy because findNavController needs the fragment attached to its host, which holds once
     * bindView runs.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.about)
    }

    /**
     * Taking store, factory and extras from the about entry returns one instance for as long as
     * that entry stays on the back stack.
     */
    private val aboutSharedViewModel by createViewModelLazy(
        AboutSharedViewModel::class,
        storeProducer = { backStackEntry.viewModelStore },
        factoryProducer = { backStackEntry.defaultViewModelProviderFactory },
        extrasProducer = { backStackEntry.defaultViewModelCreationExtras }
    )

    companion object {
        const val INITIAL_TAB_INDEX = 0
    }
}
