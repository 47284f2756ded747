/*
 * Loads the supply list for search and filters it in memory. refreshSuppliesList asks the
 * repository to refresh. Whether that succeeds or fails, it then reloads the stored list,
 * replacing cachedSupplyResults and searchSuggestions on the main thread. updateSearchFilter
 * matches only against that cached copy, so it finds nothing until a load has finished.
 */
package com.soldavex.mysupplies.models

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.core.reactivex.AbstractDisposableSingleObserver
import com.soldavex.mysupplies.repository.MySuppliesRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class MySuppliesViewModel @Inject constructor(private val mySuppliesRepository: MySuppliesRepository) : ViewModel() {
    companion object {
        private const val TAG = "MySuppliesViewModel"
    }

    val searchSuggestions: MediatorLiveData<List<MySuppliesItem>> = MediatorLiveData()
    /**
     * This is the last loaded list and the only source that updateSearchFilter searches.
     */
    val cachedSupplyResults: MutableList<MySuppliesItem> = mutableListOf()

    /**
     * The returned Single does nothing until the caller subscribes. doFinally then reloads after
     * success, error or disposal.
     */
    fun refreshSuppliesList(activity: FragmentActivity): Single<Unit> {
        return mySuppliesRepository.refreshMySuppliesList(activity)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { updateMySupplies() }
    }

    private fun updateMySupplies() {
        mySuppliesRepository.getMySuppliesList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: AbstractDisposableSingleObserver<List<MySuppliesItem>>(){
                override fun onSuccess(t: List<MySuppliesItem>) {
                    super.onSuccess(t)
                    // setValue must run on the main thread, which observeOn ensures.
                    searchSuggestions.value = t
                    cachedSupplyResults.clear()
                    cachedSupplyResults.addAll(t)
                }

                override fun onError(e: Throwable) {
                    Timber.e(e)
                    super.onError(e)
                }
            })
    }

    fun updateSearchFilter(newQuery: String) {
        // Collapses whitespace and lowercases as the fields are, e.g. "  Paper   towels " becomes "paper towels".
        val formattedQuery = newQuery.trim().replace("\\s+".toRegex(), " ").lowercase(Locale.getDefault())

        // A set, so an item matching several fields is listed once.
        val filteredSet = mutableSetOf<MySuppliesItem>()

        cachedSupplyResults.forEach() {
            if (it.name.lowercase(Locale.getDefault()).contains(formattedQuery)) {
                filteredSet.add(it)
            }

            if (it.itemCode.lowercase(Locale.getDefault()).contains(formattedQuery)) {
                filteredSet.add(it)
            }

            if (it.department.lowercase(Locale.getDefault()).contains(formattedQuery)) {
                filteredSet.add(it)
            }
        }

        // True when there are matches or the query is non-empty. For example, "zzz" with no
        // matches posts an empty list, while "   " trims to empty and falls through to show
        // everything.
        if (filteredSet.size > 0 || (filteredSet.size == 0 && formattedQuery.isNotEmpty())) {
            searchSuggestions.postValue(filteredSet.toList())
        } else {
           searchSuggestions.postValue(cachedSupplyResults)
        }
    }
}
