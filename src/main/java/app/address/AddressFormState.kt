/*
 * Backs the trip edit form. setFormData loads an EditTripModel, copies its accessibility settings
 * and addresses into two child states, picks the address side from the swap flag and notifies the
 * bindings. The can-checks read the sizes of the from and to address lists together with isLocked.
 * The two address getters return one list or the other depending on swappedAddresses. As the
 * CalendarPicker, the time and date setters edit the trip's own tripDate in place.
 */
package app.address

import androidx.databinding.BaseObservable
import app.model.trip.EditTripModel
import app.resources.ResourceProvider
import app.ui.SingleLiveEvent
import com.symelix.achmea.business.domain.user.AddressModel
import java.util.Calendar

class AddressFormState(
    @JvmField
    val resourceProvider: ResourceProvider
) : BaseObservable(), CalendarPicker {
    @JvmField
    var isLocked: Boolean = false
    @JvmField
    var formState: EditTripModel? = null

    @JvmField
    var lastQuery: String? = null

    @JvmField
    val dateChangedEvents = SingleLiveEvent<Unit>()
    @JvmField
    val addressChangedEvents = SingleLiveEvent<Unit>()
    @JvmField
    val timeChangedEvents = SingleLiveEvent<Unit>()

    @JvmField
    val errorEvents = SingleLiveEvent<RoutePoint>()
    @JvmField
    val submitEvents = SingleLiveEvent<Unit>()

    @JvmField
    var addressSide: RoutePoint = RoutePoint.DESTINATION

    @JvmField
    val sourceState: SourceAddressState = SourceAddressState(resourceProvider, false)
    @JvmField
    val destinationState: AddressItemState = AddressItemState(resourceProvider, true)

    /**
     * Returns fromAddresses only when swappedAddresses is false. With no form, the else branch
     * reads null and falls back to an empty list.
     */
    fun getDestinationAddresses(): List<AddressModel> = (if (formState?.swappedAddresses == false)
        formState?.fromAddresses
    else
        formState?.toAddresses) ?: emptyList()

    /**
     * True only when the two lists hold exactly one address between them and the form is unlocked.
     * For example, one from address and no to address gives true, while one of each gives false.
     */
    fun canAddDestination(): Boolean = formState?.let {
        it.fromAddresses.size + it.toAddresses.size == 1
    } == true && !isLocked

    /**
     * Both swap checks need at least two from addresses and no to addresses; swappedAddresses
     * decides which of the two checks passes.
     */
    fun canSwapToSource(): Boolean = formState?.let {
        it.fromAddresses.size > 1 && it.toAddresses.isEmpty() && !it.swappedAddresses
    } == true && !isLocked

    fun canSwapToDestination(): Boolean = formState?.let {
        it.fromAddresses.size > 1 && it.toAddresses.isEmpty() && it.swappedAddresses
    } == true && !isLocked

    /** The bindings' names for the three checks above. */
    fun canPickAddress(): Boolean = canAddDestination()

    fun canPickSource(): Boolean = canSwapToSource()

    fun canPickDestination(): Boolean = canSwapToDestination()

    fun getSourceAddresses(): List<AddressModel> = (if (formState?.swappedAddresses == false)
        formState?.toAddresses
    else
        formState?.fromAddresses) ?: emptyList()

    /**
     * A locked form counts as complete even with no form loaded. Otherwise it needs exactly one
     * from address and one to address.
     */
    fun isAddressSelectionComplete(): Boolean = formState?.let {
        it.fromAddresses.size == 1 && it.toAddresses.size == 1
    } == true || isLocked

    /**
     * Returns the trip's own tripDate object when there is one. The fallback is built anew on
     * every read, so changes made to it are not kept.
     */
    override val calendar: Calendar get() {
        // Without a trip date, default to one day and two minutes from now
        return formState?.tripDate ?: Calendar.getInstance().apply {
            add(Calendar.MINUTE, 24 * 60 + 2)
        }
    }

    fun setFormData(formState: EditTripModel?) {
        this.formState = formState
        // The phone number seeds the last query.
        lastQuery = formState?.phoneNumber
        sourceState.apply {
            addresses = formState?.accessibilitySettings
            selectedIndex = formState?.wheelchairOption ?: 0
            notifyChange()
        }
        val source = formState?.sourceAddress
        val destination = formState?.destinationAddress
        destinationState.apply {
            firstAddress = source
            secondAddress = destination
            notifyChange()
        }
        // A swapped trip edits the source side, and any other case, including no form, edits the
        // destination.
        addressSide = if (formState?.swappedAddresses == true)
            RoutePoint.SOURCE
        else
            RoutePoint.DESTINATION

        notifyChange()
    }

    /**
     * Changes only the hour and minute of the trip date. The bindings are notified even when there
     * is no form or date to change.
     */
    override fun setTime(hour: Int, minute: Int) {
        formState?.tripDate?.apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }
        notifyPropertyChanged(153)
    }

    /**
     * The getter can read the fallback calendar. The setter copies only the year, month and day
     * from millis, so the trip keeps its hour and minute.
     */
    override var dateMillis: Long
        get() = calendar.timeInMillis
        set(millis) {
        // Splits millis into fields in the default time zone.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        formState?.tripDate?.apply {
            set(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
        }
        notifyPropertyChanged(151)
    }
}
