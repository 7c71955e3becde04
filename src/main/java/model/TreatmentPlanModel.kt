/*
 * Treatment plan with validity dates, used and remaining amounts, vehicle type and from and to
 * address lists.
 */
package model

import com.symelix.achmea.business.domain.user.AddressModel
import java.util.Date

data class TreatmentPlanModel(
    val externalId: String,
    @JvmField val validFrom: Date?,
    @JvmField val validTo: Date?,
    val used: Float,
    @JvmField val remaining: Float?,
    @JvmField val type: Int,
    @JvmField val vehicleType: VehicleType,
    val fromAddresses: List<AddressModel>,
    val toAddresses: List<AddressModel>
)
