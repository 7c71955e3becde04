/*
 * Holds one inflated AddressCardBinding row and attaches a single ResourceBoundBinding presenter
 * to it at creation, so later binds only change that presenter's data.
 */
package servicelist

import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressCardBinding
import settings.presentation.ResourceBoundBinding
import app.resources.ResourceProvider

class ServiceItemViewHolder(itemBinding: AddressCardBinding, resourceProvider: ResourceProvider)
    : RecyclerView.ViewHolder(itemBinding.root) {
    val itemPresenter = ResourceBoundBinding(resourceProvider)

    init {
        itemBinding.item = itemPresenter
    }
}
