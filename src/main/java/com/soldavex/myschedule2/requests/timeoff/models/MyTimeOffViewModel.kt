/*
 * Holds the latest MyTimeOff in LiveData for observers and offers two ways to load it from
 * MyTimeOffRepository: an RxJava Single that the caller must subscribe to, and a coroutine
 * launched in viewModelScope. Both write to the same _myTimeOff, so whichever finishes last sets
 * what observers see.
 */
package com.soldavex.myschedule2.requests.timeoff.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.myschedule2.requests.timeoff.repository.MyTimeOffRepository

import io.reactivex.Single

import javax.inject.Inject

import kotlinx.coroutines.launch

open class MyTimeOffViewModel @Inject constructor(
    private val myTimeOffRepository: MyTimeOffRepository
) : ViewModel() {


    companion object {
        private const val TAG = "MyTimeOffViewModel"
    }


    private val _myTimeOff = MutableLiveData<MyTimeOff>()
    val myTimeOff: LiveData<MyTimeOff>
        get() = _myTimeOff

    /**
     * Nothing loads until the returned Single is subscribed. postValue lets the repository's
     * result arrive on any thread.
     */
    fun getTimeOff() = myTimeOffRepository.getMyTimeOff().flatMap { timeOff ->
        _myTimeOff.postValue(timeOff)
        Single.just(timeOff)
    }

    // Separate JVM name so it does not clash with the myTimeOff property getter.
    @JvmName("getMyTimeOff_2")
    fun getMyTimeOff(){
        viewModelScope.launch{
            // Only a Success result updates myTimeOff; any other result leaves the previous value
            // in place.
            when(val myTimeOffResponse = myTimeOffRepository.getTimeOff()){
                is NetworkResult.Success -> _myTimeOff.value = myTimeOffResponse.data
                else -> NetworkResult.Failure(
                    error = Throwable(
                        myTimeOffResponse.toString()
                    )
                )
            }
        }
    }
}
