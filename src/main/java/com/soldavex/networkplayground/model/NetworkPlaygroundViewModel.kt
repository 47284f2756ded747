/*
 * Gives the playground screen an Application-scoped holder for the injected repository; it keeps
 * no state of its own and makes no calls.
 */
package com.soldavex.networkplayground.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.soldavex.networkplayground.repository.NetworkPlaygroundRepository
import javax.inject.Inject

class NetworkPlaygroundViewModel @Inject constructor(
    val app: Application,
    val repository: NetworkPlaygroundRepository
) : AndroidViewModel(app) {
    companion object {
        private const val TAG = "NetworkPlaygroundViewModel"
    }
}
