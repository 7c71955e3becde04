/*
 * Fragment that inflates the migration layout, gives the view model to the binding, and while the
 * view is started forwards each event from the view model, whatever its value, to the hosting
 * activity's user-info callback when the activity implements it.
 */
package com.symelix.achmea.presentation.migration.fragments

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.symelix.achmea.presentation.migration.viewmodel.UserMigrationViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.UserMigrationBinding
import app.auth2.UserInfoCallback

@AndroidEntryPoint
class UserMigrationScreenFragment :
    Hilt_UserMigrationScreenFragment<UserMigrationBinding>() {


    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: UserMigrationViewModel by viewModels<UserMigrationViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): UserMigrationBinding {
        return UserMigrationBinding.inflate(inflater, container, false)
    }

    override fun bindViewModel(binding: UserMigrationBinding) {
        binding.viewModel = viewModel

        // Tied to the view's lifecycle scope, so collection pauses below STARTED and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The button goes on with the sign-in, as the intro's log-in button does.
            viewModel.eventFlow.collect { (activity as? UserInfoCallback)?.onUserInfoLoaded() }
        }
    }
}
