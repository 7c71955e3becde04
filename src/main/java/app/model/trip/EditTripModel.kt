package app.model.trip

import com.symelix.achmea.business.domain.user.AddressModel
import model.VehicleType
import java.util.Calendar
import java.util.Date

/**
 * Constructor vars such as tripDate and swappedAddresses take part in the generated equals and
 * hashCode. Changing one after the model is stored in a hash-based set or map leaves it unfindable
 * there.
 */
internal data class EditTripModel(
    val tripId: String?,
    val budgetId: String?,
    val vehicleType: VehicleType,
    val planValidFrom: Date?,
    val planValidTo: Date?,
    val fromAddresses: List<AddressModel>,
    val toAddresses: List<AddressModel>,
    var sourceAddress: AddressModel?,
    var destinationAddress: AddressModel?,
    var tripDate: Calendar,
    @CompanionsOption
    var companionsOption: Int,
    @WheelchairOption
    var wheelchairOption: Int,
    val accessibilitySettings: AccessibilitySettings,
    var requestCall: Boolean,
    var phoneNumber: String?,
    var commentForTheDriver: String,
    var swappedAddresses: Boolean
) {
    override fun toString(): String {
        // companionsOption and wheelchairOption are shown through their string helpers rather than
        // as raw ints, and tripId is labelled "id".
        return "EditTripModel(id=$tripId, budgetId=$budgetId, vehicleType=$vehicleType, " +
                "planValidFrom=$planValidFrom, planValidTo=$planValidTo, " +
                "fromAddresses=$fromAddresses, toAddresses=$toAddresses, " +
                "sourceAddress=$sourceAddress, destinationAddress=$destinationAddress, " +
                "tripDate=$tripDate, companionsOption=${companionsOption.companionsOptionToString()}, " +
                "wheelchairOption=${wheelchairOption.wheelchairOptionToString()}, " +
                "accessibilitySettings=$accessibilitySettings, requestCall=$requestCall, " +
                "phoneNumber=$phoneNumber, " +
                "commentForTheDriver=$commentForTheDriver, " +
                "swappedAddresses=$swappedAddresses)"
    }
}
