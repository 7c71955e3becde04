/*
 * Screen for deleting a profile that hands its view model to the layout and routes each of the
 * view model's events to an observer object built around this fragment. All of this wiring happens
 * in bindView, which the base class calls once the view exists.
 */
package com.symelix.achmea.presentation.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.symelix.achmea.presentation.common.viewmodel.DeleteProfileViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.util.observe
import app.databinding.FragmentDeleteProfileBinding
import app.dialogs.BackEventObserver
import app.dialogs.ConfirmEventObserver
import app.dialogs.DeleteProfileEventCollector
import app.dialogs.DeletedEventObserver
import app.dialogs.HostErrorForwarder
import app.dialogs.MessageEventObserver
import app.dialogs.PhoneEventObserver

@AndroidEntryPoint
class DeleteProfileFragment : Hilt_DeleteProfileFragment<FragmentDeleteProfileBinding>() {

  val viewModel: DeleteProfileViewModel by viewModels()

  override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentDeleteProfileBinding {
    // Passing false leaves attaching the root to the fragment system; the base class returns it
    // from onCreateView.
    return FragmentDeleteProfileBinding.inflate(
        inflater,
        group,
        false
    )
  }

  override fun bindView(binding: FragmentDeleteProfileBinding) {
    binding.viewModel = viewModel
    // The collector runs in the view's lifecycle scope, so it is suspended while the view is below
    // STARTED and cancelled when the view is destroyed.
    viewLifecycleOwner.lifecycleScope.launchWhenStarted(DeleteProfileEventCollector(this, null))
    observe(this, viewModel.backEvent, BackEventObserver(this))
    observe(this, viewModel.confirmEvent, ConfirmEventObserver(this))
    observe(this, viewModel.deletedEvent, DeletedEventObserver(this))
    observe(this, viewModel.phoneEvent, PhoneEventObserver(this))
    observe(this, viewModel.mailEvent, HostErrorForwarder(this))
    observe(this, viewModel.messageEvent, MessageEventObserver(this))
  }
}
