// Stand-in for the persistent search view library's suggestion item (com.torvefen.persistentsearchview).
package com.torvefen.persistentsearchview.adapters.model;

/** One suggestion the search view lists; its model holds the shown text. */
public class SuggestionItem {
    public static final class Model {
        private final String text;

        Model(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    private final Model itemModel;

    public SuggestionItem(String text) {
        this.itemModel = new Model(text);
    }

    public Model getItemModel() {
        return itemModel;
    }
}
