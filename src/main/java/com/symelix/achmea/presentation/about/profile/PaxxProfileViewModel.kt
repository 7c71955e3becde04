package com.symelix.achmea.presentation.about.profile

import app.address.CustomDialogModel
import app.storage.UserSessionStore
import app.resources.ResourceProvider
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import javax.inject.Inject
import model.ContactDetails

class PaxxProfileViewModel @Inject constructor(userPreferences: UserSessionStore, val resourceProvider: ResourceProvider) : ObservableLiveData() {

    var contact: ContactDetails? = null

    /**
     * Set by the fragment to a copy of contact before loadContact runs.
     */
    var contactCopy: ContactDetails? = null

    val navigateUpEvent = SingleLiveEvent<Unit>()
    val alertDialogEvent = SingleLiveEvent<CustomDialogModel>()
    val refreshEvent = SingleLiveEvent<Unit>()

    /**
     * Read once at construction. A missing key yields an empty string.
     */
    val username: String = userPreferences.preferences.getString("nl.paxx.zcnvervoer.Username", null) ?: ""
}
