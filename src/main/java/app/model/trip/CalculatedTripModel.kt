package app.model.trip

import com.symelix.achmea.business.domain.user.AddressModel
import model.VehicleType
import java.util.Date

/**
 * Holds calculated trip details.
 */
data class CalculatedTripModel(
    @JvmField val sourceAddress: AddressModel,
    @JvmField val destinationAddress: AddressModel,
    @JvmField val departureDate: Date,
    @JvmField val arrivalDate: Date,
    @JvmField val duration: Int,
    @JvmField @CompanionsOption val companionsOption: Int,
    @JvmField @WheelchairOption val wheelchairOption: Int,
    @JvmField val accessibilitySettings: AccessibilitySettings,
    @JvmField val requestCall: Boolean,
    @JvmField val phoneNumber: String?,
    @JvmField val commentForTheDriver: String?,
    @JvmField val fare: TripFare,
    @JvmField val payload: String,
    @JvmField val vehicleType: VehicleType?
)
