/*
 * Carries a finished trip to be rated: rate and comment are vars filled in by the user, while the
 * id, start time and addresses stay fixed.
 */
package app.model.trip

import com.symelix.achmea.business.domain.user.AddressModel
import java.util.Date

data class RateTripModel(
    val tripId: String,
    @JvmField var rate: Int?,
    @JvmField var comment: String?,
    @JvmField
    val startTime: Date,
    @JvmField val sourceAddress: AddressModel,
    @JvmField val destinationAddress: AddressModel,
) {
    override fun toString(): String {
        return "RateTripModel(id=$tripId, rate=$rate, comment=$comment, startTime=$startTime, " +
                "sourceAddress=$sourceAddress, destinationAddress=$destinationAddress)"
    }
}
