/*
 * Holds the state of a trip being edited. The identifiers, plan validity, vehicle type and the
 * lists of candidate from and to addresses are fixed. The chosen addresses, trip date, companion
 * and wheelchair options, call request, phone number, driver comment and swap flag are vars that
 * can be changed in place. Fields marked @JvmField are read and written by Java code directly as
 * fields, with no getters or setters.
 */
package app.model.trip

import com.symelix.achmea.business.domain.user.AddressModel
import model.VehicleType
import java.util.Calendar
import java.util.Date

data class EditTripModel(
    val tripId: String?,
    val budgetId: String?,
    @JvmField val vehicleType: VehicleType,
    val planValidFrom: Date?,
    val planValidTo: Date?,
    @JvmField val fromAddresses: List<AddressModel>,
    @JvmField val toAddresses: List<AddressModel>,
    @JvmField var sourceAddress: AddressModel?,
    @JvmField var destinationAddress: AddressModel?,
    @JvmField var tripDate: Calendar,
    @CompanionsOption
    @JvmField var companionsOption: Int,
    @WheelchairOption
    @JvmField var wheelchairOption: Int,
    @JvmField val accessibilitySettings: AccessibilitySettings,
    @JvmField var requestCall: Boolean,
    @JvmField var phoneNumber: String?,
    @JvmField var commentForTheDriver: String,
    @JvmField var swappedAddresses: Boolean
) {
    /**
     * Labels tripId as id and prints both option codes through their string helpers instead of as
     * raw Ints.
     */
    override fun toString(): String {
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
