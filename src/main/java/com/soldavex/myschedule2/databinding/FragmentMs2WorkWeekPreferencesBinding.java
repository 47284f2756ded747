/*
 * Connects the fragment_ms2_work_week_preferences layout to typed fields. Inflation goes through
 * inflate, which builds the tree without attaching it, adds it to the parent when asked, and
 * passes the root to bind. bind finds the ComposeView with id compose_view and reuses the root,
 * cast to ConstraintLayout, as the second field. Any instance therefore holds a root plus a
 * ComposeView found beneath it. A missing child raises a NullPointerException naming the id.
 */
package com.soldavex.myschedule2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.myschedule2.R;

/**
 * The view binding for {@code fragment_ms2_work_week_preferences.xml}.
 */
public final class FragmentMs2WorkWeekPreferencesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout constraintlayoutMs2Preferences;

    private FragmentMs2WorkWeekPreferencesBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ComposeView composeView,
        @NonNull ConstraintLayout constraintlayoutMs2Preferences
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.constraintlayoutMs2Preferences = constraintlayoutMs2Preferences;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMs2WorkWeekPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so attachToParent is false and parent is never used.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMs2WorkWeekPreferencesBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Always inflates detached so that the return value is the new root. Attaching follows
        // only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.fragment_ms2_work_week_preferences, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMs2WorkWeekPreferencesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A labelled block lets a failed lookup skip the construction with break and fall through
        // to the throw.
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // The root view doubles as this field, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout constraintlayoutMs2Preferences = (ConstraintLayout) rootView;

            return new FragmentMs2WorkWeekPreferencesBinding(
                (ConstraintLayout) rootView,
                composeView,
                constraintlayoutMs2Preferences
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view by its resource name, for example one ending in
        // id/compose_view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
