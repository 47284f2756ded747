// Stand-in for the persistent search view library's query listener (com.torvefen.persistentsearchview).
package com.torvefen.persistentsearchview.listeners;

import com.torvefen.persistentsearchview.PersistentSearchView;

public interface OnSearchQueryChangeListener {
    void onSearchQueryChanged(PersistentSearchView searchView, String oldQuery, String newQuery);
}
