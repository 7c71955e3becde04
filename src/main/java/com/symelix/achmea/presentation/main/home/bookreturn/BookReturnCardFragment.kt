/*
 * Shows the book-return card on the home screen through two overridden hooks: createBinding
 * inflates the layout and bindView attaches it. bindView gives the layout the card's own view
 * model, then passes a BookReturnCardViewCoroutine holding this fragment to the view lifecycle
 * scope. Both view models are public, so code that is handed the fragment can read them.
 */
package com.symelix.achmea.presentation.main.home.bookreturn

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import app.bookreturn.BookReturnCardViewCoroutine
import androidx.lifecycle.b
import app.databinding.BookReturnCardBindingBase
import com.symelix.achmea.presentation.main.home.bookreturn.viewmodel.BookReturnCardViewModel
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class BookReturnCardFragment : Hilt_BookReturnCardFragment<BookReturnCardBindingBase>() {

    // Shared with the home navigation graph, created with this fragment's default factory
    val sharedViewModel: HomeSharedViewModel by navGraphViewModels(R.id.home) {
        defaultViewModelProviderFactory
    }
    val cardViewModel: BookReturnCardViewModel by viewModels()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookReturnCardBindingBase {
        // Passing false leaves attaching the root to the container to the fragment framework.
        return BookReturnCardBindingBase.inflate(
            inflater,
            container,
            false
        )
    }

    override fun bindView(binding: BookReturnCardBindingBase) {
        // Assigned before the coroutine object is handed to the scope.
        binding.viewModel = cardViewModel

        // This scope is cancelled when the fragment's view is destroyed, not when the fragment
        // itself is.
        viewLifecycleOwner.lifecycleScope.b(
            BookReturnCardViewCoroutine(this@BookReturnCardFragment)
        )
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
