/*
 * Produces the one navigation action from the new-request screen to the option picker. It packs
 * the chosen ServiceNowOptionsListType into a Bundle under "optionsList", the same key that
 * ServiceNowOptionsPickerFragmentArgs reads back.
 */
package com.soldavex.servicenow.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldavex.servicenow.R
import com.soldavex.servicenow.models.ServiceNowOptionsListType
import java.io.Serializable

class ServiceNowNewRequestFragmentDirections private constructor() {
  private data class ActionNewServiceNowRequestToOptionPicker(
    val optionsList: ServiceNowOptionsListType
  ) : NavDirections {
    override val actionId: Int = R.id.action_newServiceNowRequest_to_optionPicker

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable wins over Serializable when both apply. If the type implements neither, reading
      // the arguments throws instead of navigating without the list.
      if (Parcelable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java)) {
        result.putParcelable("optionsList", this.optionsList as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ServiceNowOptionsListType::class.java))
          {
        result.putSerializable("optionsList", this.optionsList as Serializable)
      } else {
        throw
            UnsupportedOperationException("${ServiceNowOptionsListType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionNewServiceNowRequestToOptionPicker(optionsList: ServiceNowOptionsListType):
        NavDirections = ActionNewServiceNowRequestToOptionPicker(optionsList)
  }
}
