/*
 * Turns each user-profile Result into a view-model event: a Success raises navigationEvent when
 * the profile has an external service, otherwise onStartEvent.
 */
package app.auth2

import app.network.Result
import com.symelix.achmea.presentation.auth.AuthViewModel
import kotlinx.coroutines.flow.FlowCollector
import model.UserProfileModel

class AuthStateCollector(
    private val viewModel: AuthViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        when (value) {
            is Result.Success<*> -> {
                // Throws ClassCastException if a Success carries anything other than a
                // UserProfileModel.
                val profile = (value.value as UserProfileModel)
                if (profile.externalService != null) {
                    viewModel.navigationEvent.value = Unit
                } else {
                    viewModel.onStartEvent.value = Unit
                }
            }
            is Result.GenericError -> {
                // Generic errors go to the view model's failure handler; every other Result type
                // is dropped without effect.
                viewModel.handleGetUserFailure(value)
            }
            else -> Unit
        }
    }
}
