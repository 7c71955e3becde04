/*
 * Connects the main screen's lifecycle to data binding and to two shared flows. On create it
 * fetches the Firebase messaging token and registers it through the interactor. On start it
 * replaces any earlier loading collector with one that copies requestObserver.isLoading into the
 * bindable enabled property, then signals startFlow; on stop it signals stopFlow.
 * createProfileLogo builds a round-style initials drawable from the session store and also caches
 * the uppercased initials.
 */
package com.symelix.achmea.presentation.main

import android.graphics.drawable.Drawable
import androidx.databinding.Bindable
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import app.interactors.user.RegisterNotificationTokenInteractor
import app.resources.ResourceProvider
import app.storage.UserSessionStore
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import app.ui.text.InitialsDrawable
import webview.loading.WebLoadingTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import nl.paxx.zcnvervoer.BR
import nl.paxx.zcnvervoer.R
import java.util.Locale

class MainViewModel(
    private val requestObserver: WebLoadingTracker,
    private val resourceProvider: ResourceProvider,
    val userPreferences: UserSessionStore,
    private val registerNotificationToken: RegisterNotificationTokenInteractor
) : ObservableLiveData(), DefaultLifecycleObserver {

    /**
     * Set only as a side effect of createProfileLogo, so it stays null until that has run.
     */
    var upperCaseName: String? = null

    /**
     * Holds the latest isLoading value and stays false until the first emission after onStart.
     */
    private var enabled = false

    private var loadingJob: Job? = null

    @Bindable
    fun getEnabled() = enabled

    val pendingEvent = SingleLiveEvent<Unit>()
    val navigationEvent = SingleLiveEvent<Unit>()
    @JvmField
    val dismissEvent = SingleLiveEvent<Unit>()

    /**
     * Default MutableSharedFlow has no replay or buffer, so a signal emitted while nothing
     * collects startFlow is lost.
     */
    private val startSignal = MutableSharedFlow<Unit>()
    val startFlow = startSignal.asSharedFlow()

    private val stopSignal = MutableSharedFlow<Unit>()
    val stopFlow = stopSignal.asSharedFlow()

    fun createProfileLogo(): Drawable {
        // Uses the device locale, so initials "jd" become "JD".
        upperCaseName = userPreferences.getInitials().uppercase(Locale.getDefault())
        return InitialsDrawable(
            text = upperCaseName ?: "",
            textColor = resourceProvider.getColor(R.color.white),
            backgroundColor = resourceProvider.getColor(R.color.black),
            textFont = resourceProvider.getTypeface(R.font.nunito_semi_bold)!!,
            size = resourceProvider.getDimension(R.dimen.profile_logo_size).toInt(),
            divisor = 2f
        )
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The token arrives asynchronously and there is no failure listener, so a failed fetch
        // registers nothing. collect() with no action just runs the registration flow to
        // completion inside viewModelScope.
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            viewModelScope.launch { registerNotificationToken.registerToken(token).collect() }
        }
    }

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        // Cancelling first keeps a single collector across repeated start/stop cycles, or each
        // onStart would add another writer of enabled.
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch {
            requestObserver.isLoading.collect {
                enabled = it
                // BR.enabled refreshes every binding that reads getEnabled().
                notifyPropertyChanged(BR.enabled)
            }
        }

        // emit suspends and onStart cannot, so the signal is sent from a coroutine.
        viewModelScope.launch {
            startSignal.emit(Unit)
        }
    }

    /**
     * loadingJob is not cancelled here, so enabled keeps tracking isLoading while stopped.
     */
    override fun onStop(owner: LifecycleOwner) {
        viewModelScope.launch {
            stopSignal.emit(Unit)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {}

}
