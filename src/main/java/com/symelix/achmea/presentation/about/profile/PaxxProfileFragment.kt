/*
 * Lets the user edit the profile contact held by the view model shared across the about navigation
 * graph. onCreate hands that contact and a snapshot to PaxxProfileViewModel, and bindView wires
 * the binding and observes the view model's events. The back callback checks each field, then
 * either emits navigateUpEvent, which bindView turns into navigating up, or emits a dialog whose
 * discard button runs ProfileModelSyncAction before leaving. refreshEvent reloads the contact from
 * the shared repository and rebinds every expression.
 */
package com.symelix.achmea.presentation.about.profile

import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.addCallback
import androidx.activity.appendError
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import app.address.CustomDialogModel
import app.profile.actions.ProfileModelSyncAction
import app.profile.actions.ProfileAlertDialogAction
import app.profile.actions.ProfileRefreshAction
import com.symelix.achmea.presentation.about.AboutSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import nl.paxx.zcnvervoer.R
import nl.paxx.zcnvervoer.databinding.FragmentAboutPaxxProfileBinding
import watchers.NameTextWatcher

@AndroidEntryPoint
class PaxxProfileFragment :  Hilt_PaxxProfileFragment<FragmentAboutPaxxProfileBinding>() {

    private val viewModel: PaxxProfileViewModel by viewModels()

    /**
     * Scoped to the R.id.about graph, so destinations in that graph get the same instance.
     */
    private val aboutSharedViewModel: AboutSharedViewModel by navGraphViewModels(R.id.about)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as owner ties the callback to the fragment's lifecycle,
        // so it takes the back press only while this screen is active.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            isEnabled = true
            // Validate the edited contact before leaving the screen
            val model = viewModel
            val resourceProvider = model.resourceProvider
            val firstName = model.contact?.firstName ?: ""
            // errors starts as the first-name message or as empty; each later check passes the
            // running value to appendError and replaces it with the result.
            var errors = if (firstName.isBlank()) {
                appendError("", resourceProvider, R.string.first_name_empty)
            } else if (firstName.length !in 2..50) {
                appendError("", resourceProvider, R.string.first_name_invalid)
            } else {
                ""
            }
            val lastName = model.contact?.lastName ?: ""
            if (lastName.isBlank()) {
                errors = appendError(errors, resourceProvider, R.string.last_name_empty)
            } else if (lastName.length !in 2..50) {
                errors = appendError(errors, resourceProvider, R.string.last_name_invalid)
            }
            val email = model.contact?.email ?: ""
            if (email.isBlank()) {
                errors = appendError(errors, resourceProvider, R.string.mail_empty)
            } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                errors = appendError(errors, resourceProvider, R.string.mail_invalid)
            }
            val phone = model.contact?.mobilePhone ?: ""
            // There is no blank branch here, so an empty phone has length 0 and gets
            // phone_invalid; 10 to 15 characters pass, and 16 fail.
            if (phone.length !in 10..15) {
                errors = appendError(errors, resourceProvider, R.string.phone_invalid)
            }
            // Leaving is allowed only when no check added any text.
            if (errors.isBlank()) {
                model.navigateUpEvent.value = null
            } else {
                // The discard button syncs and then leaves, while the OK button does nothing, so
                // the user stays on the form to correct the fields.
                model.alertDialogEvent.value = CustomDialogModel(
                    resourceProvider.getString(R.string.invalid_fields_title),
                    errors,
                    resourceProvider.getString(R.string.discard_changes),
                    { ProfileModelSyncAction(model)(); model.navigateUpEvent.value = null },
                    resourceProvider.getString(R.string.text_ok),
                    {}
                )
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentAboutPaxxProfileBinding {
        return FragmentAboutPaxxProfileBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun bindView(binding: FragmentAboutPaxxProfileBinding) {
        // Without a repository there is nothing to edit, but the rest of the binding still runs
        // after navigateUp.
        if (aboutSharedViewModel.aboutRepository == null) findNavController().navigateUp()
        binding.etFirstName.run {
            // The keyboard is shown only when the first-name field actually took focus.
            if (requestFocus()) {
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
        binding.viewModel = viewModel
        viewModel.navigateUpEvent.observe(viewLifecycleOwner) { findNavController().navigateUp() }
        // A tap outside the fields closes the keyboard.
        viewModel.backgroundClickEvent.observe(viewLifecycleOwner) { ProfileRefreshAction(this)(Unit) }
        viewModel.alertDialogEvent.observe(viewLifecycleOwner) { ProfileAlertDialogAction(this)(it) }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            viewModel.contact = aboutSharedViewModel.aboutRepository?.paxx
            // Rebinds every expression, since contact was replaced rather than notified.
            binding.invalidateAll()
        }
        binding.phoneInput.addTextChangedListener(NameTextWatcher())
    }

    /**
     * contactCopy is taken before loadContact, so it holds the values present when the screen
     * opened.
     */
    override fun onCreate(owner: LifecycleOwner) {
        viewModel.apply {
            contact = aboutSharedViewModel.aboutRepository?.paxx
            contactCopy = contact?.copy()
            loadContact()
        }
    }
}
