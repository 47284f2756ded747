/*
 * Keeps recent search terms as a string list in shared preferences under one key.
 * saveSearchToRecents reads the stored list, appends the trimmed text if it is new, and saves the
 * list. getRecentSearches returns an empty list when nothing is stored.
 */
package com.soldavex.myproducts.models

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil

import javax.inject.Inject

class MyProductsSearchViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val sharedPrefsUtil: SharedPrefsUtil,
) : ViewModel() {

    companion object {
        private const val TAG = "MyProductsSearchViewModel"
        private const val PREFS_RECENT_SEARCHES_KEY = "myProductsRecentSearches"
        private const val MAX_RECENT_SEARCHES = 20
    }

    fun saveSearchToRecents(searchText: String) {
        val currentRecentSearches = getRecentSearches().toMutableList()

        // A term that is already stored keeps its place, and nothing is written.
        if (!currentRecentSearches.contains(searchText.trim())) {
            currentRecentSearches.add(searchText.trim())
            val savedSearches: List<String> =
                currentRecentSearches.takeLast(MAX_RECENT_SEARCHES)
            sharedPrefsUtil.save(
                PREFS_RECENT_SEARCHES_KEY,
                savedSearches,
            )
        }
    }

    fun getRecentSearches(): List<String> =
        sharedPrefsUtil.getStringList(PREFS_RECENT_SEARCHES_KEY) ?: emptyList()
}
