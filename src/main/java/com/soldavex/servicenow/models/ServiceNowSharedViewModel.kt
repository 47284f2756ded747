package com.soldavex.servicenow.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

/**
 * Holds the selected location and quick text so they can be shared.
 */
class ServiceNowSharedViewModel @Inject constructor() : ViewModel() {

    /**
     * Starts as an empty string so observers get a value before any location is chosen.
     */
    private val _selectedLocation = MutableLiveData("")
    val selectedLocation: LiveData<String>
        get() = _selectedLocation

    fun setSelectedLocation(location: String) {
        _selectedLocation.value = location
    }

    /**
     * An empty string here means no quick text is selected.
     */
    private val _selectedQuickText = MutableLiveData("")
    val selectedQuickText: LiveData<String>
        get() = _selectedQuickText

    // "None" stands for no quick text and is stored as an empty string
    fun setSelectedQuickText(text: String) {
        // Any other text, including an empty string, is stored as given.
        _selectedQuickText.value = if(text == "None") "" else text
    }
}
