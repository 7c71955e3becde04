/*
 * Shows a list of ExternalServiceModel in RecyclerView rows. Each holder keeps one presenter,
 * which receives its row's model at bind time and then refreshes the bound views.
 */
package servicelist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AddressCardBinding
import model.ExternalServiceModel
import app.resources.ResourceProvider

class ServiceListAdapter(private val resourceProvider: ResourceProvider)
    : RecyclerView.Adapter<ServiceItemViewHolder>() {

    /**
     * Assigning a new list does not notify the adapter, so a caller must trigger the refresh.
     */
    var items: List<ExternalServiceModel> = emptyList()

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: ServiceItemViewHolder, position: Int) {
        holder.itemPresenter.settings = items[position]
        // The holder's presenter object stays the same across rebinds, so this call makes the
        // binding pick up the new settings.
        holder.itemPresenter.notifyChange()
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ServiceItemViewHolder(
            AddressCardBinding.inflate(LayoutInflater.from(parent.context), parent,false),
            resourceProvider)
}
