/*
 * Runs the sign-in flow. On creation it adds the view model as a lifecycle observer, routes the
 * view model's two single-shot events to navigation and hide actions, and starts four coroutines
 * that react to auth, state, navigation and migration changes. Resumes after the first re-check
 * the stored auth state. Valid tokens start a user-info load, whose success or failure callback
 * launches the sign-in intent with a different assetsLogin flag. A failed check unsubscribes the
 * news topics and leaves the splash screen for the intro. When the session expires, MainActivity
 * is restarted in a fresh task, carrying any article id.
 */
package com.symelix.achmea.presentation.auth

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.b
import androidx.activity.p_2
import androidx.lifecycle.viewModelScope
import app.auth2.AuthHideAction
import app.auth2.AuthMigrationObserverCoroutine
import app.auth2.AuthNavigationAction
import app.auth2.AuthNavigationObserverCoroutine
import app.auth2.AuthObserversCoroutine
import app.auth2.AuthStateObserverCoroutine
import app.auth2.HiltBindingActivity
import app.auth2.SessionListener
import app.auth2.UserInfoCallback
import app.auth2.UserInfoLoader
import app.base.BaseBindingActivity.Companion.unsubscribeTopics
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.symelix.achmea.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AuthBinding
import kotlinx.coroutines.launch
import logging.AppLog
import nl.paxx.zcnvervoer.R

@AndroidEntryPoint
class AuthActivity : HiltBindingActivity<AuthBinding>(), UserInfoCallback, SessionListener {

	@get:JvmName("authViewModel")
	private val viewModel: AuthViewModel by viewModels()
	/**
	 * Holds the latest intent delivered while the activity is running; onSessionExpired checks it
	 * for an article id before the starting intent.
	 */
	private var newIntent: Intent? = null
	/**
	 * Registered as a field initializer because launchers must exist before the activity is
	 * started; results go to the sign-in handler of the base activity.
	 */
	private val activityResultLauncher2 = activityResultLauncher


	override fun createBinding(): AuthBinding = AuthBinding.inflate(layoutInflater)

	companion object {
		@JvmField
		val LAUNCH_FLAG = 0
	}

	// Set at the start: the first resume leaves the authorization check to the migration answer.
	var skipNextResume = true

	fun getViewModel(): AuthViewModel = viewModel

	fun findNavController(): NavController =
		(supportFragmentManager.findFragmentById(R.id.auth_fragments_container) as NavHostFragment).navController


	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		viewModel.apply {
			lifecycle.addObserver(this)
			onStartEvent.observe(this@AuthActivity, Observer(AuthNavigationAction(this@AuthActivity)))
			navigationEvent.observe(this@AuthActivity, Observer(AuthHideAction(this@AuthActivity)))
		}
		lifecycle.addObserver(viewModel)
		lifecycleScope.b {
			AuthObserversCoroutine(this@AuthActivity).invoke()
		}
		lifecycleScope.b {
			AuthStateObserverCoroutine(this@AuthActivity).invoke()
		}
		lifecycleScope.b {
			AuthNavigationObserverCoroutine(this@AuthActivity).invoke()
		}
		lifecycleScope.b {
			AuthMigrationObserverCoroutine(this@AuthActivity).invoke()
		}
		// Gives the layout's binding expressions access to the view model.
		binding.viewModel = viewModel
	}

	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		newIntent = intent
	}

	override fun onResume() {
		super.onResume()
		// The first resume only clears the flag; every later resume runs checkAuthorization again.
		if (!skipNextResume) checkAuthorization() else skipNextResume = false
		
	}
	
	fun checkAuthorization() {
		val authManager = this.authManager
		// This is the shared failure path: it unsubscribes from both news topics, then leaves the
		// splash screen if the splash is showing.
		val onFail: () -> Unit = {
			val flag = LAUNCH_FLAG
			
			unsubscribeTopics(
				*arrayOf(
					getString(R.string.news_notification_topic_en),
					getString(R.string.news_notification_topic_nl)
				)
			)
			this.navigateFromSplash()
		}
		val authState = authManager.preferences.readAuthState()
		if (authState == null) {
			onFail.invoke()
			return
		}
		val exception = authState.authorizationException
		// Tokens only count when no exception is recorded; each is read from the last token
		// response first, falling back to the last authorization response.
		val token = (if (exception == null) authState.lastTokenResponse?.accessToken ?: authState.lastAuthorizationResponse?.accessToken else null)
		val idToken = (if (exception == null) authState.lastTokenResponse?.idToken ?: authState.lastAuthorizationResponse?.idToken else null)
		// For example, with no exception, a null access token and an ID token present, the user
		// counts as authorized. With any exception, both reads give null, so the user is not
		// authorized even when tokens are stored.
		val authorized = exception == null && (token != null || idToken != null)
		if (authorized) {
			AppLog.log("authorized")
			viewModel.apply {
				// Launched in viewModelScope, so the load outlives a configuration change of the
				// activity.
				viewModelScope.launch {
					UserInfoLoader(this@apply).invoke()
				}
			}
		} else {
			onFail.invoke()
		}
	}
	
	
	
	fun navigateFromSplash() {
		val navController = p_2.s(this)
		// Nothing happens when there is no current destination, and nothing happens on any screen
		// other than the splash, so a repeated failure does not navigate twice.
		val destination = navController.currentDestination?.id ?: return
		if (destination == R.id.splashScreen) {
			val factory: Bundle = Bundle()
			navController.navigate(R.id.action_splashScreen_to_introFragment, factory, null, null)
		}
	}


	/**
	 * Builds the sign-in intent and starts it through the registered launcher; an exception while
	 * building or launching shows the default error message instead.
	 */
	private fun launchAuthIntent(assetsLogin: Boolean) {
		try {
			val intent = authManager.buildAuthIntent(assetsLogin)
			activityResultLauncher2.launch(intent)

		} catch (e: Exception) {
			onMessage(getString(R.string.text_error_default))
		}
	}

	override fun onSessionExpired() {
		// launch main Activity
		// and if an article id is present pass it as extra in intent
		val intent = Intent(this, MainActivity::class.java)
		// NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, clearing this activity and
		// everything else from the back stack.
		intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

		// An article id from the newest intent takes priority; otherwise the id comes from the
		// intent that started the activity.
		val articleId = newIntent?.getStringExtra("article_id") ?: this.intent.getStringExtra("article_id")
		if (articleId != null) intent.putExtra("article_id", articleId)

		startActivity(intent)
	}
	
	/**
	 * A sign-in result is handled by reading the stored auth state again.
	 */
	override fun onAuthorizationResult() {
		checkAuthorization()
	}

	/**
	 * After user info loads, the sign-in intent is launched with assetsLogin false; after a
	 * failure (below), it is launched with true.
	 */
	override fun onUserInfoLoaded() {
		launchAuthIntent(false)
	}
	
	override fun onUserInfoFailed() {
		launchAuthIntent(true)
	}


}
