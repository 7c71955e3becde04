package app.map.tasks

import androidx.databinding.BaseObservable
import app.address.AddressItemState
import app.model.trip.OverviewTripModel
import app.resources.ResourceProvider
import app.storage.TripWaitingPeriodStore

class TripDetailsViewModel(
    val resourceProvider: ResourceProvider,
    val sharedTripMessagePreferences: TripWaitingPeriodStore,
    val additionalTripInformationListener: AdditionalTripInformationListener
) : BaseObservable() {

    /**
     * Starts null until a trip is assigned, so readers must handle the unset case.
     */
    var trip: OverviewTripModel? = null
    var delayRequested: Boolean = false

    /**
     * Created once per instance from the same resourceProvider.
     */
    val messageFormatter =
        AddressItemState(resourceProvider, true)


}
