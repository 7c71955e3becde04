/*
 * Copies the draft's first name, last name, email and mobile phone into the current contact
 * details, then asks the view model to save.
 */
package app.profile.actions

import com.symelix.achmea.presentation.about.profile.PaxxProfileViewModel

class ProfileModelSyncAction(
    private val viewModel: PaxxProfileViewModel
) : () -> Unit {

    override fun invoke() {
        // If either the current contact or the draft is null, nothing is copied and save is not
        // called.
        val currentContact = viewModel.contactDetails ?: return
        val draft = viewModel.draftContactDetails ?: return

        currentContact.firstName = draft.firstName
        currentContact.lastName = draft.lastName
        currentContact.email = draft.email
        currentContact.mobilePhone = draft.mobilePhone

        viewModel.save()
    }
}
