/*
 * Row holder for trip messages. Each holder builds its own TripDetailsViewModel from the given
 * resources, stored waiting periods and listener, and binds it to the layout once, at
 * construction. The field named adapter holds that view model.
 */
package app.map.card

import androidx.recyclerview.widget.RecyclerView
import app.databinding.MessageBinding
import app.map.tasks.AdditionalTripInformationListener
import app.map.tasks.TripDetailsViewModel
import app.resources.ResourceProvider
import app.storage.TripWaitingPeriodStore

class TripMessageViewHolder(
    binding: MessageBinding,
    resourceProvider: ResourceProvider,
    sharedTripMessagePreferences: TripWaitingPeriodStore,
    additionalTripInformationListener : AdditionalTripInformationListener
) : RecyclerView.ViewHolder(binding.root) {

    val adapter = TripDetailsViewModel(
        resourceProvider,
        sharedTripMessagePreferences,
        additionalTripInformationListener
    )

    init {
        binding.viewModel = adapter
    }
}
