/*
 * Callable that builds and shows an alert dialog on the hosting activity from a custom dialog
 * model, with a required positive button and an optional negative button.
 */
package app.profile.actions

import androidx.fragment.app.k
import androidx.appcompat.app.AppCompatActivity
import com.symelix.achmea.presentation.about.profile.PaxxProfileFragment
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import dialogs.PositiveCallbackClickListener
import app.dialogs.DialogActionListener
import app.address.CustomDialogModel

class ProfileAlertDialogAction(
    private val fragment: PaxxProfileFragment
) : (CustomDialogModel) -> Unit {

    override fun invoke(model: CustomDialogModel) {
        // Returns without showing anything when k() gives null or a non-AppCompatActivity.
        val activity = fragment.k() as? AppCompatActivity ?: return
        val title = model.title
        val message = model.message
        val positiveText = model.positiveText
        val logoutAction = model.positiveAction

        // A theme id of 0 makes AlertDialog.Builder use the context's default alert dialog theme.
        AlertDialogBuilder(activity, 0).apply {
            // Back presses and outside touches do not dismiss the dialog, so it closes only
            // through a button.
            setCancelable(false)
            setTitle(title)
            setMessage(message)
            // The positive button is always added, even when positiveText is null.
            setPositiveButton(positiveText, PositiveCallbackClickListener(logoutAction))

            // The negative button is only shown when both its text and its action are set.
            model.negativeText?.let { negativeText ->
                model.negativeAction?.let { negativeAction ->
                    setNegativeButton(negativeText, DialogActionListener(1, ec.a_2 { negativeAction() }))
                }
            }
        }.show()
    }
}
