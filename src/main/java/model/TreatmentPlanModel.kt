package model

import com.symelix.achmea.business.domain.user.AddressModel
import java.util.Date

/**
 * used is always present, while remaining and both validity dates may be null.
 */
data class TreatmentPlanModel(
    val externalId: String,
    val validFrom: Date?,
    val validTo: Date?,
    val used: Float,
    val remaining: Float?,
    val type: Int,
    val vehicleType: VehicleType,
    val fromAddresses: List<AddressModel>,
    val toAddresses: List<AddressModel>
)
