package app.dialogs

import androidx.activity.p_2
import com.symelix.achmea.presentation.common.DeleteProfileFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// What the delete profile screen does with each event of its view model.

/** Goes back to the previous screen. */
class BackEventObserver(private val fragment: DeleteProfileFragment) : (Unit) -> Unit {
    override fun invoke(v: Unit) {
        p_2.t(fragment).o()
    }
}

/** Asks the user to confirm the deletion. */
class ConfirmEventObserver(fragment: DeleteProfileFragment) : (Unit) -> Unit by ShowDeleteWarningDialog(fragment)

/** Tells the user the profile is deleted. */
class DeletedEventObserver(fragment: DeleteProfileFragment) : (Unit) -> Unit by ShowDeleteConfirmationDialog(fragment)

/** Lets the host activity call the given phone number. */
class PhoneEventObserver(fragment: DeleteProfileFragment) : (String) -> Unit by HostMessageForwarder(fragment)

/** Shows the given message on the screen. */
class MessageEventObserver(fragment: DeleteProfileFragment) : (String) -> Unit by DeleteErrorHandler(fragment)

/**
 * Coroutine body that follows the close events of the screen while it is started.
 */
class DeleteProfileEventCollector(
    private val fragment: DeleteProfileFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DeleteProfileObserver(fragment).observe()
    }
}
