/*
 * Immutable person record with birth date, addresses, phone and treatment plans.
 */
package model

import com.symelix.achmea.business.domain.user.AddressModel
import java.util.Date

data class ExternalServiceModel(
    @JvmField val id: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val birthDate: Date?,
    @JvmField val addresses: List<AddressModel>,
    @JvmField val phone: String,
    val treatmentPlans: List<TreatmentPlanModel>
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    @JvmField val type: Int = 1

    /**
     * toString adds type, which the generated one would omit.
     */
    override fun toString(): String =
        "ExternalServiceModel(type=$type, id=$id, firstName=$firstName, lastName=$lastName, birthDate=$birthDate, addresses=$addresses, phone=$phone, treatmentPlans=$treatmentPlans)"
}
