/*
 * Drives an asset-tag transfer screen. Each scan fills either the old or the new tag code,
 * depending on scanAssetMode. The newTagEnabled and transferActionEnabled flags gate the next
 * steps. New codes are normalized by changeCodeIfWrongUPC before being published, and tag validity
 * comes from the repository's tagColor. Repository calls run in viewModelScope, and any exception
 * goes through one shared handler that logs it and posts to networkFailure. resetToInitialState
 * returns every code, flag and the mode to their starting values.
 */
package com.soldavex.assettransfer.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.features.myfacility.models.Asset
import com.soldavex.core.features.myfacility.models.AssetMode
import com.soldavex.core.features.myfacility.models.AssetTagColor
import com.soldavex.core.features.myfacility.repository.MyFacilityRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.salesforce.androidsdk.rest.RestResponse
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class AssetTransferViewModel @Inject constructor(private val repository: MyFacilityRepository) : ViewModel() {

    companion object {
        private const val TAG = "AssetTransferViewModel"
    }

    /**
     * Runs on Dispatchers.Default, so it must use postValue rather than setting the value
     * directly.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(Dispatchers.Default) {
            Timber.e(exception)
            _networkFailure.postValue(NetworkResult.Failure(exception))
        }
    }

    val assets: MutableLiveData<List<Asset>> = MutableLiveData()
    val transferAssetResult = SingleLiveEvent<Pair<Boolean, String>>()


    private val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()
    private val _newTagEnabled = MutableLiveData<Boolean>()
    private val _transferActionEnabled = MutableLiveData<Boolean>()
    /**
     * Decides which code processScanCode fills. Callers switch it to NEW_ASSET after the old tag
     * is scanned.
     */
    var scanAssetMode: AssetMode = AssetMode.OLD_ASSET
    private val _oldAssetCode = MutableLiveData<String>()
    private val _newAssetCode = MutableLiveData<String>()
    private var _assetNumber: String = ""

    val networkFailure: LiveData<NetworkResult.Failure>
        get() = _networkFailure

    val newTagEnabled: LiveData<Boolean>
        get() = _newTagEnabled
    val transferActionEnabled: LiveData<Boolean>
        get() = _transferActionEnabled

    val oldAssetCode: LiveData<String>
        get() = _oldAssetCode
    val newAssetCode: LiveData<String>
        get() = _newAssetCode

    /**
     * Assigning posts true to the new-tag flag without checking the value or the old tag.
     */
    var assetNumber: String
        get() = _assetNumber
        set(value) {
            _assetNumber = value
            _newTagEnabled.postValue(true)
        }

    fun resetToInitialState()
    {
        scanAssetMode = AssetMode.OLD_ASSET
        _assetNumber = ""
        _oldAssetCode.postValue("")
        _newAssetCode.postValue("")
        _newTagEnabled.postValue(false)
        _transferActionEnabled.postValue(false)
    }

    fun setOldAssetCode(code: String){
        _oldAssetCode.postValue(code)
    }

    fun setNewAssetCode(code: String){
        // A blank code clears the new code and also disables the transfer action, so a transfer
        // cannot start without a new code.
        if(code.isBlank()){
            _newAssetCode.postValue("")
            _transferActionEnabled.postValue(false)
            return
        }else {
            var newCode = changeCodeIfWrongUPC(code)
            _newAssetCode.postValue(newCode)
            _transferActionEnabled.postValue(true)
        }
    }

    fun isValidNewAssetCode(code: String): Boolean{
        // Only GREEN tags count as valid new tags.
        return repository.tagColor(code) == AssetTagColor.GREEN
    }

    fun isValidOldAssetCode(code: String): Boolean{
        // Any color except UNKNOWN is accepted for an old tag.
        return !(repository.tagColor(code) == AssetTagColor.UNKNOWN)
    }

    fun processScanCode(code: String) {
        // Blank scans are ignored in both modes, leaving all state unchanged.
        if(code.isBlank()){
            return
        }
        when(scanAssetMode)
        {
                AssetMode.OLD_ASSET -> {
                    _oldAssetCode.postValue(code)
                    // Scanning a new old tag discards any previously scanned new code.
                    _newAssetCode.postValue("")
                    // The new-tag step opens only when the old tag is readable and an asset number
                    // is already set.
                    _newTagEnabled.postValue(isValidOldAssetCode(code) && _assetNumber.isNotBlank())
                }
                AssetMode.NEW_ASSET ->{
                    var newCode = changeCodeIfWrongUPC(code)
                    _newAssetCode.postValue(newCode)
                    _transferActionEnabled.postValue(true)
                }
        }
    }

    fun searchLegacyAsset(legacyAssetNumber: String) {
        viewModelScope.launch(exceptionHandler) {
            // viewModelScope runs on the main thread, so value can be set directly here.
            assets.value = repository.searchLegacyAsset(legacyAssetNumber)
        }
    }

    fun markDuplicateAsset(assetId: String) {
        viewModelScope.launch(exceptionHandler) {
            repository.markDuplicateAsset(assetId)
        }
    }

    fun transferAsset(assetNumber: String) {
        viewModelScope.launch(exceptionHandler) {
            // Uses the codes held at call time, so both codes should be set before calling.
            val response: RestResponse = repository.transferAsset(assetNumber, oldAssetCode.value.toString(), newAssetCode.value.toString())
            // Pairs the result with the asset number so observers can tell which transfer
            // finished.
            transferAssetResult.value = response.isSuccess to assetNumber
        }
    }

    // Without leading zeros, a code longer than 8 characters keeps only what follows the first 8;
    // otherwise the code is returned unchanged.
    private fun changeCodeIfWrongUPC(code: String): String {
        var validCode  = code.trimStart('0')
        if(validCode.length > 8)
        {
            // For example, "000123456789012" trims to "123456789012" (12 characters), which
            // becomes "9012".
            validCode = validCode.substring(8)
        }
        else{
            // The original code is returned here, leading zeros included. For example, "00012345"
            // stays as it is.
            validCode = code
        }
        return validCode
    }


}
