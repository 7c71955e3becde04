/*
 * Sets up a base activity that builds the view binding from the subclass, makes it the content
 * view, and asks for confirmation before back closes the task. It also acts as three sinks.
 * Messages go to an error dialog. Notices open the phone dialer, or an info dialog on devices
 * without telephony. Errors open an email chooser. Companion helpers subscribe to or unsubscribe
 * from messaging topics.
 */
package app.base

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.viewbinding.ViewBinding
import app.auth3.AuthIntentBuilder
import app.dialogs.ErrorSink
import app.dialogs.MessageSink
import app.dialogs.NoticeSink
import app.view.util.showConfirmDialog
import app.view.util.showErrorDialog
import app.view.util.showInfoDialog
import com.google.firebase.messaging.FirebaseMessaging
import nl.paxx.zcnvervoer.R

abstract class BaseBindingActivity<BINDING : ViewBinding> : AppCompatActivity(), MessageSink,
    NoticeSink, ErrorSink {

    /** View Binding */
    lateinit var binding: BINDING

    /** Authentication manager */
    lateinit var authManager: AuthIntentBuilder

    /* Activity result launcher */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(StartActivityForResult(), ActivityResultHandler(this))

    /**
     * Enabled from creation, so it stays active until disabled; confirming finishes the activity
     * and removes its task.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            this@BaseBindingActivity.showConfirmDialog(
                title = getString(R.string.close_dialog_title),
                message = getString(R.string.close_dialog_message),
                onPositive = { finishAndRemoveTask() },
            ).b()
        }
    }

    /**
     * Called once from onCreate; the returned binding is stored and its root becomes the content
     * view.
     */
    abstract fun createBinding(): BINDING

    /**
     * Called once a sign-in result has been stored; nothing to do by default.
     */
    open fun onAuthorizationResult() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
        setContentView(binding.root)
        // Added at once, before the screens' own callbacks (added when they start), so back first goes back
        // through the screens and asks only at the first one.
        onBackPressedDispatcher.addCallback(backPressCallback)
    }

    /**
     * Every message, whatever its content, is shown as an error dialog.
     */
    final override fun onMessage(message: String) {
        showErrorDialog(this@BaseBindingActivity, message).b()
    }

    final override fun showNotice(phoneNumber: String) {
        // Devices without the telephony feature get an info dialog with the setting_not_found text
        // instead of an ACTION_DIAL intent.
        if (packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            val intent = Intent(
                Intent.ACTION_DIAL,
                "tel:$phoneNumber".toUri(),
            )
            startActivity(intent)
        } else {
            val message = getString(R.string.setting_not_found)
            showInfoDialog(this, message, null).b()
        }
    }

    final override fun showError(recipientMail: String) {
        val intent = Intent(Intent.ACTION_SENDTO).setData("mailto:$recipientMail".toUri())
        // The chooser lets the user pick an app for the mailto address.
        startActivity(Intent.createChooser(intent, ""))
    }

    companion object {
        /**
         * Each topic is passed to FirebaseMessaging separately; the returned tasks are not
         * awaited, so these return before subscriptions finish.
         */
        fun subscribeTopics(vararg topics: String) =
            topics.forEach { FirebaseMessaging.getInstance().subscribeToTopic(it) }
        fun unsubscribeTopics(vararg topics: String) =
            topics.forEach { FirebaseMessaging.getInstance().unsubscribeFromTopic(it) }
    }
}
