/*
 * Shares a trip as plain text. It builds an ACTION_SEND intent whose text is a share link made
 * from the trip id and token, then starts it through the system chooser with no title.
 */
package app.map.card

import android.content.Intent
import app.model.trip.ShareTripModel as ShareTokenModel
import com.symelix.achmea.presentation.main.home.map.MapCardFragment

internal class ShareTripAction(private val fragment: MapCardFragment) : (ShareTokenModel) -> Unit {
    override fun invoke(data: ShareTokenModel) {

        Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_TEXT,
                "https://app.example/share/" + data.tripId + "/" + data.token
            )
            type = "text/plain"
        }.also {
            fragment.startActivity(Intent.createChooser(it, null))
        }
    }
}
