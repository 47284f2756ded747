/*
 * Shows the details of one supplies item passed in the fragment arguments. The view model is
 * created in onCreateView, where its image URL is also observed. onActivityCreated then reads the
 * item from the arguments and asks the view model to refresh the image for its id. Each onResume
 * fills the text views from the stored item, and every emitted URL is loaded into the detail image
 * through Coil.
 */
package com.soldavex.mysupplies.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import coil.Coil
import coil.request.ImageRequest
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.mysupplies.databinding.FragmentMySuppliesDetailsBinding
import com.soldavex.mysupplies.models.MySuppliesDetailViewModel
import com.soldavex.mysupplies.models.MySuppliesItem
import dagger.android.support.AndroidSupportInjection

class MySuppliesDetailFragment :
    DynamicMenuFragment() {
    private var mySuppliesItem: MySuppliesItem? = null
    private lateinit var viewModel: MySuppliesDetailViewModel
    private lateinit var binding: FragmentMySuppliesDetailsBinding

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so injected members, such as the viewModelFactory
        // used in onCreateView, are set first.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentMySuppliesDetailsBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory).get(MySuppliesDetailViewModel::class.java)

        subscribeImage()
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            mySuppliesItem = it.getParcelable(MY_SUPPLIES_ITEM)
            // The double-bang throws a NullPointerException if the arguments hold no item or the
            // item's id is null.
            viewModel.refreshContentImage(mySuppliesItem?.id!!)
        }
    }

    private fun subscribeImage() {
        // Bound to the view lifecycle, so emissions stop when the view is destroyed; each new URL
        // enqueues a fresh Coil request.
        viewModel.supplyItemImageUrl.observe(viewLifecycleOwner) { image ->
            val imageView = binding.detailImage
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context).data(image).target(imageView).build()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; if no item was read from the arguments, the views keep their
        // layout text.
        setFields()
    }

    private fun setFields() {
        mySuppliesItem?.let {
            binding.description.text = it.name
            binding.itemCode.text = it.itemCode
            binding.packageCount.text = it.packSize
            // The first dollar sign is literal text, so an averageCost of 4.5 shows as "$4.5" with
            // no currency formatting.
            val itemCost = "$${it.averageCost}"
            binding.averageCost.text = itemCost
            binding.department.text = it.department
            binding.unitSize.text = it.size
        }
    }

    companion object {
        private const val TAG = "MySuppliesDetailFragment"
        /**
         * Key under which callers must put the parcelable MySuppliesItem in the arguments.
         */
        const val MY_SUPPLIES_ITEM = "my_supplies_item"
    }
}
