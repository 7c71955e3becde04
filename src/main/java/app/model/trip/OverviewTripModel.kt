/*
 * Describes one trip for an overview: start and end times, status with live status info, both
 * addresses with optional coordinates, rating, passenger options, fare and vehicle type. Only
 * vehicleType is a var; every other constructor field is fixed once the object is built.
 */
package app.model.trip

import com.symelix.achmea.business.domain.user.AddressModel
import model.VehicleType
import java.util.Date

/**
 * address is declared in the body, so the generated equals, hashCode, copy parameters and
 * component functions leave it out; copy still sets it from the new sourceAddress because the
 * constructor runs again.
 */
data class OverviewTripModel(
    @JvmField val tripId: String,
    val externalTripId: String?,
    val budgetId: String?,
    @JvmField val startTime: Date,
    val endTime: Date,
    @TripStatus
    @JvmField val status: Int,
    @JvmField
    val tripStatusInfo: TripStatusInfoModel,
    @JvmField val sourceAddress: AddressModel,
    val sourceLocation: LocationModel?,
    @JvmField val destinationAddress: AddressModel,
    val destinationLocation: LocationModel?,
    val rate: Int?,
    val comment: String?,
    @JvmField val duration: Int,
    @CompanionsOption
    val companionsOption: Int,
    @WheelchairOption
    val wheelchairOption: Int,
    val accessibilitySettings: AccessibilitySettings,
    val requestCall: Boolean,
    val phoneNumber: String?,
    val commentForTheDriver: String?,
    var vehicleType: VehicleType,
    val fare: TripFare
) {
    /** The pick-up address, read by the trip details binding as address. */
    @Transient
    @JvmField
    val address: AddressModel = sourceAddress

    /**
     * Prints status through statusToString and both option codes through their helpers; the
     * derived address field is not printed.
     */
    override fun toString(): String {
        return "OverviewTripModel(id=$tripId, externalTripId=$externalTripId, budgedId=$budgetId," +
                " startTime=$startTime, endTime=$endTime, status=${status.statusToString()}, " +
                "tripStatusInfoModel=$tripStatusInfo, " +
                "sourceAddress=$sourceAddress, sourceLocation=$sourceLocation, " +
                "destinationAddress=$destinationAddress, destinationLocation=$destinationLocation, " +
                "rate=$rate, comment=$comment, duration=$duration, " +
                "companionsOption=${companionsOption.companionsOptionToString()}, wheelchairOption=${wheelchairOption.wheelchairOptionToString()}, " +
                "accessibilitySettings=$accessibilitySettings, " +
                "requestCall=$requestCall, phoneNumber=$phoneNumber, " +
                "commentForTheDriver=$commentForTheDriver, " +
                "vehicleType=$vehicleType, " +
                "fare=$fare" +
                ")"
    }
}
