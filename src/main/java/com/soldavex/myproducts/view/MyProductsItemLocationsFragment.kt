/*
 * Shows where one product is stored, using the merged product record passed in as the productInfo
 * navigation argument. onCreateView inflates the binding, then initView fills a RecyclerView with
 * the record's location entries and binds the image, name, location label and total capacity.
 * initView must run after the binding is assigned, since every view it touches comes from that
 * binding.
 */
package com.soldavex.myproducts.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.myproducts.UseCaseMyProductsItem
import com.soldavex.myproducts.adapters.ItemLocationAdapter
import com.soldavex.myproducts.databinding.FragmentMyProductsItemLocationsBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Extending the Hilt_ base class, with DynamicMenuFragment named in the annotation, lets Hilt
 * inject this fragment while it still inherits from DynamicMenuFragment.
 */
@AndroidEntryPoint(DynamicMenuFragment::class)
class MyProductsItemLocationsFragment : Hilt_MyProductsItemLocationsFragment() {
    private lateinit var binding: FragmentMyProductsItemLocationsBinding
    /**
     * Read lazily from the fragment's arguments Bundle; the first access throws if productInfo is
     * missing.
     */
    private val args: MyProductsItemLocationsFragmentArgs by navArgs()
    private lateinit var itemLocationAdapter: ItemLocationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyProductsItemLocationsBinding.inflate(inflater, container, false)

        initView()
        return binding.root
    }

    private fun initView() {
        itemLocationAdapter = ItemLocationAdapter()
        binding.recyclerviewLocations.adapter = itemLocationAdapter
        // The list shown is productLocation.psas from the argument; the adapter is attached to the
        // RecyclerView before the list is submitted.
        itemLocationAdapter.submitList(args.productInfo.productLocation.psas)

        val mergeData = args.productInfo

        UseCaseMyProductsItem.productImage(binding.imageviewItem, mergeData.productDetails)
        binding.textviewItemNameField.text = mergeData.productDetails.displayName
        // The label is built from the whole merged record rather than from its location part
        // alone.
        binding.textviewLocationLabel.text = UseCaseMyProductsItem.setItemLocationAmount(context, mergeData)
        binding.textviewTotalCapacityField.text = mergeData.productLocation.totalCapacity.toString()
    }

    companion object {
        private const val TAG = "MyProductsItemLocationsFragment"

    }
}
