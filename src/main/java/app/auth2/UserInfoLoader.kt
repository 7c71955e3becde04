/*
 * Loads the user for an auth view model. Invoking it first passes the model's news use case to
 * p_2.k, then collects the user flow. Each Success result triggers observeUser, and each
 * GenericError is handed to fetchUserProfile.
 */
package app.auth2

import androidx.activity.p_2
import app.network.Result
import com.symelix.achmea.presentation.auth.AuthViewModel
import kotlinx.coroutines.flow.FlowCollector

class UserInfoLoader(
    private val viewModel: AuthViewModel
) {
    suspend operator fun invoke() {
        p_2.k(viewModel.loadNewsUseCase())
        viewModel.getUserUseCase.loadUser().collect(UserInfoCollector(viewModel))
    }

    class UserInfoCollector<T>(private val viewModel: AuthViewModel) : FlowCollector<Result<T>> {
        override suspend fun emit(value: Result<T>) {
            when (value) {
                is Result.Success -> viewModel.observeUser()
                is Result.GenericError -> viewModel.fetchUserProfile(value)
            }
        }
    }
}
