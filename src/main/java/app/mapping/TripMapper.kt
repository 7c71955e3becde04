/*
 * Maps network trip entities into overview and quote models, and turns an edited trip back into a
 * settings entity. Both reading paths share helpers: wheelChairType and toAssistanceNeeds decode
 * integer flags that count only when equal to 1, toVehicleType decodes the vehicle code, and
 * minutesBetween gives durations. toSettingsNetworkEntity goes the other way, writing 1 for each
 * chosen option and null for the rest through toIntValue.
 */
package app.mapping

import com.symelix.achmea.framework.network.model.common.BooleanValue
import com.symelix.achmea.framework.network.model.common.IntValue
import com.symelix.achmea.framework.network.model.common.StringValue
import com.symelix.achmea.framework.network.model.response.trip.CalculateTripResultNetworkEntity
import com.symelix.achmea.framework.network.model.response.trip.NetworkTravelStatus
import com.symelix.achmea.framework.network.model.response.trip.NetworkTripStatus
import com.symelix.achmea.framework.network.model.response.trip.TripNetworkEntity
import com.symelix.achmea.framework.network.model.response.userprofile.SettingsNetworkEntity
import app.model.trip.AccessibilitySettings
import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel
import app.model.trip.LocationModel
import app.model.trip.OverviewTripModel
import app.model.trip.TripFare
import app.model.trip.TripStatusInfoModel
import model.VehicleType
import java.util.Date

/**
 * Addresses come from trip.from and trip.to, but coordinates come from the entity's own from_ and
 * to_ latitude and longitude fields. The duration comes from startTime and endTime, so 09:00 to
 * 09:45 gives 45.
 */
fun TripNetworkEntity.toTripDetails(): OverviewTripModel {
    return OverviewTripModel(
        tripId = id,
        externalTripId = trip.externalTripId,
        budgetId = this.budgedId,
        startTime = startTime,
        endTime = endTime,
        status = when (status) {
            // A missing status gets code 5, which sits between the named codes 1 to 4 and 6.
            null -> 5
            NetworkTripStatus.CONFIRMED -> 1
            NetworkTripStatus.BILLED -> 2
            NetworkTripStatus.REJECTED -> 3
            NetworkTripStatus.CANCELLED -> 4
            NetworkTripStatus.NO_SHOW -> 6
        },
        tripStatusInfo = TripStatusInfoModel(
            travelStatus = when (travelStatus.status) {
                // There is no else branch, so this when must stay exhaustive, and any new travel
                // status value has to be mapped here before the code compiles.
                NetworkTravelStatus.STARTED -> 1
                NetworkTravelStatus.PICKED_UP -> 2
                NetworkTravelStatus.ENDED -> 3
                NetworkTravelStatus.UNKNOWN -> 4
            },
            estimateTimeOfArrival = travelStatus.eta,
            estimateTimeOfDestination = travelStatus.etd,
            taxiLocationUpdateTime = travelStatus.currentPosition?.dateTime,
            taxiLocation = travelStatus.currentPosition?.location?.let {
                // The taxi location is null when there is no current position or when that
                // position has no location.
                LocationModel(latitude = it.latitude, longitude = it.longitude)
            },
            taxiLicensePlate = travelStatus.vehicleLicensePlate
        ),
        sourceAddress = trip.from.toAddressModel(),
        sourceLocation = if (from_latitude != null && from_longitude != null) {
            // A location is built only when both values of the pair are present. The null check
            // just above guards the !! operators.
            LocationModel(latitude = from_latitude!!.toDouble(), longitude = from_longitude!!.toDouble())
        } else null,
        destinationAddress = trip.to.toAddressModel(),
        destinationLocation = if (to_latitude != null && to_longitude != null) {
            LocationModel(latitude = to_latitude!!.toDouble(), longitude = to_longitude!!.toDouble())
        } else null,
        rate = this.rate,
        comment = this.comment,
        duration = minutesBetween(startTime, endTime),
        companionsOption = when ((trip.itinerary.settings?.totalPassengersCount?.value ?: 1)) {
            // A passenger count of exactly 2 keeps option 2. A missing count or any other number,
            // including 3 or more, falls back to 1.
            2 -> {
                2
            }
            else -> 1
        },
        wheelchairOption = wheelChairType(trip.itinerary.settings),
        accessibilitySettings = trip.itinerary.settings.toAssistanceNeeds(),
        requestCall = trip.itinerary.settings?.needCallback?.value ?: false,
        phoneNumber = trip.itinerary.settings?.callNoticePhoneNumber?.value,
        commentForTheDriver= trip.itinerary.settings?.comment?.value ?: "",
        vehicleType = trip.itinerary.settings?.vehicleType.toVehicleType(),
        fare = this.trip.itinerary.fare?.let {
            // Cents are divided by 100, so 1250 gives 12.5. A missing fare or cent value gives
            // 0.0, and a missing currency gives an empty string.
            TripFare(it.cents?.toInt()?.toDouble()?.div(100) ?: 0.0, it.currency ?: "")
        } ?: TripFare(0.0, "")
    )
}

fun IntValue?.toVehicleType(): VehicleType {
    // Code 1 is a taxi and 2 a wheelchair taxi. A null entity, a null value or any other code
    // gives UNKNOWN.
    return when (this?.value) {
        1 -> VehicleType.TAXI
        2 -> VehicleType.WHEEL_CHAIR_TAXI
        else -> VehicleType.UNKNOWN
    }
}

