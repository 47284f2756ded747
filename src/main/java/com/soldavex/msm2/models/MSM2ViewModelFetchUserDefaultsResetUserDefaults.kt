/*
 * Publishes a fetched user-defaults result to the view model's live response, then passes the same
 * result to saveUserDefaultsOnSuccess.
 */
package com.soldavex.msm2.models

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult

class MSM2ViewModelFetchUserDefaultsResetUserDefaults(private val viewModel: MSM2ViewModel, private val defaults: NetworkResult<UserDefaults>) {
    operator fun invoke() {
        viewModel._userDefaultsResponse.value = defaults
        viewModel.saveUserDefaultsOnSuccess(defaults)
    }
}
