/*
 * Hosts the signed-in main screen: a navigation graph shared by the bottom navigation and toolbar,
 * a profile action in the options menu, and snackbars raised by address selection. MainViewModel
 * events drive the UI: pendingEvent opens AboutActivity, navigationEvent refreshes the profile
 * icon and dismissEvent hides the keyboard. On each creation the activity asks for notification
 * permission where needed, picks a news topic by language, and counts openings towards an in-app
 * review prompt. refresh() ends the identity-provider session, and endSessionLauncher then
 * restarts the app at sign-in.
 */
package com.symelix.achmea.presentation.main

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.address.SnackbarModel
import app.auth2.HiltBindingActivity
import app.databinding.MainActivityBinding
import app.dialogs.AddressSelectionListener
import app.dialogs.Refreshable
import app.storage.PreferencesHolder
import app.view.util.hideKeyboard
import app.view.util.showConfirmDialog
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewManagerFactory
import com.symelix.achmea.presentation.about.AboutActivity
import com.symelix.achmea.presentation.auth.AuthActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject
import net.openid.appauth.EndSessionRequest
import nl.paxx.zcnvervoer.R
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.constructPermissionsRequest

@AndroidEntryPoint
class MainActivity : HiltBindingActivity<MainActivityBinding>(), Refreshable,
    AddressSelectionListener {

    /**
     * Stays null until onCreateOptionsMenu runs, so code that updates its icon must use safe
     * calls.
     */
    private var profileMenuItem: MenuItem? = null
    private lateinit var navController: NavController
    private lateinit var appBarConfiguration: AppBarConfiguration

    @Inject
    lateinit var sharedAppPreferences: PreferencesHolder

    /**
     * Built by hand from the activity's own store and default factory, so the view model is scoped
     * to this activity and survives configuration changes.
     */
    private val viewModelDelegate = ViewModelLazy<MainViewModel>(
        viewModelClass = MainViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    private val viewModel: MainViewModel by viewModelDelegate

    /**
     * Once the identity provider has ended the session, the stored session is dropped and the app
     * starts again at sign-in.
     */
    private val endSessionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        authManager.refresh()
        val intent = Intent(this, AuthActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    /**
     * Shows the message anchored above the bottom navigation. The model's duration is mapped by
     * ordinal (0 short, 1 long, 2 indefinite), so reordering that enum changes the mapping, and
     * any further constant throws.
     */
    override fun onAddressSelected(snackbarModel: SnackbarModel) {
        val parent = binding.frameLayout as View
        val text = snackbarModel.message
        val duration =
            when (snackbarModel.duration.ordinal) {
                0 -> Snackbar.LENGTH_SHORT
                1 -> Snackbar.LENGTH_LONG
                2 -> Snackbar.LENGTH_INDEFINITE
                else -> throw NoWhenBranchMatchedException()
            }

        val snackbar = Snackbar.make(parent, text, duration)

        snackbar.anchorView = binding.bottomNavigation

        val snackBarView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
        // Allows long messages to wrap to five lines instead of being cut short.
        snackBarView.setMaxLines(5)

        // An action button is added only when action text is given. If onAction is null, tapping
        // the button still dismisses the snackbar.
        snackbarModel.action?.let { it ->
            snackbar.setAction(it) { snackbarModel.onAction?.invoke() }
        }
        snackbar.show()
    }

    override fun onSupportNavigateUp(): Boolean =
        NavigationUI.navigateUp(navController, appBarConfiguration)

    override fun createBinding(): MainActivityBinding =
        MainActivityBinding.inflate(layoutInflater)

    /**
     * Passes the Dutch topic to subscribeTopics when the default locale's language is Dutch,
     * otherwise the English one, and passes the other topic to unsubscribeTopics. This way a
     * language change on the device switches topics on the next run.
     */
    private fun subscribeForNewsNotifications() {
        if (Locale.getDefault().getLanguage() == Locale("nl").getLanguage()) {
            subscribeTopics(getString(R.string.news_notification_topic_nl))
            unsubscribeTopics(getString(R.string.news_notification_topic_en))
        } else {
            subscribeTopics(getString(R.string.news_notification_topic_en))
            unsubscribeTopics(getString(R.string.news_notification_topic_nl))
        }

        // Notification channels exist only from API 26. Creating a channel again with the same id
        // on every call is allowed, so this can run at each start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val newsChannel = NotificationChannel(
                "news_channel_id",
                getString(R.string.news_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(newsChannel)

            val tripsChannel = NotificationChannel(
                "trips_channel_id",
                getString(R.string.trips_notification_channel),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(tripsChannel)
        }
    }

    /**
     * proceed() continues to the system permission prompt and cancel() abandons the request, so
     * subscribing is skipped.
     */
    private fun onShowNotificationPermissionRationale(request: PermissionRequest) {
        showConfirmDialog(
            title = R.string.permission_rationale_title,
            message = R.string.notification_permission_rationale_text,
            positiveAction = { request.proceed() },
            negativeAction = { request.cancel() }
        ).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.main_fragments_container) as NavHostFragment
        navController = navHostFragment.navController
        // The graph must be set before the bottom navigation and toolbar are bound to the
        // controller.
        navController.setGraph(
            navController.navInflater.inflate(R.navigation.main_graph),
            null
        )
        binding.bottomNavigation.apply {
            // Clears any existing items before inflating, so the bottom menu holds only the
            // bottom_navigation entries.
            menu.clear()
            inflateMenu(R.menu.bottom_navigation)
        }
        NavigationUI.setupWithNavController(binding.bottomNavigation, navController)

        val toolbar = binding.toolBar
        setSupportActionBar(binding.toolBar)
        // These four destinations show no up arrow. Every other destination shows one.
        appBarConfiguration = AppBarConfiguration(
            topLevelDestinationIds = setOf(
                R.id.home_screen,
                R.id.treatmentPlansFragment,
                R.id.trips_screen,
                R.id.more_screen
            )
        )
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
        // Replaces the listener installed by setupWithNavController with one that performs the
        // same up navigation.
        toolbar.setNavigationOnClickListener {
            NavigationUI.navigateUp(navController, appBarConfiguration)
        }

        // Each destination change rebuilds the options menu through onCreateOptionsMenu, so the
        // profile item is re-added with a fresh icon.
        navController.addOnDestinationChangedListener { _, _, _ -> invalidateOptionsMenu() }

        savedInstanceState?.let {
            // Reads the bundle stored under the same key in onSaveInstanceState.
            val navigationState = savedInstanceState.getBundle("navigation_state")
            navigationState?.let { navController.restoreState(it) }
        }

        binding.run {
            viewModel = this@MainActivity.viewModel
        }

        viewModel.run {
            pendingEvent.observe(
                this@MainActivity,
                Observer {
                    startActivity(Intent(this@MainActivity, AboutActivity::class.java))
                }
            )

            navigationEvent.observe(
                this@MainActivity,
                Observer {
                    profileMenuItem?.setIcon(viewModel.createProfileLogo())
                }
            )

            dismissEvent.observe(
                this@MainActivity,
                Observer { hideKeyboard(this@MainActivity, null) }
            )
        }

        // From API 33, posting notifications needs a runtime permission, and topics and channels
        // are set up only once it is granted. Older versions set them up directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionRequest = constructPermissionsRequest(
                Manifest.permission.POST_NOTIFICATIONS,
                onShowRationale = ::onShowNotificationPermissionRationale,
                requiresPermission = ::subscribeForNewsNotifications
            )
            permissionRequest.launch()
        } else {
            subscribeForNewsNotifications()
        }

        // give user a chance to rate the app
        sharedAppPreferences.let {
            // The counter goes up on every onCreate, including recreation after a configuration
            // change. It is written and then read back: for example, a stored 9 becomes 10, which
            // meets the threshold and is reset to 0 before the prompt.
            var currentOpenCount =
                it.preferences.getInt("nl.paxx.zcnvervoer.AppOpeningSinceRatePrompt", 0)
            it.preferences.edit {
                putInt("nl.paxx.zcnvervoer.AppOpeningSinceRatePrompt", ++currentOpenCount)
            }
            if (it.preferences.getInt("nl.paxx.zcnvervoer.AppOpeningSinceRatePrompt", 0) >= 10) {
                it.preferences.edit {
                    putInt("nl.paxx.zcnvervoer.AppOpeningSinceRatePrompt", 0)
                }

                val context: Context = applicationContext ?: this
                val manager = ReviewManagerFactory.create(context)
                val task = manager.requestReviewFlow()
                // The review flow starts only if the request succeeded. A failure is ignored, and
                // because the counter was already reset, the next attempt comes after ten more
                // openings.
                task.addOnCompleteListener { request ->
                    if (request.isSuccessful) {
                        manager.launchReviewFlow(this, request.result)
                    }
                }
            }
        }

        // Only on first creation, so a restored activity does not open the article again. The
        // extra article_id is passed to the news destination as newsItemId.
        if (savedInstanceState == null) {
            intent.getStringExtra("article_id")?.let {
                val bundle = Bundle().apply { putString("newsItemId", it) }
                navController.navigate(R.id.action_home_screen_to_newsFragment, bundle)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Added in code rather than from a menu resource, and always shown as an icon in the
        // toolbar.
        profileMenuItem = menu.add(0, R.id.user_profile_menu, 0, getString(R.string.my_profile))
        profileMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        profileMenuItem?.setIcon(viewModel.createProfileLogo())
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.user_profile_menu) {
            // Only setting the value matters. It notifies the pendingEvent observer from onCreate,
            // which starts AboutActivity.
            viewModel.pendingEvent.value = null
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // When the view model's name no longer matches the stored current user name, setting
        // navigationEvent makes its observer redraw the profile icon.
        viewModel
            .let { viewModel ->
                if (viewModel.upperCaseName != viewModel.userPreferences.currentUserName()) {
                    viewModel.navigationEvent.value = null
                }
            }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the navigation back stack under the key that onCreate restores from.
        outState.putBundle("navigation_state", navController.saveState())
    }

    override fun refresh() {
        // Ending the session needs both a stored auth state and its ID token. If either is
        // missing, an error is shown and the user stays signed in.
        val authState = authManager.preferences.current()
        val idToken = authState?.idToken
        if (authState != null && idToken != null) {
            // End the session at the identity provider with the current ID token
            val endSessionRequest = EndSessionRequest.Builder(authManager.serviceConfig)
                .setIdTokenHint(idToken)
                .setPostLogoutRedirectUri(Uri.parse(authManager.config.signOutRedirectUri))
                .build()
            val intent = authManager.authService.getEndSessionRequestIntent(endSessionRequest)
            // The result is handled by endSessionLauncher, which continues the sign-out after the
            // browser step returns.
            endSessionLauncher.launch(intent)
        } else {
            showError(getString(R.string.text_error_default))
        }
    }
}
