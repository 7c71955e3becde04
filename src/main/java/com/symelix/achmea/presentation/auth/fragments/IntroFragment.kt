/*
 * Wires an IntroViewModel, obtained through Hilt, into the intro layout. bindView sets the model
 * as the data-binding variable, sends three of its events to callback objects holding this
 * fragment, and starts two coroutines that run while the view is started.
 */
package com.symelix.achmea.presentation.auth.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.symelix.achmea.presentation.auth.viewmodel.IntroViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.presentation.fragments.IntroEventCollectCoroutine
import app.presentation.fragments.IntroNextCallback
import app.presentation.fragments.IntroPolicyNavigationCallback
import app.presentation.fragments.IntroSkipCallback
import app.presentation.fragments.IntroStateCollectCoroutine
import nl.paxx.zcnvervoer.databinding.FragmentIntroBinding

@AndroidEntryPoint
class IntroFragment : Hilt_IntroFragment<FragmentIntroBinding>() {

    /**
     * attachToParent is false, so inflation does not add the root view to container.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentIntroBinding =
        FragmentIntroBinding.inflate(inflater, container, false)

    val viewModel: IntroViewModel by viewModels()

    override fun bindView(binding: FragmentIntroBinding) {
        binding.viewModel = viewModel
        // The three observers are tied to viewLifecycleOwner, so they stop with the view and are
        // not duplicated when the view is recreated.
        viewModel.nextEvent.observe(viewLifecycleOwner, Observer(IntroNextCallback(this)))
        viewModel.backEvent.observe(viewLifecycleOwner, Observer(IntroSkipCallback(this)))
        viewModel.helpEvent.observe(viewLifecycleOwner, Observer(IntroPolicyNavigationCallback(this)))
        // The two blocks are launched separately, so they run concurrently and one that suspends
        // indefinitely never delays the other; both pause below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(IntroStateCollectCoroutine(this@IntroFragment))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(IntroEventCollectCoroutine(this@IntroFragment))
    }

    companion object {
        const val defaultIndex: Int = 0
    }
}
