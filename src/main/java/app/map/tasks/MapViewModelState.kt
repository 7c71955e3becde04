/*
 * Holds one immutable snapshot of what the map card draws: destination address and location, taxi
 * location and info text, marker colors and icons, and optional route points.
 */
package app.map.tasks

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.model.trip.LocationModel
import com.google.android.gms.maps.model.LatLng

/**
 * Locations and icons are nullable so a snapshot can exist before a position or drawable is known;
 * steps defaults to null.
 */
data class MapViewModelState(
    val taxiDestinationAddress: String,
    val taxiDestinationLocation: LocationModel?,
    val taxiLocation: LocationModel?,
    val taxiInfo: String,
    @ColorInt
    val taxiDestinationMarkerColor: Int,
    @ColorInt
    val taxiMarkerColor: Int,
    val taxiIcon: Drawable?,
    val taxiDestinationIcon: Drawable?,
    val steps: List<LatLng>? = null
) {
    /**
     * Prints every property under the label MapViewModel.
     */
    override fun toString(): String {
        return "MapViewModel(taxiDestinationAddress=$taxiDestinationAddress" +
            ", taxiDestinationLocation=$taxiDestinationLocation" +
            ", taxiLocation=$taxiLocation" +
            ", taxiInfo=$taxiInfo" +
            ", taxiDestinationMarkerColor=$taxiDestinationMarkerColor" +
            ", taxiMarkerColor=$taxiMarkerColor" +
            ", taxiIcon=$taxiIcon" +
            ", taxiDestinationIcon=$taxiDestinationIcon" +
            ", steps=$steps)"
    }
}
