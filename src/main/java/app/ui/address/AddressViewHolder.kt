/*
 * Holds one address row: it creates an AddressItemViewModel with the resources and the click sink,
 * and attaches it to the row's binding so the adapter can update it for each position.
 */
package app.ui.address

import androidx.recyclerview.widget.RecyclerView
import app.address.AddressItemViewModel
import app.databinding.AddressItemBinding
import app.dialogs.ValueSink
import app.resources.ResourceProvider
import com.symelix.achmea.business.domain.user.AddressModel

class AddressViewHolder(
    binding: AddressItemBinding,
    resourceProvider: ResourceProvider,
    itemClickListener: ValueSink<AddressModel>
) : RecyclerView.ViewHolder(binding.root) {

    val itemViewModel = AddressItemViewModel(resourceProvider, itemClickListener)
        .also {
            binding.viewModel = it
        }
}