/**
 * A null entity or missing field gives false, so every flag is false when the settings are absent.
 */
fun SettingsNetworkEntity?.toAssistanceNeeds(): AccessibilitySettings {
    return AccessibilitySettings(
        mobilityScooter = this?.mobilityScooter?.value == 1,
        rollator = this?.rollators?.value == 1,
        pairOfCrutches = this?.crutches?.value == 1,
        scooter = this?.scooter?.value == 1,
        soho = this?.soho?.value == 1,
        childSeat = this?.childSeats?.value == 1,
        stroller=this?.stroller?.value == 1
    )
}


fun wheelChairType(settings: SettingsNetworkEntity?): Int {
    // Without settings the option is 1, the same as when no wheelchair flag is set.
    settings ?: return 1
    // The first flag equal to 1 wins in this order, so settings with both wheelChairs and
    // electricWheelchair set give 2. Codes 2 to 6 match the ones toSettingsNetworkEntity writes
    // back.
    return when {
        settings.wheelChairs?.value == 1 -> 2
        settings.electricWheelchair?.value == 1 -> 3
        settings.extraWideWheelChair?.value == 1 -> 4
        settings.extraLongWheelChair?.value == 1 -> 5
        settings.foldableWheelChair?.value == 1 -> 6
        else -> 1
    }
}


fun CalculateTripResultNetworkEntity.toTripQuote(): CalculatedTripModel {
    // Only the first itinerary is read, and first() throws NoSuchElementException when the list is
    // empty.
    val tripResult = this.itineraries.first()
    // A missing departure or arrival falls back to the current time, but the duration uses the raw
    // values and stays 0 unless both are present.
    return CalculatedTripModel(
        sourceAddress = this.from.toAddressModel(),
        destinationAddress = this.to.toAddressModel(),
        departureDate = tripResult.departure ?: Date(),
        arrivalDate = tripResult.arrival ?: Date(),
        duration = tripResult.arrival?.let { arrival ->
            tripResult.departure?.let { minutesBetween(it, arrival) }
        } ?: 0,
        companionsOption = when ((tripResult.settings?.totalPassengersCount?.value ?: 1)) {
            2 -> 2
            else -> 1
        },
        wheelchairOption= wheelChairType(tripResult.settings),
        accessibilitySettings = tripResult.settings.toAssistanceNeeds(),
        requestCall = tripResult.settings?.needCallback?.value ?: false,
        phoneNumber = tripResult.settings?.callNoticePhoneNumber?.value,
        commentForTheDriver = tripResult.settings?.comment?.value?: "",
        fare = tripResult.fare?.let {
            TripFare(it.cents?.toInt()?.toDouble()?.div(100) ?: 0.0, it.currency ?: "")
        } ?: TripFare(0.0, ""),
        payload = tripResult.settings?.payload?.value ?: "",
        vehicleType = tripResult.settings?.vehicleType.toVehicleType(),
    )
}

/**
 * False becomes null rather than IntValue(0), so an unchosen option leaves its field null.
 */
fun Boolean.toIntValue() = if (this) IntValue(1) else null


/**
 * Each wheelchair option from 2 to 6 sets exactly one flag, the reverse of wheelChairType, while
 * option 1 leaves all five null. An empty driver comment becomes null, and zip, house number,
 * product id, birthday and payload are always null.
 */
fun EditTripModel.toSettingsNetworkEntity(): SettingsNetworkEntity {
    return SettingsNetworkEntity(
        budgetId = StringValue(value = this.budgetId),
        totalPassengersCount = IntValue(value = this.companionsOption),
        callNoticePhoneNumber = StringValue(value = this.phoneNumber),
        needCallback = BooleanValue(value = this.requestCall),
        comment = this.commentForTheDriver
            .takeIf { it.isNotEmpty() }
            ?.let { StringValue(value = it) },
        rollators = this.accessibilitySettings.rollator.toIntValue(),
        wheelChairs = (this.wheelchairOption == 2).toIntValue(),
        electricWheelchair = (this.wheelchairOption == 3).toIntValue(),
        mobilityScooter = this.accessibilitySettings.mobilityScooter.toIntValue(),
        soho = this.accessibilitySettings.soho.toIntValue(),
        foldableWheelChair = (this.wheelchairOption == 6).toIntValue(),
        childSeats= this.accessibilitySettings.childSeat.toIntValue(),
        scooter = this.accessibilitySettings.scooter.toIntValue(),
        crutches = this.accessibilitySettings.pairOfCrutches.toIntValue(),
        extraWideWheelChair = (this.wheelchairOption == 4).toIntValue(),
        stroller= this.accessibilitySettings.stroller.toIntValue(),
        extraLongWheelChair = (this.wheelchairOption == 5).toIntValue(),
        vehicleType = when (this.vehicleType) {
            // Any other vehicle type still produces an IntValue, one that wraps a null value,
            // unlike the flags above, which become null entirely.
            VehicleType.TAXI -> 1
            VehicleType.WHEEL_CHAIR_TAXI -> 2
            else -> null
        }.let { IntValue(value = it) },
        zip = null,
        houseNumber = null,
        productId = null,
        birthday = null,
        payload = null
    )
}

/**
 * Whole minutes from start to end; an end before the start gives a negative count.
 */
fun minutesBetween(start: Date, end: Date): Int = ((end.time - start.time) / 60_000L).toInt()
