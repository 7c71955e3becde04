/*
 * Shows the about section's external service as a list of at most one item, read from the view
 * model shared across the about navigation graph. Each call to bindView builds a new adapter and
 * attaches it to the recycler view. It then diffs the adapter's current items against the new
 * list, so the recycler view receives item-level updates rather than a full reload.
 */
package com.symelix.achmea.presentation.about.services

import servicelist.ServiceListAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.DiffUtil
import com.symelix.achmea.presentation.about.AboutSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.ListBinding
import app.dialogs.ListDiffCallback
import javax.inject.Inject
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider

@AndroidEntryPoint
class ServicesFragment : Hilt_ServicesFragment<ListBinding>() {

    @Inject
    lateinit var resourcesProvider: ResourceProvider

    private val viewModel: AboutSharedViewModel by navGraphViewModels(R.id.about)

    override fun createBinding(inflater: LayoutInflater, root: ViewGroup?) = ListBinding.inflate(inflater, root, false)

    private var adapter: ServiceListAdapter? = null

    override fun bindView(binding: ListBinding) {
        // If the repository is null, the fragment navigates up, but the code below still runs. The
        // null-checked read then yields null, and listOfNotNull turns it into an empty list.
        if (viewModel.aboutRepository == null) findNavController().navigateUp()

        val adapter = ServiceListAdapter(resourcesProvider)
        binding.recyclerView.adapter = adapter
        this.adapter = adapter
        this.adapter?.apply {

            val data = listOfNotNull(viewModel.aboutRepository?.externalService)
            val diffCallback = ListDiffCallback(items, data)
            val diff = DiffUtil.calculateDiff(diffCallback)
            items = data
            diff.dispatchUpdatesTo(this)

        }

    }

}
