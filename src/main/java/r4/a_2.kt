package r4

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.model.LatLng

/**
 * Creates camera updates (the camera update factory of the maps library).
 */
interface a_2 {
    fun h0(latLng: LatLng, zoom: Float): CameraUpdate
}
