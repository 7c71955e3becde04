package com.symelix.achmea.presentation.common.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.symelix.achmea.presentation.main.MainActivity
import app.databinding.WhatToTakeBinding
import com.symelix.achmea.presentation.common.viewmodel.WhatToTakeViewModel

/**
 * Base of the "what to take" screen, which edits the trip model of the screen that opened it.
 */
abstract class BaseTakeFragment : ViewBindingFragment<WhatToTakeBinding>() {

    /**
     * Picks the trip model of the screen below this one; owner is the new view's lifecycle. Runs
     * before the view is bound, so the binding shows that model.
     */
    abstract fun syncSelectedDestination(owner: LifecycleOwner)

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, group, savedInstanceState)
        syncSelectedDestination(viewLifecycleOwner)
        return view
    }

    /** The view model's messages (the mobility-scooter warning) show as the main screen's snackbar. */
    suspend fun observeDestinations(viewModel: WhatToTakeViewModel) {
        viewModel.eventsFlow.collect { (activity as? MainActivity)?.onAddressSelected(it) }
    }
}
