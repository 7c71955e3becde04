package handlers

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.symelix.achmea.presentation.main.trips.details.TripFragment

/**
 * Shows the text as the title of the host activity's app bar.
 */
class TitleHandler(private val fragment: TripFragment) : Observer<String> {
    override fun onChanged(value: String) {
        (fragment.activity as? AppCompatActivity)?.supportActionBar?.title = value
    }
}
