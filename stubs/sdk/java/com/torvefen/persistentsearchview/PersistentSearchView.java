// Stand-in for the persistent search view library's widget (com.torvefen.persistentsearchview):
// a query field with left, clear and right buttons over a list of suggestions, in plain views.
package com.torvefen.persistentsearchview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.torvefen.persistentsearchview.adapters.model.SuggestionItem;
import com.torvefen.persistentsearchview.listeners.OnSearchQueryChangeListener;
import com.torvefen.persistentsearchview.listeners.OnSuggestionChangeListener;
import java.util.ArrayList;
import java.util.List;

public class PersistentSearchView extends LinearLayout {
    private final ImageView leftBtn;
    private final EditText inputEt;
    private final ImageView clearBtn;
    private final ImageView rightBtn;
    private final LinearLayout suggestionsLl;
    private final List<SuggestionItem> suggestions = new ArrayList<>();
    private OnSearchQueryChangeListener queryListener;
    private OnSuggestionChangeListener suggestionListener;
    private boolean expanded;

    public PersistentSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        leftBtn = button(R.id.leftBtnIv, android.R.drawable.ic_menu_search);
        inputEt = new EditText(context);
        inputEt.setId(R.id.inputEt);
        inputEt.setSingleLine(true);
        clearBtn = button(R.id.clearInputBtnIv, android.R.drawable.ic_menu_close_clear_cancel);
        clearBtn.setVisibility(GONE);
        clearBtn.setOnClickListener(v -> setInputQuery(""));
        rightBtn = button(R.id.rightBtnIv, android.R.drawable.ic_menu_camera); // unless the layout gives one
        rightBtn.setVisibility(GONE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PersistentSearchView);
        inputEt.setHint(a.getString(R.styleable.PersistentSearchView_queryInputHint));
        if (a.hasValue(R.styleable.PersistentSearchView_rightButtonDrawable)) {
            rightBtn.setImageDrawable(a.getDrawable(R.styleable.PersistentSearchView_rightButtonDrawable));
        }
        a.recycle();
        bar.addView(leftBtn);
        bar.addView(inputEt, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(clearBtn);
        bar.addView(rightBtn);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestionsLl = new LinearLayout(context);
        suggestionsLl.setId(R.id.suggestionsContainerLl);
        suggestionsLl.setOrientation(VERTICAL);
        suggestionsLl.setVisibility(GONE);
        addView(suggestionsLl, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        inputEt.addTextChangedListener(new TextWatcher() {
            private String oldQuery = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldQuery = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String newQuery = s.toString();
                clearBtn.setVisibility(newQuery.isEmpty() ? GONE : VISIBLE);
                if (queryListener != null && !newQuery.equals(oldQuery)) {
                    queryListener.onSearchQueryChanged(PersistentSearchView.this, oldQuery, newQuery);
                }
            }
        });
    }

    private ImageView button(int id, int drawable) {
        ImageView button = new ImageView(getContext());
        button.setId(id);
        if (drawable != 0) button.setImageResource(drawable);
        return button;
    }

    public String getInputQuery() {
        return inputEt.getText().toString();
    }

    /** Replaces the query; the query change listener hears of it like of typing. */
    public void setInputQuery(String query) {
        inputEt.setText(query);
        inputEt.setSelection(inputEt.length());
    }

    public void hideLeftButton() {
        leftBtn.setVisibility(GONE);
    }

    public void showRightButton() {
        rightBtn.setVisibility(VISIBLE);
    }

    /** This stand-in draws no dim layer behind the expanded list, so only false is accepted. */
    public void setDimBackground(boolean dim) {
        if (dim) throw new UnsupportedOperationException("no background dimming in this stand-in");
    }

    /** This stand-in has no voice input, so only false is accepted. */
    public void setVoiceInputButtonEnabled(boolean enabled) {
        if (enabled) throw new UnsupportedOperationException("no voice input in this stand-in");
    }

    /** Replaces the clear button's default action (emptying the query). */
    public void setOnClearInputBtnClickListener(OnClickListener listener) {
        clearBtn.setOnClickListener(listener);
    }

    public void setOnRightBtnClickListener(OnClickListener listener) {
        rightBtn.setOnClickListener(listener);
    }

    public void setOnSearchQueryChangeListener(OnSearchQueryChangeListener listener) {
        queryListener = listener;
    }

    public void setOnSuggestionChangeListener(OnSuggestionChangeListener listener) {
        suggestionListener = listener;
    }

    public void setSuggestions(List<? extends SuggestionItem> items) {
        setSuggestions(items, false);
    }

    /** Lists the items under the query field; expandIfNecessary opens a collapsed list to show them. */
    public void setSuggestions(List<? extends SuggestionItem> items, boolean expandIfNecessary) {
        suggestions.clear();
        suggestions.addAll(items);
        suggestionsLl.removeAllViews();
        for (SuggestionItem item : suggestions) {
            TextView row = new TextView(getContext());
            row.setId(R.id.textTv);
            row.setText(item.getItemModel().getText());
            row.setOnClickListener(v -> {
                collapse(false);
                if (suggestionListener != null) suggestionListener.onSuggestionPicked(item);
            });
            suggestionsLl.addView(row);
        }
        if (expandIfNecessary) expanded = true;
        showSuggestions();
    }

    private void showSuggestions() {
        suggestionsLl.setVisibility(expanded && !suggestions.isEmpty() ? VISIBLE : GONE);
    }

    /** Hides the suggestions and leaves the query field; this stand-in never animates. */
    public void collapse(boolean animate) {
        expanded = false;
        showSuggestions();
        inputEt.clearFocus();
    }
}
