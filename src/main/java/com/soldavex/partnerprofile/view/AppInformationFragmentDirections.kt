/*
 * Builds argument-free NavDirections for two App Information actions; the private constructor
 * means callers use only the companion factories.
 */
package com.soldavex.partnerprofile.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnerprofile.R

class AppInformationFragmentDirections private constructor() {
    companion object {
        fun actionAppinfoToVersionanddetails(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appinfo_to_versionanddetails)

        fun actionAppinfoToReleasenotes(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appinfo_to_releasenotes)
    }
}
