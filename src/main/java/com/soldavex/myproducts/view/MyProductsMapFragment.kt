/*
 * Shows nearby stores as map markers next to a horizontally snapping RecyclerView of store cards,
 * both fed by MyProductsMapViewModel LiveData. onCreateView builds the list, attaches snapping,
 * requests the map asynchronously and sets mapReady when the map arrives. subscribeUi then merges
 * the store and stock data into the adapter and adds markers once mapsAndStoresReady is true.
 * Cards and markers are linked by index: the marker for nearby store i carries tag i, a marker tap
 * scrolls to card i, and a snap to card i moves the camera to markers[i].
 */
package com.soldavex.myproducts.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.myproducts.R
import com.soldavex.myproducts.UseCaseMyProductsItem
import com.soldavex.myproducts.adapters.MyProductsMapListAdapter
import com.soldavex.myproducts.adapters.SnapScrollListener
import com.soldavex.myproducts.databinding.FragmentMyProductsMapBinding
import com.soldavex.myproducts.models.MyProductsMapViewModel

/**
 * Map page of the nearby-stores pager: the current store and its nearby stores as pins, and a
 * snapping row of store cards with units on hand. Snapping a card centres its store; tapping a pin
 * scrolls to its card.
 */
class MyProductsMapFragment(private val viewModel: MyProductsMapViewModel) : Fragment() {
    private lateinit var binding: FragmentMyProductsMapBinding
    private lateinit var adapter: MyProductsMapListAdapter
    /**
     * The map is null until getMapAsync delivers it; addMarkers and moveCameraToStore do nothing
     * while it is null.
     */
    private var map: GoogleMap? = null
    /**
     * This list holds only the nearby-store markers, in their list order. The current store's
     * marker is never added, so markers[i] is nearby store i.
     */
    private val markers = mutableListOf<Marker>()
    private val snapHelper = LinearSnapHelper()
    /**
     * The listener reports the index of the card that snapped into place, and the camera follows
     * that index.
     */
    private val snapScrollListener = SnapScrollListener(snapHelper) { index -> moveCameraToStore(index) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyProductsMapBinding.inflate(inflater, container, false)
        // The adapter starts with no rows; the observers in subscribeUi fill it later. callStore
        // is handed in for the phone action.
        adapter = MyProductsMapListAdapter(
            context, emptyList(), ::callStore, {}, viewModel.productDetails, true, viewModel.hasUnitsOnHandUpdate,
        )
        binding.recyclerviewUohInformation.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerviewUohInformation.adapter = adapter
        snapHelper.attachToRecyclerView(binding.recyclerviewUohInformation)
        binding.recyclerviewUohInformation.addOnScrollListener(snapScrollListener)
        (childFragmentManager.findFragmentById(R.id.fragment_map) as? SupportMapFragment)?.getMapAsync { googleMap ->
            map = googleMap
            // The click handler returns false, so the map's default marker handling still runs
            // after the list scrolls. The current store's marker has no Int tag and only gets that
            // default handling.
            googleMap.setOnMarkerClickListener { marker ->
                (marker.tag as? Int)?.let { index -> binding.recyclerviewUohInformation.smoothScrollToPosition(index) }
                false
            }
            // Markers are not added here; that waits for mapsAndStoresReady, which is observed
            // below.
            viewModel.mapReady.value = true
        }
        subscribeUi()
        return binding.root
    }

    private fun subscribeUi() {
        viewModel.nearbyStores.observe(viewLifecycleOwner) { stores ->
            adapter.updateData(UseCaseMyProductsItem.mergeNearbyStoresAndUnitsOnHandLists(stores, viewModel.unitsOnHandPerStore.value.orEmpty()))
            // The page shown first asks for the stock of the nearby stores
            if (viewModel.unitsOnHandPerStore.value == null) viewModel.getUohInformation(stores)
        }
        // Both observers rebuild the rows from both sources, so whichever value arrives second
        // produces the complete merged list.
        viewModel.unitsOnHandPerStore.observe(viewLifecycleOwner) { unitsOnHand ->
            adapter.updateData(
                UseCaseMyProductsItem.mergeNearbyStoresAndUnitsOnHandLists(viewModel.nearbyStores.value.orEmpty(), unitsOnHand)
            )
        }
        // currentAndNearbyStores is read here rather than observed, so markers are redrawn only
        // when the ready flag emits. Results other than Success are ignored.
        viewModel.mapsAndStoresReady.observe(viewLifecycleOwner) { ready ->
            val stores = viewModel.currentAndNearbyStores.value
            if (ready && stores is NetworkResult.Success) addMarkers(stores.data)
        }
        // The jump to a position is instant, so the camera is moved directly here rather than
        // waiting for a snap report. The listener's reset() is called before the jump.
        viewModel.scrollToPosition.observe(viewLifecycleOwner) { index ->
            snapScrollListener.reset()
            binding.recyclerviewUohInformation.scrollToPosition(index)
            moveCameraToStore(index)
        }
    }

    private fun addMarkers(stores: MyProductsMapViewModel.CurrentAndNearbyStores) {
        val googleMap = map ?: return
        // Both the map and the list are cleared first, so a repeated ready emission replaces
        // markers instead of stacking them.
        googleMap.clear()
        markers.clear()
        googleMap.addMarker(
            MarkerOptions().position(stores.currentStore.latLng).title(stores.currentStore.storeName)
                .icon(viewModel.getCurrentStoreMapMarker())
        )
        stores.nearbyStores.forEachIndexed { index, store ->
            googleMap.addMarker(
                MarkerOptions().position(store.location.latLng).title(store.location.storeName)
                    .icon(viewModel.getMapMarker(store))
            )?.let { marker ->
                marker.tag = index
                markers.add(marker)
            }
        }
        // The camera jumps to the current store without animation, at zoom 11.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(stores.currentStore.latLng, STORE_ZOOM))
    }

    private fun moveCameraToStore(index: Int) {
        // getOrNull makes an index with no marker, such as a list longer than the markers, do
        // nothing.
        markers.getOrNull(index)?.let { marker ->
            marker.showInfoWindow()
            map?.animateCamera(CameraUpdateFactory.newLatLng(marker.position))
        }
    }

    private fun callStore(phoneNumber: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; it places no call.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    companion object {
        private const val STORE_ZOOM = 11f
    }
}
