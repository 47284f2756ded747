/*
 * Builds navigation directions from the item detail screen to the item locations screen. The
 * companion factory wraps the product in a private NavDirections. Its action id selects the
 * navigation action, and its arguments getter packs the product into a new Bundle on each read.
 */
package com.soldavex.myproducts.view.itemdetails

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldavex.myproducts.R
import com.soldavex.myproducts.models.MyProductsMergedData
import java.io.Serializable

class MyProductsItemDetailComposeFragmentDirections private constructor() {
  private data class ActionMyProductsItemDetailToMyProductsItemLocations(
    public val productInfo: MyProductsMergedData,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_my_products_item_detail_to_my_products_item_locations

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs against the declared class rather than the instance, so every product
        // takes the same branch, and Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(MyProductsMergedData::class.java)) {
          result.putParcelable("productInfo", this.productInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MyProductsMergedData::class.java)) {
          result.putSerializable("productInfo", this.productInfo as Serializable)
        } else {
          // This is thrown only when arguments is read, not when the directions object is created.
          throw UnsupportedOperationException(MyProductsMergedData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionMyProductsItemDetailToMyProductsItemLocations(productInfo: MyProductsMergedData):
        NavDirections = ActionMyProductsItemDetailToMyProductsItemLocations(productInfo)
  }
}
