/*
 * Implements the profile repository on top of UserApi, so each method makes one remote call and
 * hands back a flow holding its result. Every method runs its call inside safeApiCall, wraps the
 * outcome with flowOf and then maps it with mapSuccess, either to Unit or to a domain model. The
 * profile read turns the nested server response into ContactDetails, an optional ServiceModel and
 * a list of budgets. It also keeps the raw personal entity, which the profile update later copies
 * and sends back. The only state held is the api reference.
 */
package app.trip.network

import app.insurance.AddServiceModel
import app.mapping.toAddressModel
import app.network.api.UserApi
import app.network.safeApiCall
import com.symelix.achmea.business.data.network.ApiResult
import com.symelix.achmea.business.interactors.mapSuccess
import com.symelix.achmea.framework.network.model.request.AddServiceRequestBody
import com.symelix.achmea.framework.network.model.request.NotificationTokenNetworkEntity
import com.symelix.achmea.framework.network.model.request.RegisterAction
import com.symelix.achmea.framework.network.model.request.UpdateServiceNetworkEntity
import com.symelix.achmea.framework.network.model.response.userprofile.AddressType
import com.symelix.achmea.framework.network.model.response.userprofile.BudgetType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import model.ContactDetails
import model.NotificationTokenModel
import model.ServiceModel
import model.BudgetModel
import model.UserInfo
import model.UserProfile
import model.VehicleType
import java.util.Locale
import remote.api.ProfileRepository

class NetworkUserDataSource(private val api: UserApi) : ProfileRepository {
    /**
     * Deletes the user with the given id.
     */
    override suspend fun fetchProfile(userId: String): Flow<ApiResult<Unit>> {
        val result = safeApiCall {
            api.deleteUser(
                userId = userId,
            )
        }
        // The request runs when this suspend function is called, not when the returned flow is
        // collected. The flow only carries the finished result, and the success value is replaced
        // by Unit.
        return flowOf(result).mapSuccess { Unit }
    }

    override suspend fun updateProfile(
        userId: String,
        type: String,
        profile: UserProfile,
    ): Flow<ApiResult<Unit>> {
        val result = safeApiCall {
            val paxx = profile.paxx
            // The copy keeps every field of the stored personal entity except these four contact
            // fields. Fields the server returned when the profile was read therefore go back
            // unchanged.
            val mPersonal = profile.personalNetworkEntity.copy(
                firstName = paxx.firstName,
                lastName = paxx.lastName,
                email = paxx.email,
                mobilePhone = paxx.mobilePhone,
            )
            // Only the personal block is filled in this update body.
            val serviceNetworkEntity = UpdateServiceNetworkEntity(
                personal = mPersonal,
            )
            api.updateService(
                userId = userId,
                type = type,
                service = serviceNetworkEntity,
            )
        }
        return flowOf(result).mapSuccess { Unit }
    }

    override suspend fun sendToken(
        userId: String,
        serviceToken: NotificationTokenModel,
    ): Flow<ApiResult<Unit>> {
        val result = safeApiCall {
            api.registerHangfireTokens(
                userId = userId,
                serviceToken = Locale.getDefault().language.let {
                    // Locale("nl").language is "nl", so a Dutch default locale sends "nl". Any
                    // other language, for example "de", sends "en".
                    if (it == Locale("nl").language) {
                        "nl"
                    } else {
                        "en"
                    }
                }.let { language ->
                    NotificationTokenNetworkEntity(
                        serviceToken.token,
                        language,
                        if (serviceToken.register) {
                            // The register flag picks the action, so the same endpoint both
                            // registers and unregisters the token.
                            RegisterAction.REGISTER_TOKEN
                        } else {
                            RegisterAction.UNREGISTER_TOKEN
                        },
                        serviceToken.version,
                    )
                },
            )
        }
        return flowOf(result).mapSuccess { Unit }
    }


