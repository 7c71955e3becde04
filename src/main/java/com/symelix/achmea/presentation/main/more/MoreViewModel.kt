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
    private val getAllNews: NewsLocalSource,
    private val unregisterNotificationToken: UnregisterNotificationTokenInteractor,
) : ObservableLiveData() {

    val navigateToNews = SingleLiveEvent<Unit>()
    val navigateToRate = SingleLiveEvent<Unit>()
    val callSupportEvents = SingleLiveEvent<Unit>()
    val toastEvents = SingleLiveEvent<String>()

    // ========== Flow ==========
    private val eventChannel = MutableSharedFlow<Unit>()
    /**
     * No replay: an emission made while the fragment is not collecting is lost.
     */
    val eventFlow = eventChannel.asSharedFlow()
    // ============ END ===========

    val userId: String = sharedUserPreferences.fullName

    /**
     * The version text is filled from a fixed string, not read from the package.
     */
    val appVersion: String = resourceProvider.getFormattedString(R.string.tv_version, "1.2.1")

    /**
     * Pressing this item only sets toastEvents, which MoreFragment shows as a short Toast; nothing
     * is dialled here.
     */
    val supportPhoneItem = d0_2(
        resourceProvider.getFormattedString(R.string.tv_support_phone, "000-000 00 00"),
        { toastEvents.value = q_2.g() },
    )
}
