/*
 * Hosts the More screen: bindView hands MoreViewModel to the layout binding and turns each of its
 * events into a navigation, a back-stack pop, a toast or a sheet dismissal. The observers use
 * viewLifecycleOwner, so they are dropped when the view is destroyed and registered again on the
 * next bindView. Settings is reached through the view model's eventFlow rather than a LiveData
 * event.
 */
package com.symelix.achmea.presentation.main.more

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MoreBinding
import extensions.collectFlow
import more.navigation.DismissSheetHandler
import more.navigation.NavigateToPolicy
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class MoreFragment : Hilt_MoreFragment<MoreBinding>() {

    private val viewModel: MoreViewModel by viewModels()

    /**
     * attachToParent is false because the fragment framework adds the returned root to the
     * container itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MoreBinding =
        MoreBinding.inflate(
            inflater,
            container,
            false
        )

    override fun bindView(binding: MoreBinding) {
        binding.viewModel = viewModel
        // The privacy statement row
        binding.root.findViewById<View>(R.id.tv_more_policy).setOnClickListener { NavigateToPolicy(this)(Unit) }

        viewModel.navigateToNews.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_more_to_news)
        }
        viewModel.navigateToRate.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_more_to_rate)
        }
        viewModel.callSupportEvents.observe(viewLifecycleOwner) {
            // The support event leaves this screen by popping the back stack rather than opening a
            // new destination.
            findNavController().popBackStack()
        }
        // Logging out hands over to the host activity, which ends the session.
        viewModel.logoutEvent.observe(viewLifecycleOwner) { DismissSheetHandler(this)(Unit) }
        viewModel.toastEvents.observe(viewLifecycleOwner) { response ->
            Toast.makeText(requireContext(), response, Toast.LENGTH_SHORT).show()
        }

        // eventChannel keeps no replay, so an emission made before this collector starts is never
        // delivered.
        collectFlow(viewModel.eventFlow) {
            findNavController().navigate(R.id.action_more_to_settings)
        }
    }

    companion object {
        const val defaultCode: Int = 0
    }
}
