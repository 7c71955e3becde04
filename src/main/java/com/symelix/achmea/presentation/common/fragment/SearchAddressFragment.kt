/*
 * Runs the address search screen, with SearchAddressViewModel as the state shared by every part.
 * onCreate sets a shared element move transition for entering. bindViewBinding then starts four
 * collectors, focuses the search input and raises the keyboard, and attaches the result adapter.
 * After that it binds the view model and starts the delayed search job on Dispatchers.IO in the
 * view model's scope, so the search outlives the view.
 */
package com.symelix.achmea.presentation.common.fragment

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.address.PerformSearchJob
import com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SearchAddressBinding
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.resources.ResourceProvider
import app.ui.address.AddressResultAdapter
import app.ui.address.collectAddressList
import app.ui.address.collectAddressMessage
import app.ui.address.collectAddressResult
import app.ui.address.collectAddressSearchState

@AndroidEntryPoint
class SearchAddressFragment : Hilt_SearchAddressFragment<SearchAddressBinding>() {

    /**
     * Scoped to this fragment, so it survives configuration changes but is cleared when the
     * fragment is removed for good.
     */
    val viewModel: SearchAddressViewModel by viewModels()

    /**
     * Injected on attach, before bindViewBinding passes it to AddressResultAdapter.
     */
    @Inject
    lateinit var resourceProvider: ResourceProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shared element enter transition
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): SearchAddressBinding {
        return SearchAddressBinding.inflate(inflater, container, false)
    }

    /**
     * The order matters: collectors start before the search begins, so results the job produces
     * have an observer.
     */
    override fun bindViewBinding(binding: SearchAddressBinding) {
        // Setup observers
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            // Each collector gets its own launch so all four run concurrently; calling them in one
            // coroutine would start each only after the one before returned.
            collectAddressSearchState(this@SearchAddressFragment)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            collectAddressList(this@SearchAddressFragment, binding)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            collectAddressResult(this@SearchAddressFragment)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            collectAddressMessage(this@SearchAddressFragment)
        }
        // Show keyboard
        binding.searchInput.requestFocus()
        (activity as? AppCompatActivity)?.let {
            val imm = it.getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            // currentFocus is normally the search input that just asked for focus; if it is null,
            // a new View built on the activity is passed instead.
            imm.showSoftInput(it.currentFocus ?: View(it), 0)
        }
        // Setup RecyclerView
        binding.addressList.adapter = AddressResultAdapter(resourceProvider, viewModel)
        // Setup binding variables
        binding.viewModel = viewModel
        // Start search
        viewModel.viewModelScope.launch(Dispatchers.IO) { PerformSearchJob.performAddressSearchWithDelay(viewModel) }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
