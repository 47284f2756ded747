package com.soldavex.returntool.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.returntool.models.ProductReturnTripLogEntry
import javax.inject.Inject

class FinishedShelvingViewModel @Inject constructor(
) : ViewModel() {

    private val _tripLogEntry =
        MutableLiveData<ProductReturnTripLogEntry>()

    val tripLogEntry: LiveData<ProductReturnTripLogEntry> get() = _tripLogEntry

    fun setTripLogEntry(tripLog: ProductReturnTripLogEntry){
        _tripLogEntry.postValue(tripLog)
    }

    companion object {
        private const val TAG = "FinishedShelvingViewModel"
    }
}
