/*
 * Builds the navigation actions that lead away from the my-requests screen, as one companion
 * factory per destination, while the private constructor keeps the class from being instantiated.
 * The store help-desk and new-request actions carry no arguments and use ActionOnlyNavDirections.
 * The request-details action keeps the chosen ServiceNowResponseItem and packs it into a Bundle
 * under the key "request" whenever navigation reads its arguments.
 */
package com.soldavex.servicenow.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.servicenow.R
import com.soldavex.servicenow.models.ServiceNowResponseItem
import java.io.Serializable

class ServiceNowMyRequestsFragmentDirections private constructor() {
  private data class ActionServiceNowRequestsToRequestDetails(
    val request: ServiceNowResponseItem
  ) : NavDirections {
    override val actionId: Int = R.id.action_serviceNowRequests_to_requestDetails

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The storage form is chosen by a runtime check on the item's class: Parcelable is tried
      // first, then Serializable, and a class implementing neither makes every read of arguments
      // throw.
      if (Parcelable::class.java.isAssignableFrom(ServiceNowResponseItem::class.java)) {
        result.putParcelable("request", this.request as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ServiceNowResponseItem::class.java)) {
        result.putSerializable("request", this.request as Serializable)
      } else {
        throw UnsupportedOperationException("${ServiceNowResponseItem::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionServiceNowRequestsToStoreHelpDeskRequest(): NavDirections =
        ActionOnlyNavDirections(R.id.action_serviceNowRequests_to_storeHelpDeskRequest)

    fun actionServiceNowRequestsToRequestDetails(request: ServiceNowResponseItem):
        NavDirections = ActionServiceNowRequestsToRequestDetails(request)

    fun servicenowActionRequestsToNewServiceNowRequest(): NavDirections =
        ActionOnlyNavDirections(R.id.servicenow_action_requests_to_newServiceNowRequest)
  }
}
