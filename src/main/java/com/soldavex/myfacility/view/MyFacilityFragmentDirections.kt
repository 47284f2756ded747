/*
 * Builds the navigation action from the my-facility screen to the asset scanner and carries the
 * isNewFacility flag in its arguments Bundle. Callers get it only through the companion factory,
 * because the constructor and the data class are private.
 */
package com.soldavex.myfacility.view

import android.os.Bundle
import androidx.navigation.NavDirections
import com.soldavex.myfacility.R

class MyFacilityFragmentDirections private constructor() {
    private data class ActionFragmentMyfacilityToFragmentAssetscanner(val isNewFacility: Boolean = false) :
        NavDirections {
        override val actionId: Int = R.id.action_fragment_myfacility_to_fragment_assetscanner

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Bundle is rebuilt on each read, and a factory call with no argument stores
                // false under this key.
                result.putBoolean("isNewFacility", this.isNewFacility)
                return result
            }
    }

    companion object {
        fun actionFragmentMyfacilityToFragmentAssetscanner(isNewFacility: Boolean = false): NavDirections =
            ActionFragmentMyfacilityToFragmentAssetscanner(isNewFacility)
    }
}
