/*
 * Recycler adapter for address search results: each row gets its own AddressViewHolder, whose item
 * view model receives the address at that position. Clicks reach the search view model, which is
 * passed in as a ValueSink.
 */
package app.ui.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressItemBinding
import app.dialogs.ValueSink
import app.resources.ResourceProvider
import com.symelix.achmea.business.domain.user.AddressModel
import com.symelix.achmea.presentation.common.viewmodel.SearchAddressViewModel

class AddressResultAdapter(val resourceProvider: ResourceProvider, itemClickListener: SearchAddressViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The constructor takes the SearchAddressViewModel but keeps it only as a ValueSink of
     * AddressModel, the type the holders need.
     */
    val itemClickListener: ValueSink<AddressModel> = itemClickListener

    var addresses: List<AddressModel> = emptyList()

    override fun getItemCount(): Int {
        return addresses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val address = this.addresses[position]
        // The cast holds because onCreateViewHolder only ever creates AddressViewHolder instances.
        val model = (holder as AddressViewHolder).itemViewModel
        model.selectedAddress = address
        model.notifyChange()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: AddressItemBinding =
            AddressItemBinding.inflate(inflater, parent, false)
        return AddressViewHolder(binding, resourceProvider, itemClickListener)
    }
}
