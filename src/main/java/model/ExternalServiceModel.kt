package model

import com.symelix.achmea.business.domain.user.AddressModel
import java.util.Date

data class ExternalServiceModel(
    val id: String,
    val firstName: String,
    val lastName: String,
    val birthDate: Date?,
    val addresses: List<AddressModel>,
    val phone: String,
    val treatmentPlans: List<TreatmentPlanModel>
) {
    /**
     * Declared in the body, so it is always 1 and is left out of equals, hashCode and copy.
     */
    val type: Int = 1

    override fun toString(): String =
        "ExternalServiceModel(type=$type, id=$id, firstName=$firstName, lastName=$lastName, birthDate=$birthDate, addresses=$addresses, phone=$phone, treatmentPlans=$treatmentPlans)"
}
