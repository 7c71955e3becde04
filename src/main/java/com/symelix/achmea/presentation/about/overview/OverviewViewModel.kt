/*
 * Loads the user's profile once when created and publishes it through updateState, and forwards
 * profile content to the service-update interactor on request. The fragment observes the three
 * event fields for navigation and toast messages.
 */
package com.symelix.achmea.presentation.about.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.interactors.user.GetUserProfile
import app.interactors.user.UpdateServiceInteractor
import kotlinx.coroutines.launch
import model.AboutContent
import app.resources.ResourceProvider
import app.storage.UserSessionStore
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent

class OverviewViewModel(
    @JvmField val resourceProvider: ResourceProvider,
    @JvmField val userPreferences: UserSessionStore,
    private val getUserProfile: GetUserProfile,
    private val updateService: UpdateServiceInteractor
) : ObservableLiveData() {

    @JvmField val primaryEvents = SingleLiveEvent<Unit>()
    @JvmField val secondaryEvents = SingleLiveEvent<Unit>()
    val messageEvents = SingleLiveEvent<String>()

    /**
     * Kept private so only this class can publish new content.
     */
    private val updateStateMutable = MutableLiveData<AboutContent?>()
    val updateState: LiveData<AboutContent?> = updateStateMutable

    @JvmField var hasLoaded = false

    init {
        // Runs once per view model instance, so a recreated view gets the cached value instead of
        // a reload; a null profile is published as is.
        viewModelScope.launch { updateStateMutable.value = getUserProfile() }
    }

    /**
     * Null content is ignored, and nothing here observes the update's outcome.
     */
    fun updateProfile(content: AboutContent?) {
        if (content != null) {
            viewModelScope.launch { updateService(content) }
        }
    }
}
