/*
 * Connects the fragment_ms2_week_preferences_selection layout to typed fields. inflate creates the
 * tree from that layout, optionally adds it to a parent, and then calls bind. bind requires one
 * descendant, a ComposeView with id compose_view, and treats the root as a ConstraintLayout, which
 * is stored in both rootView and constraintlayoutMs2Preferences. Any failure surfaces as an
 * exception from bind, so holding an instance means both views were present.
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
 * The view binding for {@code fragment_ms2_week_preferences_selection.xml}.
 */
public final class FragmentMs2WeekPreferencesSelectionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout constraintlayoutMs2Preferences;

    private FragmentMs2WeekPreferencesSelectionBinding(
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
    public static FragmentMs2WeekPreferencesSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached tree. The caller must add getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMs2WeekPreferencesSelectionBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so that layout params can be generated. attachToRoot stays
        // false so that the returned view is the layout root.
        View root = inflater.inflate(R.layout.fragment_ms2_week_preferences_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMs2WeekPreferencesSelectionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // The id is set before the lookup so that it still holds this value if the branch
            // below exits the block.
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when the layout's top-level view is not a
            // ConstraintLayout.
            ConstraintLayout constraintlayoutMs2Preferences = (ConstraintLayout) rootView;

            return new FragmentMs2WeekPreferencesSelectionBinding(
                (ConstraintLayout) rootView,
                composeView,
                constraintlayoutMs2Preferences
            );
        }
        // Only reached through break. It builds a message from the failed id's full resource name,
        // such as one ending in id/compose_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
