package com.symelix.achmea.presentation.main.book.viewmodel

import androidx.lifecycle.ViewModel
import booking.BookingDraft
import booking.TripInfo
import java.util.Calendar
import app.model.trip.AccessibilitySettings
import app.model.trip.CalculatedTripModel
import app.model.trip.EditTripModel

/**
 * Shared ViewModel which holds the booking input of the screens in the book navigation graph.
 */
class BookSharedViewModel : ViewModel() {
    var tripInfo: TripInfo? = null

    var bookingDraft: BookingDraft? = null

    var bookingRequest: EditTripModel? = null

    var selectedTrip: CalculatedTripModel? = null

    // Set when the treatment plans list has to be reloaded
    var refreshRequested = false

    /**
     * Returns null when tripInfo or bookingDraft is missing. The result, null included, is also
     * stored in bookingRequest.
     */
    fun buildBookingRequest(): EditTripModel? {
        val request = tripInfo?.let { filter ->
            bookingDraft?.run {
                val startDate = validFrom
                // Earliest pickup is one day and two minutes from now, or the start date if that is later
                val pickupTime = Calendar.getInstance()
                // 1442 minutes is 24 hours plus 2 minutes, so a request at 09:00 gives a pickup at
                // 09:02 the next day.
                pickupTime.add(Calendar.MINUTE, 1442)
                if (startDate != null) {
                    // A validFrom later than that moves the pickup to exactly validFrom. An
                    // earlier or null start date keeps the default.
                    val difference = startDate.time - pickupTime.timeInMillis
                    if (difference > 0L) {
                        pickupTime.timeInMillis = pickupTime.timeInMillis + difference
                    }
                }
                // The first entry of each address list is also passed on its own, or null when
                // that list is empty.
                EditTripModel(
                    null,
                    externalId,
                    vehicleType,
                    startDate,
                    validTo,
                    fromAddresses,
                    toAddresses,
                    this.fromAddresses.firstOrNull(),
                    this.toAddresses.firstOrNull(),
                    pickupTime,
                    1,
                    1,
                    AccessibilitySettings(),
                    true,
                    filter.user.phoneNumber,
                    "",
                    false)
            }
        }
        this.bookingRequest = request
        return  request
    }

    var hasPendingUpdate : Boolean = false

}
