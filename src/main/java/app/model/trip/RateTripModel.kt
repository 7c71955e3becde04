package app.model.trip

import com.symelix.achmea.business.domain.user.AddressModel
import java.util.Date

/**
 * rate and comment are mutable and nullable. Editing them changes the generated equals and
 * hashCode.
 */
internal data class RateTripModel(
    val tripId: String,
    var rate: Int?,
    var comment: String?,
    val startTime: Date,
    val sourceAddress: AddressModel,
    val destinationAddress: AddressModel,
) {
    override fun toString(): String {
        return "RateTripModel(id=$tripId, rate=$rate, comment=$comment, startTime=$startTime, " +
                "sourceAddress=$sourceAddress, destinationAddress=$destinationAddress)"
    }
}
