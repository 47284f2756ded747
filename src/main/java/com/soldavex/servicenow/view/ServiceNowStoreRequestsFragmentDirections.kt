/*
 * Builds the navigation directions for leaving the store help desk request screen. The constructor
 * and both argument-carrying classes are private, so callers create directions only through the
 * companion functions. Each call returns a NavDirections whose action id picks a destination in
 * the navigation graph. For the two actions that take an argument, the arguments bundle holds that
 * value under a fixed key that the destination reads back.
 */
package com.soldavex.servicenow.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.servicenow.R
import com.soldavex.servicenow.models.ServiceNowOptionsListType
import com.soldavex.servicenow.models.ServiceNowResponseItem
import java.io.Serializable

class ServiceNowStoreRequestsFragmentDirections private constructor() {
  /**
   * Carries the chosen request to the details screen. As a data class, two instances holding equal
   * requests compare equal.
   */
  private data class ActionStoreHelpDeskRequestToRequestDetails(
    public val request: ServiceNowResponseItem,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_storeHelpDeskRequest_to_requestDetails

    /**
     * Builds a fresh Bundle on every read and stores the request under the key "request", which
     * the receiving screen must use to read it back.
     */
    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The type check runs at runtime. Parcelable is tried before Serializable, so a type that
        // implements both is stored as Parcelable, and one that implements neither makes every
        // read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(ServiceNowResponseItem::class.java)) {
          result.putParcelable("request", this.request as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceNowResponseItem::class.java)) {
          result.putSerializable("request", this.request as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceNowResponseItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Follows the same pattern as the request action, carrying the options list to the option picker
   * under the key "optionsList".
   */
  private data class ActionStoreHelpDeskRequestToOptionPicker(
    public val optionsList: ServiceNowOptionsListType,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_storeHelpDeskRequest_to_optionPicker

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java)) {
          result.putParcelable("optionsList", this.optionsList as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java)) {
          result.putSerializable("optionsList", this.optionsList as Serializable)
        } else {
          throw UnsupportedOperationException(ServiceNowOptionsListType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionStoreHelpDeskRequestToRequestDetails(request: ServiceNowResponseItem):
        NavDirections = ActionStoreHelpDeskRequestToRequestDetails(request)

    /**
     * This action takes no argument, so ActionOnlyNavDirections is used, and its arguments bundle
     * is empty.
     */
    public fun actionStoreHelpDeskRequestToMyHelpDeskRequest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_storeHelpDeskRequest_to_myHelpDeskRequest)

    public fun actionStoreHelpDeskRequestToOptionPicker(optionsList: ServiceNowOptionsListType):
        NavDirections = ActionStoreHelpDeskRequestToOptionPicker(optionsList)
  }
}
