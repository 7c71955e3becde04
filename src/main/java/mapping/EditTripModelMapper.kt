package mapping

import app.model.trip.EditTripModel
import app.model.trip.OverviewTripModel
import java.util.Calendar
import model.TreatmentPlanModel

/**
 * Builds the editable form of a booked trip: the trip's own choices, with the addresses and the
 * validity window of the treatment plan it was booked on.
 */
object EditTripModelMapper {
    fun map(trip: OverviewTripModel, plan: TreatmentPlanModel): EditTripModel = EditTripModel(
        tripId = trip.tripId,
        budgetId = trip.budgetId,
        vehicleType = trip.vehicleType,
        planValidFrom = plan.validFrom,
        planValidTo = plan.validTo,
        fromAddresses = plan.fromAddresses,
        toAddresses = plan.toAddresses,
        sourceAddress = trip.sourceAddress,
        destinationAddress = trip.destinationAddress,
        tripDate = Calendar.getInstance().apply { time = trip.startTime },
        companionsOption = trip.companionsOption,
        wheelchairOption = trip.wheelchairOption,
        accessibilitySettings = trip.accessibilitySettings,
        requestCall = trip.requestCall,
        phoneNumber = trip.phoneNumber,
        commentForTheDriver = trip.commentForTheDriver ?: "",
        // A trip that starts at one of the plan's destinations is a return trip
        swappedAddresses = trip.sourceAddress !in plan.fromAddresses && trip.sourceAddress in plan.toAddresses
    )
}
