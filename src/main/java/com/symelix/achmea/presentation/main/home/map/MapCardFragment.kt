/*
 * Shows ongoing trips as swipeable itinerary cards above a Google map, and moves the map to the
 * device's location once fine-location permission is granted. Trips come from the home graph's
 * shared model's flow and go into this fragment's own view model. Paging between cards writes the
 * selected trip id back to that model and asks it to refresh the map. The fragment passes its
 * lifecycle calls on to the MapView. The first page selection after binding restores the selected
 * trip, and only later selections change it.
 */
package com.symelix.achmea.presentation.main.home.map

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.navigation.navGraphViewModels
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel
import com.symelix.achmea.presentation.main.home.viewmodel.HomeSharedViewModel
import app.databinding.MapCardBinding
import extensions.observe
import app.book.ui.ItineraryAdapter
import javax.inject.Inject
import app.map.card.DelayTripDialogHandler
import app.map.card.LocationDialogHandler
import app.map.card.MapViewCoroutine
import app.map.card.ReloadMapAction
import app.map.card.RemoveTripAction
import app.map.card.ShareTripAction
import app.map.card.ShowErrorMessage
import app.map.card.ShowSuccessMessage
import app.map.card.TripsObserverCoroutine
import nl.paxx.zcnvervoer.R
import app.resources.ResourceProvider
import app.storage.TripWaitingPeriodStore
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.CancellationTokenSource
import permissions.dispatcher.ktx.LocationPermission
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructLocationPermissionRequest
import viewpager.LayoutChangeListener
import viewpager.PageSelectedCallback

class MapCardFragment : Hilt_MapCardFragment<MapCardBinding>() {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var sharedTripMessagePreferences: TripWaitingPeriodStore

    /**
     * Scoped to this fragment, unlike the home-graph model below, and holds the trip list and
     * selected trip id that the page callback reads and writes.
     */
    val viewModel: MapCardViewModel by viewModels()

    // The home screen's shared model, which loads and polls the ongoing trips shown here
    private val homeSharedViewModel: HomeSharedViewModel by navGraphViewModels(R.id.home) { defaultViewModelProviderFactory }

