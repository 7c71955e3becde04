/*
 * Supplies the More screen with display values and events. The user's full name, a formatted
 * version line and a support-phone item are each computed once in the constructor, so later
 * changes in the session store or resources are not reflected. MoreFragment observes the one-shot
 * events and eventFlow, and unregisterToken only forwards to the injected interactor.
 */
package com.symelix.achmea.presentation.main.more

import androidx.activity.q_2
import com.google.android.gms.internal.measurement.d0_2
import dagger.hilt.android.lifecycle.HiltViewModel
import app.interactors.user.UnregisterNotificationTokenInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import news.interactors.NewsLocalSource
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider
import app.storage.UserSessionStore
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import javax.inject.Inject

@HiltViewModel
class MoreViewModel @Inject constructor(
    resourceProvider: ResourceProvider,
    sharedUserPreferences: UserSessionStore,
    @JvmField val allNews: NewsLocalSource,
    private val unregisterNotificationToken: UnregisterNotificationTokenInteractor,
) : ObservableLiveData() {

    @JvmField val navigateToNews = SingleLiveEvent<Unit>()
    @JvmField val navigateToRate = SingleLiveEvent<Unit>()
    val callSupportEvents = SingleLiveEvent<Unit>()
    val toastEvents = SingleLiveEvent<String>()
    @JvmField val logoutEvent = SingleLiveEvent<Unit>()

    // ========== Flow ==========
    @JvmField val eventChannel = MutableSharedFlow<Unit>()
    val eventFlow = eventChannel.asSharedFlow()
    // ============ END ===========

    @JvmField val userId: String = sharedUserPreferences.getFullName()

    @JvmField val appVersion: String = resourceProvider.getFormattedString(R.string.tv_version, "1.2.1")

    /**
     * Pairs the formatted support-phone text with a lambda that, when invoked, posts q_2.g() to
     * toastEvents, which MoreFragment shows as a short toast.
     */
    @JvmField val supportPhoneItem = d0_2(
        resourceProvider.getFormattedString(R.string.tv_support_phone, "000-000 00 00"),
        { toastEvents.value = q_2.g() },
    )

    /**
     * Tells the backend to stop sending notifications to this device's token.
     */
    suspend fun unregisterToken(token: String) = unregisterNotificationToken.unregisterToken(token)
}
