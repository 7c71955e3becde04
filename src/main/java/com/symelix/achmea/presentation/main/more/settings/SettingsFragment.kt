/*
 * Builds the settings screen. It inflates the binding, gives the layout the settings view model,
 * and connects the view model's two flows to handlers. Navigation events go to
 * DeleteProfileClickAction and alert strings go to StringSelectionAction, each collected through
 * collectInLifecycle with this fragment.
 */
package com.symelix.achmea.presentation.main.more.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.symelix.achmea.presentation.main.more.settings.viewmodel.SettingsViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsBinding
import javax.inject.Inject
import app.resources.ResourceProvider
import presentation.settings.DeleteProfileClickAction
import presentation.settings.StringSelectionAction
import util.collectInLifecycle

@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment<SettingsBinding>() {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    private val viewModel by viewModels<SettingsViewModel>()

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): SettingsBinding {
        // Passing false leaves attaching the root to the fragment, which adds the returned view to
        // group itself.
        return SettingsBinding.inflate(
            inflater,
            group,
            false
        )
    }

    override fun bindView(binding: SettingsBinding) {
        binding.viewModel = viewModel
        collectInLifecycle(viewModel.events, DeleteProfileClickAction(this))
        collectInLifecycle(viewModel.alerts, StringSelectionAction(this))
    }

}
