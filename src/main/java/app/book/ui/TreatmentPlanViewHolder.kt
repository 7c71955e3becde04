/*
 * Holds one treatment plan card. It builds a BookUnavailableItem from the resource provider and
 * both listeners and sets it on the binding. ItineraryAdapter then reaches that item through
 * planAdapter to assign the plan, state and addresses.
 */
package app.book.ui

import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ValueSink
import app.databinding.ProfileCardBinding
import app.resources.ResourceProvider
import model.TreatmentPlanModel
import presentation.book.coroutine.BookUnavailableItem
import presentation.book.coroutine.PhoneClickListener

class TreatmentPlanViewHolder(
    binding: ProfileCardBinding,
    resourceProvider: ResourceProvider,
    itemClickListener: ValueSink<TreatmentPlanModel>,
    phoneClickListener: PhoneClickListener
) : RecyclerView.ViewHolder(binding.root) {
    val planAdapter = BookUnavailableItem(resourceProvider, itemClickListener, phoneClickListener)

    init {
        binding.adapter = planAdapter
    }
}
