/*
 * Dismisses the rating dialog, then asks the system to open the review page through a VIEW intent.
 */
package app.home

import android.content.Intent
import android.net.Uri
import com.symelix.achmea.presentation.main.home.RateBottomDialog

/** Opens the Google review page and closes the dialog. */
internal class RateDialogOpenStoreReview(private val dialog: RateBottomDialog) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        RateBottomDialog.DEFAULT_INDEX
        dialog.dismiss()
        val reviewUri = Uri.parse("https://search.google.com/local/writereview?placeid=YOUR_PLACE_ID")
        // Any installed app that handles this web link can answer the VIEW action.
        dialog.startActivity(Intent("android.intent.action.VIEW", reviewUri))
    }
}
