/*
 * Sets up the map card's map and keeps it in step with the view model. It suspends until the
 * MapView hands over its GoogleMap, stores the map on the fragment, turns off the my-location
 * layer and button, and moves to a fixed start view. It then installs the click listeners. From
 * then on, each cardState value redraws the map from scratch: a destination marker, an optional
 * taxi marker, the route lines and a camera fit. Both observers are bound to the fragment's view
 * lifecycle, so this must run once the view exists.
 */
package app.map.card

import androidx.lifecycle.Observer
import app.map.tasks.MapViewModelState
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.maps.model.RoundCap
import com.symelix.achmea.presentation.main.home.map.MapCardFragment
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import nl.paxx.zcnvervoer.R

internal suspend fun MapViewCoroutine(fragment: MapCardFragment) {
    val mapView = fragment.mapView
    // With no MapView the map stays null. Every later use goes through ?., so the listeners and
    // camera steps are skipped, but both observers are still registered.
    val googleMap = if (mapView == null) {
        null
    } else {
        // Turns the getMapAsync callback into a suspension; the coroutine resumes with the map
        // that the callback delivers.
        suspendCoroutine<GoogleMap> { continuation ->
            mapView.getMapAsync {
                continuation.resume(it)
            }
        }
    }

    // Stored before anything else, so the listeners and the cardState observer all reach the same
    // map through the fragment.
    fragment.googleMap = googleMap

    googleMap?.isMyLocationEnabled = false
    googleMap?.uiSettings?.isMyLocationButtonEnabled = false

    googleMap?.run {
        clear()
        // The start view is a fixed coordinate at zoom 6.8, animated; later cardState values
        // replace it through moveCamera.
        val target = CameraUpdateFactory.newLatLngZoom(LatLng(52.3056686, 5.3427441), 6.8f)
        animateCamera(target)
    }
    fragment.googleMap?.setOnMapClickListener(MapViewCoroutineMapListener(fragment))
    fragment.googleMap?.setOnMarkerClickListener(MapViewCoroutineClickListener(fragment))

    fragment.viewModel.cardState
        .observe(
            fragment.viewLifecycleOwner,
            Observer {
                // Each value is cast to MapViewModelState, so any other type would throw here.
                val settings = it as MapViewModelState
                // The map is cleared on every emission, so markers and lines from the previous
                // state never pile up.
                fragment.googleMap?.let { map ->
                    map.clear()

                    // Nothing but the cleared map is shown without a destination
                    if (settings.taxiDestinationLocation != null) {

                        val destinationLatLng = LatLng(
                            settings.taxiDestinationLocation!!.latitude,
                            settings.taxiDestinationLocation!!.longitude
                        )
                        val customerMarker =
                            MarkerOptions().apply {
                                position(destinationLatLng)
                                title(settings.taxiDestinationAddress)
                                applyIcon(this, settings.taxiDestinationIcon, settings.taxiDestinationMarkerColor)
                            }
                        map.setInfoWindowAdapter(fragment.infoWindowAdapter)
                        val customerDestinationMarker = map.addMarker(customerMarker)
                        // The marker's tag carries its colour value, for code that reads the
                        // marker later.
                        customerDestinationMarker?.tag = settings.taxiDestinationMarkerColor

                        // The taxi location is optional. Without it, only the destination marker
                        // is drawn and the camera centres on the destination.
                        val taxiPosition = settings.taxiLocation?.run {
                            LatLng(latitude, longitude)
                        }

                        if (taxiPosition != null) {

                            val taxiSpanMarker =
                                MarkerOptions().apply {
                                    position(taxiPosition)
                                    title(settings.taxiInfo)
                                    applyIcon(this, settings.taxiIcon, settings.taxiMarkerColor)
                                }
                            map.setInfoWindowAdapter(fragment.infoWindowAdapter)
                            val taxiMarker = map.addMarker(taxiSpanMarker)
                            taxiMarker?.tag = settings.taxiMarkerColor
                        }

                        settings.steps?.run {

                            val backgroundPath =
                                PolylineOptions().apply {
                                    color(fragment.resourceProvider.getColor(R.color.black))
                                    width(15f)
                                    startCap(RoundCap())
                                    endCap(RoundCap())
                                }

                            for (i in this) {
                                backgroundPath.add(i)
                            }
                            map.addPolyline(backgroundPath)

                            val credentialsByProviderRecipe =
                                PolylineOptions().apply {
                                    color(fragment.resourceProvider.getColor(R.color.route_on_map))
                                    width(10f)
                                    startCap(RoundCap())
                                    endCap(RoundCap())
                                }

                            for (i in this) {
                                credentialsByProviderRecipe.add(i)
                            }
                            map.addPolyline(credentialsByProviderRecipe)
                        }

                        // With a taxi, both points are fitted into bounds inset by the
                        // map_markers_padding dimension, truncated to an int (24.6 becomes 24).
                        // Without a taxi, the camera centres on the destination at zoom 16.
                        val update = if (taxiPosition != null) {
                            val builder = LatLngBounds.Builder()
                            builder.include(destinationLatLng)
                            builder.include(taxiPosition)
                            val bounds = builder.build()
                            val padding = fragment.resourceProvider.getDimension(R.dimen.map_markers_padding)
                                .toInt()
                            CameraUpdateFactory.newLatLngBounds(bounds, padding)
                        } else {
                            CameraUpdateFactory.newLatLngZoom(destinationLatLng, 16f)
                        }
                        // moveCamera jumps without animation, unlike the start view.
                        map.moveCamera(update)
                    }
                }
            }
        )

    fragment.viewModel.navigationEvents.observe(
        fragment.viewLifecycleOwner,
        Observer {
            // Any navigation event would close the location permission prompt; the requester
            // runs its prompt in its own fragment, which closes itself, so nothing is left open.
        }
    )
}
