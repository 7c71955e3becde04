package app.map.card

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.symelix.achmea.presentation.main.home.map.MapCardFragment

/**
 * Gives the marker the icon tinted in the marker colour; without an icon the marker keeps the
 * default pin.
 */
internal fun applyIcon(options: MarkerOptions, icon: Drawable?, @ColorInt color: Int) {
    icon ?: return
    val tinted = DrawableCompat.wrap(icon.mutate())
    DrawableCompat.setTint(tinted, color)
    val width = tinted.intrinsicWidth.coerceAtLeast(1)
    val height = tinted.intrinsicHeight.coerceAtLeast(1)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    tinted.setBounds(0, 0, width, height)
    tinted.draw(Canvas(bitmap))
    options.icon(BitmapDescriptorFactory.fromBitmap(bitmap))
}

/** A tap on the map outside the markers draws the selected trip again, camera included. */
internal class MapViewCoroutineMapListener(private val fragment: MapCardFragment) : GoogleMap.OnMapClickListener {
    override fun onMapClick(point: LatLng) {
        fragment.viewModel.refreshMap()
    }
}

/** A tap on a marker shows its info window only; the camera stays where it is. */
internal class MapViewCoroutineClickListener(private val fragment: MapCardFragment) : GoogleMap.OnMarkerClickListener {
    override fun onMarkerClick(marker: Marker): Boolean {
        marker.showInfoWindow()
        return true
    }
}
