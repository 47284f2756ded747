// Stand-in for the persistent search view library's suggestion listener (com.torvefen.persistentsearchview).
package com.torvefen.persistentsearchview.listeners;

import com.torvefen.persistentsearchview.adapters.model.SuggestionItem;

public interface OnSuggestionChangeListener {
    void onSuggestionPicked(SuggestionItem suggestion);

    void onSuggestionRemoved(SuggestionItem suggestion);
}
