// Stand-in for the persistent search view library's suggestion factory (com.torvefen.persistentsearchview).
package com.torvefen.persistentsearchview.utils;

import com.torvefen.persistentsearchview.adapters.model.SuggestionItem;
import java.util.ArrayList;
import java.util.List;

public final class SuggestionCreationUtil {
    private SuggestionCreationUtil() {}

    /** One plain search suggestion per text, in order. */
    public static List<SuggestionItem> asRegularSearchSuggestions(List<String> texts) {
        List<SuggestionItem> items = new ArrayList<>(texts.size());
        for (String text : texts) items.add(new SuggestionItem(text));
        return items;
    }
}
