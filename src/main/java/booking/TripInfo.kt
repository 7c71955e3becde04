package booking

/**
 * What a booking needs to know about the traveller besides the plan.
 */
data class TripInfo(val user: User) {
    /** The traveller; the phone number is the one the driver may call. */
    data class User(val phoneNumber: String?)
}
