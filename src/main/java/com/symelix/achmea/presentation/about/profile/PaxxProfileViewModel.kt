package com.symelix.achmea.presentation.about.profile

import app.address.CustomDialogModel
import app.storage.UserSessionStore
import app.resources.ResourceProvider
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import model.ContactDetails

@HiltViewModel
class PaxxProfileViewModel @Inject constructor(userPreferences: UserSessionStore, val resourceProvider: ResourceProvider) : ObservableLiveData() {

    /**
     * The contact the form edits; contact is the same value under the name the fragment uses.
     */
    @JvmField var contactDetails: ContactDetails? = null
    var contact: ContactDetails?
        get() = contactDetails
        set(value) { contactDetails = value }

    /**
     * Set by the fragment to a copy of contact before loadContact runs.
     */
    var contactCopy: ContactDetails? = null

    val navigateUpEvent = SingleLiveEvent<Unit>()
    val alertDialogEvent = SingleLiveEvent<CustomDialogModel>()
    val refreshEvent = SingleLiveEvent<Unit>()
    @JvmField val backgroundClickEvent = SingleLiveEvent<Unit>()

    /**
     * Read once at construction. A missing key yields an empty string.
     */
    @JvmField val saveLabel: String = userPreferences.preferences.getString("nl.paxx.zcnvervoer.Username", null) ?: ""

    // The copy taken when the screen opened, under the name the save action uses
    val draftContactDetails: ContactDetails? get() = contactCopy

    /**
     * Shows the contact that was just set on the form.
     */
    fun loadContact() = notifyChange()

    /**
     * The contact lives in the shared profile, which the overview sends to the server when it
     * differs from the loaded one; here the form only shows the stored values again.
     */
    fun save() = notifyChange()
}
