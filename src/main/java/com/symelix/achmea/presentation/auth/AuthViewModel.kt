package com.symelix.achmea.presentation.auth

import analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.auth2.AuthStateCollector
import dagger.hilt.android.lifecycle.HiltViewModel
import app.interactors.user.GetUser
import app.interactors.user.GetUserProfile
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import webview.loading.WebLoadingTracker
import migration.ShouldMigrate
import app.network.Result
import news.interactors.LoadNews
import app.resources.ResourceProvider
import app.ui.ObservableLiveData
import app.ui.SingleLiveEvent
import app.util.AppUtils

@HiltViewModel
class AuthViewModel @Inject constructor(
    private val resourceProvider: ResourceProvider,
    val getUserUseCase: GetUser,
    shouldMigrate: ShouldMigrate,
    private val getUserProfile: GetUserProfile,
    private val requestObserver: WebLoadingTracker,
    private val loadNews: LoadNews,
    private val firebaseEvent: FirebaseAnalyticsHolder
) : ObservableLiveData(), DefaultLifecycleObserver {

    @JvmField
    var isLoading: Boolean = false

    private var loadingJob: Job? = null

    val onStartEvent = SingleLiveEvent<Unit>()
    val navigationEvent = SingleLiveEvent<Unit>()

	/**
	 * No replay or buffer: emissions with no active collector are dropped, and emit suspends until
	 * current collectors receive the value.
	 */
	@JvmField val userChannel = MutableSharedFlow<Unit>()
	val userFlow = userChannel.asSharedFlow()
	private val profileChannel = MutableSharedFlow<Unit>()
	val profileFlow = profileChannel.asSharedFlow()
	private val newsChannel = MutableSharedFlow<String>()
	val newsFlow = newsChannel.asSharedFlow()
	private val errorChannel = MutableSharedFlow<Boolean>()
	val errorFlow = errorChannel.asSharedFlow()

	init {
		// The migration check runs once, before the session is checked: true leads to the
		// migration screen, false on to the authorization check (AuthMigrationObserverCoroutine).
		// The flow keeps no value, so the answer waits for the activity's collector.
		viewModelScope.launch {
			val migrate = shouldMigrate()
			errorChannel.subscriptionCount.first { it > 0 }
			errorChannel.emit(migrate)
		}
	}

	

	
	suspend fun observeUser() {
		// Each emission of the force-reloaded profile is passed to AuthStateCollector.
		getUserProfile.loadProfile(true).collect(AuthStateCollector(this))
	}
	
	

	/**
	 * Steps run in order: analytics event, profile signal, then the error text; each emit may
	 * suspend on its collectors.
	 */
	suspend fun fetchUserProfile(result: Result.GenericError) {
		val beMessage = result.errorMessage
		// The capacity is only a sizing hint; one entry is stored.
		val params = Bundle(4)
		params.putString("be_message", beMessage)
		firebaseEvent.analytics.logEvent("get_user_profile_failure",  params)

		profileChannel.emit(Unit)

		newsChannel.emit(AppUtils.getErrorMessage(result, resourceProvider))
	}
	
	
	/**
	 * The news of the device language, loaded before the user.
	 */
	suspend fun loadNewsUseCase() = loadNews()

	/**
	 * A failed profile load is handled like a failed user load.
	 */
	suspend fun handleGetUserFailure(result: Result.GenericError) = fetchUserProfile(result)

	override fun onCreate(owner: LifecycleOwner) {
	}
	
	override fun onStart(owner: LifecycleOwner) {
		// The collection lives in viewModelScope from onStart until onStop.
		loadingJob?.cancel()
		loadingJob = viewModelScope.launch {
			requestObserver.isLoading.collect(object : FlowCollector<Boolean> {
				override suspend fun emit(value: Boolean) {
					// Set before notifying so bindings read the updated value.
					isLoading = value
					// Refresh the bound loading state
					notifyPropertyChanged(96)
				}
			})
		}
	}
	override fun onResume(owner: LifecycleOwner) {}
	override fun onPause(owner: LifecycleOwner) {}
	override fun onStop(owner: LifecycleOwner) {
		loadingJob?.cancel()
		loadingJob = null
	}
	override fun onDestroy(owner: LifecycleOwner) {}
}
