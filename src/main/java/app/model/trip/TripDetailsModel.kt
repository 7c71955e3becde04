/*
 * Holds the details of a trip for a preview: status, addresses, departure, duration, passenger
 * options, call-back request, fare, rating and vehicle type. Extra body fields repeat some of
 * these values under other names.
 */
package app.model.trip

import com.symelix.achmea.business.domain.user.AddressModel
import model.VehicleType
import java.util.Date

/**
 * The body fields are left out of the generated equals, hashCode and copy parameters; copy
 * recomputes them from the new constructor values.
 */
data class TripDetailsModel(
    @TripStatus
    @JvmField val status: Int?,
    val sourceAddress: AddressModel,
    val destinationAddress: AddressModel,
    val departureDate: Date,
    @JvmField val duration: Int,
    @CompanionsOption
    val companionsOption: Int,
    @WheelchairOption
    val wheelchairOption: Int,
    val accessibilitySettings: AccessibilitySettings,
    val requestCall: Boolean,
    val phoneNumber: String?,
    val commentForTheDriver: String?,
    val fare: TripFare,
    val rate: Int?,
    val vehicleType: VehicleType?
) {
    /** The values under the names the trip preview binding reads. */
    @Transient
    @JvmField
    val date: Date = departureDate
    /**
     * Holds the companionsOption value unchanged, with no conversion.
     */
    @Transient
    @JvmField
    val passengers: Int = companionsOption
    @Transient
    @JvmField
    val phone: String? = phoneNumber
    /** The phone line is shown only when a call back was asked for. */
    @Transient
    @JvmField
    val showPhone: Boolean = requestCall
    @Transient
    @JvmField
    val comment: String? = commentForTheDriver
    @Transient
    @JvmField
    val accessibility: AccessibilitySettings = accessibilitySettings

    /**
     * A null status prints as status=null, because statusToString is only reached through the safe
     * call.
     */
    override fun toString(): String {
        return "TripDetailsModel(status=${status?.statusToString()}, sourceAddress=$sourceAddress, " +
                "destinationAddress=$destinationAddress, departureDate=$departureDate, " +
                "duration=$duration, companionsOption=${companionsOption.companionsOptionToString()}, " +
                "wheelchairOption=${wheelchairOption.wheelchairOptionToString()}, " +
                "accessibilitySettings=$accessibilitySettings, requestCall=$requestCall, " +
                "phoneNumber=$phoneNumber, commentForTheDriver=$commentForTheDriver, fare=$fare, " +
                "rate=$rate, vehicleType=$vehicleType)"
    }
}
