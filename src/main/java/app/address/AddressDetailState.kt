/*
 * Holds one trip's details for display and pushes them into two child states whenever a trip is
 * assigned. Setting addressDetail copies the trip into details. It gives secondItem the
 * accessibility settings and the wheelchair option, or 0 when there is none, and gives firstItem
 * the source and destination addresses. Each child is notified before this object is. The
 * @JvmField fields repeat the same objects under other names, so luggage is the same instance as
 * firstItem and addresses is the same instance as secondItem.
 */
package app.address

import androidx.databinding.BaseObservable
import app.dialogs.RelativeDateFormatter
import app.model.trip.TripDetailsModel
import app.resources.ResourceProvider

class AddressDetailState(
    val resourceProvider: ResourceProvider,
    val dateRepresentation: RelativeDateFormatter,
) :
    BaseObservable() {
    var addressDetail: TripDetailsModel? = null
        set(value) {
            field = value
            details = value
            secondItem.apply {
                addresses = field?.accessibilitySettings
                selectedIndex = field?.wheelchairOption ?: 0
                notifyChange()
            }
            val source = field?.sourceAddress
            val destination = field?.destinationAddress
            firstItem.apply {
                firstAddress = source
                secondAddress = destination
                notifyChange()
            }
            notifyChange()
        }
    /**
     * Reads and writes the editable field, so both names share one value.
     */
    var isEditable: Boolean
        get() = editable
        set(value) {
            editable = value
        }

    val firstItem: AddressItemState = AddressItemState(resourceProvider, true)
    val secondItem: SourceAddressState = SourceAddressState(resourceProvider, true)

    /** The same values under the names the trip preview binding reads. */
    @JvmField
    var details: TripDetailsModel? = null
    @JvmField
    var editable: Boolean = true
    @JvmField
    val resources: ResourceProvider = resourceProvider
    @JvmField
    val dateFormatter: RelativeDateFormatter = dateRepresentation
    @JvmField
    val luggage: AddressItemState = firstItem
    @JvmField
    val addresses: SourceAddressState = secondItem
}
