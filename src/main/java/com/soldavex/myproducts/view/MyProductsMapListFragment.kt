/*
 * Fills a vertical card list from the same MyProductsMapViewModel the map page uses, so both pages
 * show the same stores and stock. A card's map icon reports its position through mapIconClicked,
 * which the host handles.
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
import com.soldavex.myproducts.UseCaseMyProductsItem
import com.soldavex.myproducts.adapters.MyProductsMapListAdapter
import com.soldavex.myproducts.databinding.FragmentMyProductsMapListBinding
import com.soldavex.myproducts.models.MyProductsMapViewModel

/**
 * List page of the nearby-stores pager: the product, then one card per nearby store with its units
 * on hand. A card's map icon shows that store on the map page.
 */
class MyProductsMapListFragment(
    private val viewModel: MyProductsMapViewModel,
    private val mapIconClicked: (Int) -> Unit,
) : Fragment() {
    private lateinit var binding: FragmentMyProductsMapListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyProductsMapListBinding.inflate(inflater, container, false)
        // productDetails may be null, in which case the name shows empty and the image call
        // receives null.
        val product = viewModel.productDetails
        binding.textviewProductName.text = product?.displayName
        UseCaseMyProductsItem.productImage(binding.imageviewProductIcon, product)
        val adapter = MyProductsMapListAdapter(
            context, emptyList(), { phoneNumber -> startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))) },
            mapIconClicked, product, false, viewModel.hasUnitsOnHandUpdate,
        )
        binding.recyclerviewUohInformationVertical.layoutManager = LinearLayoutManager(context)
        binding.recyclerviewUohInformationVertical.adapter = adapter
        // A new store list is merged with the stock already loaded, so figures that have arrived
        // stay on the cards.
        viewModel.nearbyStores.observe(viewLifecycleOwner) { stores ->
            adapter.updateData(
                UseCaseMyProductsItem.mergeNearbyStoresAndUnitsOnHandLists(stores, viewModel.unitsOnHandPerStore.value.orEmpty())
            )
            // The page shown first asks for the stock of the nearby stores
            if (viewModel.unitsOnHandPerStore.value == null) viewModel.getUohInformation(stores)
        }
        // If stock arrives before the stores, it is merged with an empty store list until
        // nearbyStores emits.
        viewModel.unitsOnHandPerStore.observe(viewLifecycleOwner) { unitsOnHand ->
            adapter.updateData(
                UseCaseMyProductsItem.mergeNearbyStoresAndUnitsOnHandLists(viewModel.nearbyStores.value.orEmpty(), unitsOnHand)
            )
        }
        return binding.root
    }
}