    override suspend fun fetchSubscriptions(userId: String): Flow<ApiResult<UserProfile>> {
        val result = safeApiCall {
            // The !! inside the block throws a NullPointerException when the API returns a null
            // body, and that happens within safeApiCall.
            api.getProfile(
                userId = userId,
            )!!
        }
        return flowOf(result).mapSuccess { entity ->
            val paxx = entity.service.paxx
            // Missing personal fields become empty strings, so ContactDetails never holds null.
            val contactDetails = ContactDetails(
                firstName = paxx.personal.firstName ?: "",
                lastName = paxx.personal.lastName ?: "",
                email = paxx.personal.email ?: "",
                mobilePhone = paxx.personal.mobilePhone ?: "",
            )
            // When the response has no wintop block, externalService is null. When it has no
            // budgets, treatmentPlans is an empty list.
            val service = entity.service.wintop?.let { wintop ->
                ServiceModel(
                    id = wintop.externalId ?: "",
                    firstName = wintop.personal.firstName ?: "",
                    lastName = wintop.personal.lastName ?: "",
                    birthDate = wintop.personal.birthDate,
                    addresses = wintop.personal.places.map { it.toAddressModel() },
                    // A blank mobile number falls back to the fixed phone number
                    phone = wintop.personal.mobilePhone?.let {
                        // Example: mobile null and fixed phone set gives the fixed phone. If the
                        // mobile is blank and the fixed phone is null, the let yields null and the
                        // elvis chain ends at "".
                        if (it.isBlank()) {
                            wintop.personal.fixedPhone
                        } else {
                            it
                        }
                    } ?: wintop.personal.fixedPhone ?: "",
                    treatmentPlans = wintop.budgets?.map { budgets ->
                        BudgetModel(
                            externalId = budgets.externalId,
                            validFrom = budgets.valid.from,
                            validTo = budgets.valid.to,
                            used = budgets.used,
                            remaining = budgets.remaining,
                            type = when (budgets.type) {
                                // Budget types become plain numbers: trips 1, unlimited trips 2, and
                                // any other type 3.
                                BudgetType.TRIPS -> 1
                                BudgetType.UNLIMITED_TRIPS -> 2
                                else -> 3
                            },
                            vehicleType = budgets.settings.vehicleType?.let {
                                // Only a vehicle setting with value 2 maps to a wheelchair taxi.
                                // Any other value, or no setting at all, gives a plain taxi.
                                when (it.value) {
                                    2 -> VehicleType.WHEEL_CHAIR_TAXI
                                    else -> VehicleType.TAXI
                                }
                            } ?: VehicleType.TAXI,
                            fromAddresses = budgets.places.filter {
                                // SOURCE, HOME and OTHER places count as start addresses and
                                // DESTINATION places as end addresses. A place of any other type
                                // appears in neither list.
                                it.address.type == AddressType.SOURCE || it.address.type == AddressType.HOME || it.address.type == AddressType.OTHER
                            }.map { it.toAddressModel() },
                            toAddresses = budgets.places.filter { it.address.type == AddressType.DESTINATION }
                                .map { it.toAddressModel() },
                        )
                    } ?: emptyList(),

                    )
            }
            // The raw personal entity is kept alongside the mapped contact details so that
            // updateProfile can copy it when it sends changes.
            UserProfile(
                paxx = contactDetails,
                externalService = service,
                personalNetworkEntity = entity.service.paxx.personal,
            )
        }
    }

    override suspend fun fetchSettings(): Flow<ApiResult<UserInfo>> {
        val result = safeApiCall {
            // As with the profile read, a null body throws a NullPointerException inside the
            // safeApiCall block.
            api.getUser()!!
        }
        // Only the id and userName of the response are carried into UserInfo.
        return flowOf(result).mapSuccess { entity ->
            UserInfo(
                id = entity.id,
                userName = entity.userName,
            )
        }
    }

    override suspend fun saveSettings(
        userId: String,
        type: String,
        service: AddServiceModel,
    ): Flow<ApiResult<Unit>> {
        val result = safeApiCall {
            // The model's birthDate is sent in the body's birthday field, next to insuranceId. The
            // path takes the user id and service type.
            api.addService(
                userId = userId,
                type = type,
                addService = AddServiceRequestBody(
                    insuranceId = service.insuranceId,
                    birthday = service.birthDate,
                ),
            )
        }
        return flowOf(result).mapSuccess { Unit }
    }

}
