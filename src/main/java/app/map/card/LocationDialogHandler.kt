/*
 * Shows a dialog where the user types location details for a trip and sends them. The view is
 * inflated up front so its edit text can be reached directly. The send button is wired after
 * show(), so its enabled state follows the text and a tap goes to EditTextSubmitListener, which
 * also gets the dialog.
 */
package app.map.card

import android.content.DialogInterface
import app.ui.input.TextChangeWatcher
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.symelix.achmea.presentation.main.home.map.MapCardFragment
import kotlin.jvm.internal.Lambda
import nl.paxx.zcnvervoer.R

/**
 * Handles the "location" dialog.
 */
class LocationDialogHandler(
    @JvmField val fragment: MapCardFragment
) : Lambda<Unit>(1), (String) -> Unit {

    /**
     * The string argument is not read.
     */
    override fun invoke(it: String) {
        val context = fragment.activity ?: return
        val dialogView = fragment.layoutInflater.inflate(R.layout.dialog_user_location_input, null)
        val dialog = MaterialAlertDialogBuilder(context, R.style.ThemeOverlay_App_MaterialAlertDialog_LocationInfo)
            .setTitle(fragment.getString(R.string.location_dialog_title))
            .setView(dialogView)
            .setPositiveButton(R.string.text_send, null)
            .setNegativeButton(R.string.text_cancel, MapCardDialogListener())
            .show()

        val editText = dialogView.findViewById<TextInputEditText>(R.id.edt_location_info)
        // The send button stays disabled until text is entered.
        val okButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        okButton.isEnabled = false
        // Replacing the button's click listener after show() bypasses the dialog's automatic
        // dismissal, so any closing must come from EditTextSubmitListener.
        okButton.setOnClickListener(EditTextSubmitListener(fragment, editText, dialog))
        editText.addTextChangedListener(TextChangeWatcher(ButtonEnabler(okButton)))
    }
}