    /**
     * Set in onCreateView and cleared in onDestroyView, so lifecycle calls made outside that span
     * are skipped.
     */
    var mapView: MapView? = null
    /**
     * Stays null until a map is assigned, and getCurrentLocation skips the camera move while it is
     * null.
     */
    var googleMap: GoogleMap? = null
    /**
     * Replaced on each getCurrentLocation call, and onDestroy cancels whichever request it holds
     * then.
     */
    private var cancellationSource: CancellationTokenSource? = null
    private var locationClient: FusedLocationProviderClient? = null
    var locationPermissionHelper: PermissionsRequester? = null
    var infoWindowAdapter: MarkerInfoAdapter? = null
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    private var pager: ViewPager2? = null
    var pagerAdapter: ItineraryAdapter? = null
    /**
     * Stays false until the first page selection after binding, so that call restores the saved
     * selection instead of overwriting it; it is reset with the view so a rebuilt pager restores
     * again.
     */
    private var pagerInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        infoWindowAdapter = MarkerInfoAdapter(requireContext())
        // The requiresPermission callback runs getCurrentLocation once fine-location permission is
        // held, and a denial runs the callback below.
        locationPermissionHelper =
            requireActivity().constructLocationPermissionRequest(
                LocationPermission.FINE,
                onPermissionDenied = ::onLocationPermissionDenied,
                requiresPermission = ::getCurrentLocation,
            )
        locationClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // May return null, which is why the map lookup and everything after it use safe calls.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mapView = view?.findViewById(R.id.mv_home)
        mapView?.let { map ->
            // Relax the thread policy while the map view is being created
            val threadPolicy = StrictMode.getThreadPolicy()
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
            try {
                // A MapView must receive its host's lifecycle calls, and the finally block
                // restores the old policy even if this throws.
                map.onCreate(savedInstanceState)
            } finally {
                StrictMode.setThreadPolicy(threadPolicy)
            }
        }
        return view
    }

    override fun onDestroy() {
        // Cancel a pending current-location request
        cancellationSource?.cancel()
        super.onDestroy()
        mapView?.onDestroy()
    }

    override fun onDestroyView() {
        // Unregistered here because bindView registers the indicator's observer again on a new
        // adapter each time the view is rebuilt.
        adapterDataObserver?.let { pagerAdapter?.unregisterAdapterDataObserver(it) }
        pagerInitialized = false
        pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        mapView?.onDestroy()
        // Cleared so later pause, resume and save calls do nothing once the view is gone.
        mapView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.onSaveInstanceState(outState)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MapCardBinding =
        MapCardBinding.inflate(inflater, container, false)

    override fun bindView(binding: MapCardBinding) {
        binding.viewModel = viewModel

        val indicator = binding.indicator
        adapterDataObserver = indicator.adapterDataObserver
        // The indicator's observer is attached before the adapter reaches the pager, so it sees
        // every data change.
        pagerAdapter = ItineraryAdapter(resourceProvider, sharedTripMessagePreferences, viewModel).apply { adapterDataObserver?.let { registerAdapterDataObserver(it) } }
        pager = binding.pager.apply {
            children.firstOrNull { it is RecyclerView }?.id = R.id.view_pager_2_recycler
            adapter = pagerAdapter
            indicator.setViewPager(this)
            registerOnPageChangeCallback(pageChangeCallback)
            addOnLayoutChangeListener(LayoutChangeListener(ReloadMapAction(this@MapCardFragment)))
        }

        // These blocks suspend while the view lifecycle is below the named state, so trip
        // collection pauses while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated(MapViewCoroutine(this, null))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(TripsObserverCoroutine(this, null))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // A null trip list is passed on as empty, so the view model always receives a list.
            homeSharedViewModel.ongoingTripsFlow.collect { viewModel.onTripsLoaded(it.orEmpty()) }
        }

        observe(this, viewModel.shareTripEvent, ShareTripAction(this))
        observe(this, viewModel.removeTripEvent, RemoveTripAction(this))
        observe(this, viewModel.locationDialogEvent, LocationDialogHandler(this))
        observe(this, viewModel.delayTripDialogEvent, DelayTripDialogHandler(this))
        observe(this, viewModel.successMessage, ShowSuccessMessage(this))
        observe(this, viewModel.errorMessage, ShowErrorMessage(this))
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    // Re-posts work on the view of the current page
    fun refreshCurrentPage() {
        // The pager's first child is taken as its inner RecyclerView, and the cast throws if that
        // child is anything else.
        val layoutManager = (pager?.get(0) as RecyclerView).layoutManager
        // No view exists for a page that is not laid out, and then nothing is posted.
        val view = pager?.currentItem?.let { layoutManager?.findViewByPosition(it) }
        view?.post(x0.b_2(view, 5, pager))
    }

    private fun onLocationPermissionDenied() {
    }

    private fun getCurrentLocation() {
        val source = CancellationTokenSource()
        cancellationSource = source
        val client = locationClient
        if (client != null) {
            val task = client.getCurrentLocation(Priority.PRIORITY_HIGH_ACCURACY, source.token)
            // A fix no older than a minute, or null when there is none; the map then looks at it.
            task.addOnSuccessListener { location ->
                location?.let { googleMap?.animateCamera(CameraUpdateFactory.newLatLng(LatLng(it.latitude, it.longitude))) }
            }
        }
    }

    class MarkerInfoAdapter(
        private val context: Context,
    ) : GoogleMap.InfoWindowAdapter {

        @SuppressLint("InflateParams")
        override fun getInfoWindow(marker: Marker): TextView? {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_marker_info_window, null)
            val infoWindow = view as? TextView

            if (infoWindow != null) {
                val title = marker.title
                infoWindow.text = title
            }

            val tag = marker.tag
            // A tag holding an Int is used as the text color, for example a tag of
            // 0xFFFF0000.toInt() makes the title red; any other tag keeps the layout's color.
            val color = tag as? Int
            color?.let { infoWindow?.setTextColor(it) }

            return infoWindow
        }

        /**
         * Returning null here leaves the map's default contents for a marker whose window layout
         * was not a TextView.
         */
        override fun getInfoContents(marker: Marker): View? = null
    }

    private val pageChangeCallback = PageSelectedCallback { position ->
        refreshCurrentPage()

        // Example: with three trips and a saved id at index 2, the first call jumps to page 2,
        // which fires this callback again, and this time it stores trips[2]'s id.
        if (pagerInitialized) {
            viewModel.selectedTripId = viewModel.trips.value[position].tripId
            viewModel.updateSelectedTrip()
            viewModel.refreshMap()
        } else {
            pagerInitialized = true
            pager?.let { currentPager ->
                val tripId = viewModel.selectedTripId
                val index = tripId?.let { id -> viewModel.trips.value.indexOfFirst { it.tripId == id } }
                // When no trip is selected, the pager starts on INITIAL_INDEX.
                currentPager.setCurrentItem(index ?: INITIAL_INDEX)
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
