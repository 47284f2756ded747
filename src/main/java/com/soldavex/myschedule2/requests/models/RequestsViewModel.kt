/*
 * Keeps the currently selected requests tab index and publishes it to observers through
 * requestTab, a read-only view of the private MutableLiveData.
 */
package com.soldavex.myschedule2.requests.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import javax.inject.Inject

class RequestsViewModel @Inject constructor(
    private val debugToolPreferences: DebugToolPreferences
) : ViewModel() {
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    private val _requestTab = MutableLiveData<Int>()
    val requestTab: LiveData<Int> get() = _requestTab
    fun setTab(currentPosition: Int) {
        // postValue may be called off the main thread, and observers get the value later on the
        // main thread; if several calls arrive before delivery, only the last index is delivered.
        _requestTab.postValue(currentPosition)
    }

    companion object {
        private const val TAG = "RequestsViewModel"
    }
}
