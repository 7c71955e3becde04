package app.auth2

import app.network.Result
import com.symelix.achmea.presentation.auth.AuthViewModel
import kotlinx.coroutines.flow.FlowCollector
import model.ProfileModel

class AuthStateCollector(
    private val viewModel: AuthViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        // Results other than Success and GenericError are ignored.
        when (value) {
            is Result.Success<*> -> {
                // Throws ClassCastException if a Success carries anything other than a
                // ProfileModel.
                val profile = (value.value as ProfileModel)
                if (profile.externalService != null) {
                    viewModel.navigationEvent.i(null)
                } else {
                    viewModel.onStartEvent.i(null)
                }
            }
            is Result.GenericError -> {
                viewModel.handleGetUserFailure(value)
            }
            else -> Unit
        }
    }
}
