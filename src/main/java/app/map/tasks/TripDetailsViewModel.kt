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
    @JvmField
    var trip: OverviewTripModel? = null
    @JvmField
    var delayRequested: Boolean = false

    /**
     * Created once per instance from the same resourceProvider.
     */
    val messageFormatter =
        AddressItemState(resourceProvider, true)

    /** The constructor values under the names the trip details binding reads. */
    @JvmField
    val resources: ResourceProvider = resourceProvider
    @JvmField
    val tripActions: AdditionalTripInformationListener = additionalTripInformationListener
    @JvmField
    val tripWaitingPeriodStore: TripWaitingPeriodStore = sharedTripMessagePreferences
    @JvmField
    val addressState: AddressItemState = messageFormatter

    /** Tells the bindings that the trip or its flags changed. */
    fun update() = notifyChange()

    /** The binding's table from travel status - 1 to its text: 1 driver on the way, 2 heading. */
    object WhenMappings {
        @JvmField
        val `$EnumSwitchMapping$0`: IntArray = intArrayOf(1, 2, 0, 0)
    }
}
