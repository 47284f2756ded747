package com.soldavex.productfeedback.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.extensions.popBackStack as popBackStackToDeepLink
import com.soldavex.core.utils.BackButtonDebouncerUtil
import com.soldavex.core.utils.implicitdeeplinkutils.ImplicitDeepLinkBuilder
import com.soldavex.core.utils.implicitdeeplinkutils.myproducts.MyProductsDeepLinkInfo
import com.soldavex.productfeedback.R
import com.soldavex.productfeedback.databinding.FragmentProductFeedbackTypeBinding
import com.soldavex.productfeedback.models.ProductFeedbackArgumentType
import com.soldavex.productfeedback.models.ProductFeedbackType
import com.soldavex.productfeedback.models.ProductFeedbackViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * This fragment handles displaying the feedback type options that the user can choose from.
 * It handles navigation from this screen to the next, passing the option chosen by the user.
 */

@AndroidEntryPoint(DynamicMenuFragment::class)
class ProductFeedbackTypeFragment : Hilt_ProductFeedbackTypeFragment() {

  /**
   * Scoped to navgraph_product_feedback, so every fragment in that graph shares one instance. This
   * lets the chosen type outlive this screen.
   */
  private val productFeedbackViewModel: ProductFeedbackViewModel by hiltNavGraphViewModels(
    R.id.navgraph_product_feedback
  )
  private lateinit var binding: FragmentProductFeedbackTypeBinding

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated before initView, which attaches listeners to this binding.
    binding = FragmentProductFeedbackTypeBinding.inflate(inflater, container, false)
    initView()
    setHasOptionsMenu(true)
    // Registered disabled, so system back keeps default handling until it is enabled. Tied to the
    // view lifecycle, so it is removed with the view.
    requireActivity().onBackPressedDispatcher.addCallback(
      viewLifecycleOwner, false
    ) { onBackOrUpButtonPressed() }
    return binding.root
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean =
    BackButtonDebouncerUtil.backButtonPressedListener(item.itemId) {
      when (item.itemId) {
        android.R.id.home -> {
          onBackOrUpButtonPressed()
          true
        }
        else -> super.onOptionsItemSelected(item)
      }
    }

  /**
   * Handles navigating back when the back button or up action button is pressed
   */
  override fun onBackOrUpButtonPressed() {
    // None navigates up within this graph. ScanCode pops to the my products item details
    // destination instead.
    when (productFeedbackViewModel.argumentType) {
      is ProductFeedbackArgumentType.None -> {
        findNavController().navigateUp()
      }
      is ProductFeedbackArgumentType.ScanCode -> {
        // Pops back to the product item details screen of the my products module
        val backStackData: Uri =
          ImplicitDeepLinkBuilder.buildMyProductsModuleDeepLink(MyProductsDeepLinkInfo.ProductItemDetailsFrag)
        findNavController().popBackStackToDeepLink(backStackData, false)
      }
      else -> {
        // Any other argument type is unsupported here and throws.
        throw IllegalStateException("Fragment doesn't handle deepLink argument type")
      }
    }
  }

  /**
   * Sets click listeners on the feedback type options in the fragment's layout
   */
  private fun initView() {
    binding.productFeedbackStandardConstraintLayout.setOnClickListener {
      navigateToFeedbackForm(ProductFeedbackType.STANDARD)
    }
    binding.productFeedbackQualityConstraintLayout.setOnClickListener {
      navigateToFeedbackForm(ProductFeedbackType.QUALITY)
    }
    binding.productFeedbackRrpConstraintLayout.setOnClickListener {
      navigateToFeedbackForm(ProductFeedbackType.RRP)
    }
  }

  /**
   * Stores the selected product feedback type in the shared view model
   * and navigates to the form fragment.
   */
  private fun navigateToFeedbackForm(productFeedbackType: ProductFeedbackType) {
    // Set before navigating, because the form gets the type from the shared view model, not from
    // arguments.
    productFeedbackViewModel.setProductFeedbackType(productFeedbackType)
    findNavController().navigate(R.id.action_product_feedback_type_to_product_feedback)
  }

  companion object {
    private val TAG = "ProductFeedbackTypeFragment"
  }
}
