package com.symelix.achmea.presentation.main.home.map

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.os.StrictMode
import android.os.WorkSource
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
import com.symelix.achmea.presentation.main.home.map.viewmodel.MapCardViewModel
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
import viewpager.LayoutChangeListener
import viewpager.PageSelectedCallback

class MapCardFragment : Hilt_MapCardFragment() {

    @Inject
    lateinit var resourceProvider: ResourceProvider

    @Inject
    lateinit var sharedTripMessagePreferences: TripWaitingPeriodStore

    val viewModel: MapCardViewModel by viewModels()

    private var mapView: q4.b_2? = null
    private var googleMap: q4.a_2? = null
    private var cancellationSource: r1.v_2? = null
    private var locationClient: l4.d? = null
    private var clusterManager: s4.e_2? = null
    private var locationPermissionHelper: md.l_2? = null
    private var infoWindowAdapter: MarkerInfoAdapter? = null
    private var adapterDataObserver: RecyclerView.AdapterDataObserver? = null

    private var pager: ViewPager2? = null
    private var pagerAdapter: ItineraryAdapter? = null
    private var pagerInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        infoWindowAdapter = MarkerInfoAdapter(requireContext())
        val permissions = arrayOf(md.c_2.FINE).asSequence()
            .filter(md.d(Build.VERSION.SDK_INT))
            .map(md.e_2.t)
            .toList()
            .toTypedArray()
        locationPermissionHelper =
            md.l_2(
                permissions,
                requireActivity(),
                null,
                ::onLocationPermissionDenied,
                ::getCurrentLocation,
                null,
                md.g_2.a_2.a,
            )
        locationClient = l4.d(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mapView = view?.findViewById(R.id.mv_home)
        mapView?.let { map ->
            val helper = map.s
            // Relax the thread policy while the map view is being created
            val threadPolicy = StrictMode.getThreadPolicy()
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder(threadPolicy).permitAll().build())
            try {
                helper.c(savedInstanceState, f4.d(helper, savedInstanceState))
                if (helper.a == null) {
                    f4.a_2.a(map)
                }
            } finally {
                // Restored in finally so the relaxed policy never outlives map creation, even when
                // creation throws.
                StrictMode.setThreadPolicy(threadPolicy)
            }
        }
        return view
    }

    override fun onDestroy() {
        // Cancel a pending current-location request
        cancellationSource?.let { source ->
            val task = (source.s as r2.p_2).t as z4.y_2
            // The flag is checked and set under one lock, so only the first caller reaches the
            // call after the block.
            synchronized(task.a) {
                // return@let leaves only this block, so super.onDestroy and the map teardown still
                // run when the source was already cancelled.
                if (task.c) return@let
                task.c = true
                task.e = null
            }
            task.b.b(task)
        }
        super.onDestroy()
        mapView?.let { map ->
            val helper = map.s
            val delegate = helper.a
            if (delegate != null) {
                try {
                    delegate.b.r0()
                } catch (e: RemoteException) {
                    throw s4.m_2(e)
                }
            } else {
                helper.b(1)
            }
        }
    }

    override fun onDestroyView() {
        // Clears what onViewCreated set up, because a new view, pager and adapter are built each
        // time the view is recreated.
        adapterDataObserver?.let { pagerAdapter?.unregisterAdapterDataObserver(it) }
        // Reset so the next view again restores the saved trip position on its first page
        // callback.
        pagerInitialized = false
        pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        mapView?.let { map ->
            val helper = map.s
            val delegate = helper.a
            if (delegate != null) {
                try {
                    delegate.b.i0()
                } catch (e: RemoteException) {
                    throw s4.m_2(e)
                }
            } else {
                helper.b(5)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mapView?.let { map -> map.s.c(null, f4.f_2(map.s)) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mapView?.let { map ->
            val helper = map.s
            val delegate = helper.a
            if (delegate != null) {
                try {
                    val mapState = Bundle()
                    r4.h_2.b(outState, mapState)
                    delegate.b.p0(mapState)
                    r4.h_2.b(mapState, outState)
                } catch (e: RemoteException) {
                    throw s4.m_2(e)
                }
            } else {
                helper.b?.let { outState.putAll(it) }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MapCardBinding =
        MapCardBinding.inflate(inflater, container, false)

    override fun onViewCreated(binding: MapCardBinding) {
        binding.viewModel = viewModel

        val indicator = binding.indicator
        adapterDataObserver = indicator.adapterDataObserver
        // Registered here and unregistered in onDestroyView, so the indicator stops following an
        // adapter from a destroyed view.
        pagerAdapter = ItineraryAdapter(resourceProvider, sharedTripMessagePreferences, viewModel).apply { adapterDataObserver?.let { registerAdapterDataObserver(it) } }
        pager = binding.pager.apply {
            children.firstOrNull { it is RecyclerView }?.id = R.id.view_pager_2_recycler
            adapter = pagerAdapter
            indicator.setViewPager(this)
            registerOnPageChangeCallback(pageChangeCallback)
            addOnLayoutChangeListener(LayoutChangeListener(ReloadMapAction(this@MapCardFragment)))
        }

        // Both coroutines run in the view lifecycle scope, so they are cancelled when the view is
        // destroyed. The trips observer is suspended while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated(MapViewCoroutine(this, null))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted(TripsObserverCoroutine(this, null))

        observe(this, viewModel.shareTripEvent, ShareTripAction(this))
        observe(this, viewModel.removeTripEvent, RemoveTripAction(this))
        observe(this, viewModel.locationDialogEvent, LocationDialogHandler(this))
        observe(this, viewModel.delayTripDialogEvent, DelayTripDialogHandler(this))
        observe(this, viewModel.successMessage, ShowSuccessMessage(this))
        observe(this, viewModel.errorMessage, ShowErrorMessage(this))
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.let { map ->
            val delegate = map.s.a
            if (delegate != null) {
                try {
                    delegate.b.onLowMemory()
                } catch (e: RemoteException) {
                    throw s4.m_2(e)
                }
            }
        }
    }

    // Re-posts work on the view of the current page
    private fun refreshCurrentPage() {
        // Requires the pager to be set and its first child to be a RecyclerView, otherwise the
        // cast throws.
        val layoutManager = (pager?.get(0) as RecyclerView).layoutManager
        // findViewByPosition returns null for a page that is not laid out, and then nothing is
        // posted.
        val view = pager?.currentItem?.let { layoutManager?.findViewByPosition(it) }
        view?.post(x0.b_2(view, 5, pager))
    }

    private fun onLocationPermissionDenied() {
    }

    private fun getCurrentLocation() {
        val source = r1.v_2(2)
        // Each call replaces the stored source, so onDestroy cancels only the latest request.
        cancellationSource = source
        val client = locationClient
        if (client != null) {
            val token = source.s as r2.p_2?
            c1.m0_2.u(100)
            val request = p4.a_2(60000L, 0, 100, Long.MAX_VALUE, false, 0, null, WorkSource(null), null)
            if (token != null) {
                y3.n_2.a("cancellationToken may not be already canceled", !(token.t as z4.y_2).l())
            }
            val builder = x3.l_2.a_2<Any, Any>()
            builder.a = l4.b_2(request, token)
            builder.d = 2415
            val readTask = client.b(0, x3.m0_2(builder, builder.c, builder.b, builder.d))
            var task: z4.y_2? = readTask
            // With a token, the callback below is attached to the task tied to the token instead
            // of the read task itself.
            if (token != null) {
                val completion = z4.k_2<Any>(token)
                readTask.f(a1.c_2(completion))
                task = completion.a
            }
            task?.p(f1.c_2(6, this))
        }
    }

    class MarkerInfoAdapter(
        private val context: Context,
    ) : q4.a_2.a_3 {

        /**
         * The view is inflated without a parent, so the layout root's layout parameters are
         * ignored.
         */
        @SuppressLint("InflateParams")
        override fun a(marker: s4.h_2): TextView? {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_marker_info_window, null)
            // If the layout root is not a TextView, the result is null and neither the title nor
            // the colour is applied.
            val infoWindow = view as? TextView
            val markerDelegate = marker.a

            if (infoWindow != null) {
                val title = try {
                    markerDelegate.k()
                } catch (e: RemoteException) {
                    throw s4.m_2(e)
                }
                infoWindow.text = title
            }

            val tag = try {
                f4.c_2.j(markerDelegate.f())
            } catch (e: RemoteException) {
                throw s4.m_2(e)
            }
            // Only an Int tag sets the text colour. Any other tag keeps the layout's colour.
            val color = tag as? Int
            color?.let { infoWindow?.setTextColor(it) }

            return infoWindow
        }

        override fun b(marker: s4.h_2) {}
    }

    /**
     * Kept as one instance so the same callback that was registered can be unregistered in
     * onDestroyView.
     */
    private val pageChangeCallback = PageSelectedCallback { position ->
        refreshCurrentPage()

        // The first callback after the pager is set up only restores the saved trip position.
        // Later callbacks take the second branch and change the selection.
        if (pagerInitialized) {
            // Assumes viewModel.trips.value holds the same list, in the same order, as the pager
            // pages.
            viewModel.selectedTripId = viewModel.trips.value[position].id
            viewModel.updateSelectedTrip()
            viewModel.refreshMap()
        } else {
            pagerInitialized = true
            pager?.let { currentPager ->
                val tripId = viewModel.selectedTripId
                // A null selectedTripId falls back to INITIAL_INDEX.
                val index = tripId?.let { id -> viewModel.trips.value.indexOfFirst { it.id == id } }
                currentPager.setCurrentItem(index ?: INITIAL_INDEX)
            }
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
