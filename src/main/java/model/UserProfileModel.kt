/*
 * Combines contact details, an optional external service record and a personal network entity.
 */
package model

import com.symelix.achmea.framework.network.model.response.userprofile.PersonalNetworkEntity

data class UserProfileModel(
    val paxx: ContactDetails,
    val externalService: ExternalServiceModel?,
    val personalNetworkEntity: PersonalNetworkEntity
)
