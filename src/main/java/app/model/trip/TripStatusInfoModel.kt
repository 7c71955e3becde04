/*
 * Carries a trip's live travel status, the optional arrival and destination estimates, and the
 * last taxi position with its update time and licence plate.
 */
package app.model.trip

import java.util.Date

data class TripStatusInfoModel(
    @TravelStatus
    @JvmField val travelStatus: Int,
    val estimateTimeOfArrival: Date?,
    val estimateTimeOfDestination: Date?,
    val taxiLocationUpdateTime: Date?,
    val taxiLocation: LocationModel?,
    val taxiLicensePlate: String?
) {
    /**
     * Prints travelStatus through travelStatusToString rather than as its raw Int.
     */
    override fun toString(): String {
        return "TripStatusInfoModel(" +
                "travelStatus=${travelStatus.travelStatusToString()}, " +
                "estimateTimeOfArrival=$estimateTimeOfArrival, " +
                "estimateTimeOfDestination=$estimateTimeOfDestination, " +
                "taxiLocationUpdateTime=$taxiLocationUpdateTime, " +
                "taxiLocation=$taxiLocation, " +
                "taxiLicensePlate=$taxiLicensePlate" +
                ")"
    }
}
