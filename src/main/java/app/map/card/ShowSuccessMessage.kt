/*
 * Shows a success text in an info dialog from UiUtils and hands the dialog a RefreshTripsAction
 * for the same fragment. If the host activity is not an AppCompatActivity, nothing is shown.
 */
package app.map.card

import androidx.appcompat.app.AppCompatActivity
import app.view.util.UiUtils
import com.symelix.achmea.presentation.main.home.map.MapCardFragment

internal class ShowSuccessMessage(private val fragment: MapCardFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        (fragment.activity as? AppCompatActivity)?.run {

            val builder = UiUtils.showInfoDialog(this, message, RefreshTripsAction(fragment))
            builder.show()
        }
    }
}
