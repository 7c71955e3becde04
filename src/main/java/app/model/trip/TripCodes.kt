package app.model.trip

/**
 * Trip status codes as TripMapper assigns them: 1 confirmed, 2 billed, 3 rejected, 4 cancelled,
 * 5 no status, 6 no-show.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TripStatus {
    companion object {
        const val CONFIRMED = 1
        const val BILLED = 2
        const val REJECTED = 3
        const val CANCELLED = 4
        const val UNKNOWN = 5
        const val NO_SHOW = 6
    }
}

/**
 * Travel status codes as TripMapper assigns them: started (driver on the way), picked up (heading
 * to destination), ended (arrived), unknown (scheduled).
 */
@Retention(AnnotationRetention.SOURCE)
annotation class TravelStatus {
    companion object {
        const val DRIVER_ON_THE_WAY = 1
        const val HEADING_TO_DESTINATION = 2
        const val ARRIVED = 3
        const val SCHEDULED = 4
    }
}

/**
 * Passenger codes: 1 travels alone, 2 with a companion.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class CompanionsOption {
    companion object {
        const val NONE = 1
        const val ONE = 2
    }
}

/**
 * Wheelchair codes as wheelChairType gives them: 1 none, 2 wheelchair, 3 electric, 4 extra wide,
 * 5 extra long, 6 foldable.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class WheelchairOption {
    companion object {
        const val NONE = 1
        const val WHEELCHAIR = 2
        const val ELECTRIC = 3
        const val EXTRA_WIDE = 4
        const val EXTRA_LONG = 5
        const val FOLDABLE = 6
    }
}

fun Int.statusToString(): String = when (this) {
    TripStatus.CONFIRMED -> "CONFIRMED"
    TripStatus.BILLED -> "BILLED"
    TripStatus.REJECTED -> "REJECTED"
    TripStatus.CANCELLED -> "CANCELLED"
    TripStatus.UNKNOWN -> "UNKNOWN"
    TripStatus.NO_SHOW -> "NO_SHOW"
    else -> "INVALID($this)"
}

fun Int.travelStatusToString(): String = when (this) {
    TravelStatus.DRIVER_ON_THE_WAY -> "DRIVER_ON_THE_WAY"
    TravelStatus.HEADING_TO_DESTINATION -> "HEADING_TO_DESTINATION"
    TravelStatus.ARRIVED -> "ARRIVED"
    TravelStatus.SCHEDULED -> "SCHEDULED"
    else -> "INVALID($this)"
}

fun Int.companionsOptionToString(): String = when (this) {
    CompanionsOption.NONE -> "NONE"
    CompanionsOption.ONE -> "ONE"
    else -> "INVALID($this)"
}

fun Int.wheelchairOptionToString(): String = when (this) {
    WheelchairOption.NONE -> "NONE"
    WheelchairOption.WHEELCHAIR -> "WHEELCHAIR"
    WheelchairOption.ELECTRIC -> "ELECTRIC"
    WheelchairOption.EXTRA_WIDE -> "EXTRA_WIDE"
    WheelchairOption.EXTRA_LONG -> "EXTRA_LONG"
    WheelchairOption.FOLDABLE -> "FOLDABLE"
    else -> "INVALID($this)"
}
