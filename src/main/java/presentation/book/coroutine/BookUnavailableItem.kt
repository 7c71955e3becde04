package presentation.book.coroutine

import androidx.databinding.BaseObservable
import app.address.AddressItemState
import app.dialogs.ValueSink
import app.resources.ResourceProvider
import app.ui.LinkSpan
import app.ui.text.StyledTextBuilder
import model.TreatmentPlanModel as BudgetItem
import model.VehicleType
import nl.paxx.zcnvervoer.R

class BookUnavailableItem(
        @JvmField val resourceProvider: ResourceProvider,
        @JvmField val itemClickListener: ValueSink<BudgetItem>,
        @JvmField val phoneClickListener: PhoneClickListener
) : BaseObservable() {

    val description: StyledTextBuilder
    @JvmField
    var state = 2
    @JvmField
    val phoneLinkHelper: AddressItemState
    @JvmField
    var selectedItem: BudgetItem? = null

    init {
        phoneLinkHelper = AddressItemState(resourceProvider, false)
        val fullContent: String = resourceProvider.getString(R.string.book_unavailable_service_message)
                .replace("\$PHONE\$", "012-345 67 89")
        val descriptionBuilder =
                StyledTextBuilder(fullContent)
        // Makes every occurrence of the phone number a clickable link.
        var fromIndex = 0
        // Ends once indexOf returns -1, so if the number is absent no span is set.
        while (fromIndex != -1) {
            fromIndex = descriptionBuilder.toString()
                    .indexOf("012-345 67 89", fromIndex)
            if (fromIndex != -1) {
                val linkSpan = LinkSpan { phoneClickListener.callPhone() }
                descriptionBuilder.setSpan(
                        linkSpan,
                        fromIndex,
                        fromIndex + 13,
                        descriptionBuilder.flags
                )
                // Searching resumes after the match, so the loop always moves forward and stops.
                fromIndex += 13
            }
        }
        description = descriptionBuilder
    }

    /** The description under the name the card binding reads. */
    @JvmField
    val message: StyledTextBuilder = description

    /** Tells the bindings that the plan or its state changed. */
    fun update() = notifyChange()

    /** The card binding's tables from a plan's vehicle type and type to its when branch. */
    object WhenMappings {
        @JvmField
        val vehicleTypeMapping: IntArray = IntArray(VehicleType.values().size).also {
            it[VehicleType.TAXI.ordinal] = 1
            it[VehicleType.WHEEL_CHAIR_TAXI.ordinal] = 2
        }

        /** Indexed by type - 1: trips, unlimited trips, other. */
        @JvmField
        val typeMapping: IntArray = intArrayOf(2, 1, 0)
    }
}
