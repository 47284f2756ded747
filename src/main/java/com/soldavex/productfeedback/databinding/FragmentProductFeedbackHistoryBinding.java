/*
 * Binds the product feedback history layout, whose root is a SwipeRefreshLayout, to typed view
 * references. inflate builds the tree from R.layout.fragment_product_feedback_history, optionally
 * adds it to a parent, and passes the root to bind. bind finds four descendants by ID, takes the
 * root itself for swipeRefreshLayout, and constructs an instance only when all are present. The
 * first absent ID ends the lookups and is reported in a NullPointerException.
 */
package com.soldavex.productfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.soldavex.productfeedback.R;

public final class FragmentProductFeedbackHistoryBinding implements ViewBinding {
    /**
     * The root, typed as SwipeRefreshLayout by the cast in bind; the public swipeRefreshLayout
     * field is the same object.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final ConstraintLayout constraintlayoutProductfeedbackhistory;

    @NonNull
    public final FloatingActionButton floatingactionbuttonProductfeedbackhistory;

    @NonNull
    public final RecyclerView recyclerviewProductfeedbackhistory;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textviewProductfeedbackhistoryEmpty;

    /**
     * Private and called only from bind after every lookup succeeded; it stores the views without
     * checking them.
     */
    private FragmentProductFeedbackHistoryBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull ConstraintLayout constraintlayoutProductfeedbackhistory,
            @NonNull FloatingActionButton floatingactionbuttonProductfeedbackhistory,
            @NonNull RecyclerView recyclerviewProductfeedbackhistory,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull TextView textviewProductfeedbackhistoryEmpty) {
        this.rootView = rootView;
        this.constraintlayoutProductfeedbackhistory = constraintlayoutProductfeedbackhistory;
        this.floatingactionbuttonProductfeedbackhistory = floatingactionbuttonProductfeedbackhistory;
        this.recyclerviewProductfeedbackhistory = recyclerviewProductfeedbackhistory;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textviewProductfeedbackhistoryEmpty = textviewProductfeedbackhistoryEmpty;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductFeedbackHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build matching LayoutParams without attaching;
        // attachment happens only through addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_product_feedback_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductFeedbackHistoryBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its ID.
        int id;
        // A null lookup breaks out of this block, skipping the return; id then names the view that
        // was missing.
        missingId: {
            id = R.id.constraintlayout_productfeedbackhistory;
            ConstraintLayout constraintlayoutProductfeedbackhistory = ViewBindings.findChildViewById(rootView, id);
            if (constraintlayoutProductfeedbackhistory == null) {
                break missingId;
            }

            id = R.id.floatingactionbutton_productfeedbackhistory;
            FloatingActionButton floatingactionbuttonProductfeedbackhistory = ViewBindings.findChildViewById(rootView, id);
            if (floatingactionbuttonProductfeedbackhistory == null) {
                break missingId;
            }

            id = R.id.recyclerview_productfeedbackhistory;
            RecyclerView recyclerviewProductfeedbackhistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewProductfeedbackhistory == null) {
                break missingId;
            }

            // Cast, not looked up, because findChildViewById searches only descendants; a root of
            // another type throws ClassCastException here, after the first three lookups have
            // passed.
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

            id = R.id.textview_productfeedbackhistory_empty;
            TextView textviewProductfeedbackhistoryEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textviewProductfeedbackhistoryEmpty == null) {
                break missingId;
            }

            // rootView is cast again and passed alongside swipeRefreshLayout, so both constructor
            // arguments are the same object.
            return new FragmentProductFeedbackHistoryBinding((SwipeRefreshLayout) rootView,
                    constraintlayoutProductfeedbackhistory, floatingactionbuttonProductfeedbackhistory,
                    recyclerviewProductfeedbackhistory, swipeRefreshLayout,
                    textviewProductfeedbackhistoryEmpty);
        }
        // For instance, if no view had the ID textview_productfeedbackhistory_empty, id holds
        // R.id.textview_productfeedbackhistory_empty and the message ends in
        // id/textview_productfeedbackhistory_empty.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
