/*
 * Wires the add-service layout to an AddServiceViewModel obtained through Hilt. bindView hands the
 * model to data binding, adds a text watcher to the input field, sends four model events to
 * callback objects built on this fragment, and launches one coroutine.
 */
package com.symelix.achmea.presentation.auth.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.symelix.achmea.presentation.auth.viewmodel.AddServiceViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.presentation.fragments.AddServiceDismissCallback
import app.presentation.fragments.AddServiceShowMessageCallback
import app.presentation.fragments.AddServiceStringCallback
import app.presentation.fragments.AddServiceTextCallback
import app.presentation.fragments.AddServiceViewCreatedCoroutine
import app.presentation.fragments.DashSeparatorFormatter
import nl.paxx.zcnvervoer.databinding.FragmentAddServiceBinding

@AndroidEntryPoint
class AddServiceFragment : Hilt_AddServiceFragment<FragmentAddServiceBinding>() {

    companion object {
        const val defaultIndex = 0
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentAddServiceBinding.inflate(inflater, container, false)
    /**
     * viewModels() scopes the model to this fragment, so it outlives recreation of the view.
     */
    val viewModel: AddServiceViewModel by viewModels()

    override fun bindView(binding: FragmentAddServiceBinding) {
        binding.viewModel = viewModel
        // editText is nullable; if the layout holds no EditText, the watcher is not added.
        binding.textInputLayout.editText?.addTextChangedListener(DashSeparatorFormatter.watcher)

        // These observers are bound to viewLifecycleOwner, so they receive events only while the
        // view is started and are removed when it is destroyed.
        viewModel.finishEvent.observe(viewLifecycleOwner, Observer(AddServiceDismissCallback(this)))
        viewModel.phoneEvent.observe(viewLifecycleOwner, Observer(AddServiceStringCallback(this)))
        viewModel.backEvent.observe(viewLifecycleOwner, Observer(AddServiceShowMessageCallback(this)))
        viewModel.messageEvent.observe(viewLifecycleOwner, Observer(AddServiceTextCallback(this)))

        // The block pauses while the view is below STARTED and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(AddServiceViewCreatedCoroutine(this@AddServiceFragment))
    }
}
