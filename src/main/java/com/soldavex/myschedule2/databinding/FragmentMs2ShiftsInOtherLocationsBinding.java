/*
 * Connects the fragment_ms2_shifts_in_other_locations layout to typed fields. The two inflate
 * overloads create the tree and pass its root to bind. bind checks that a ComposeView with id
 * compose_view exists below the root and casts the root to ConstraintLayout. Both views, plus the
 * root, go into final fields of a new instance. A missing compose_view stops binding with a
 * NullPointerException that names the id, and a root of another type stops it with a
 * ClassCastException.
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
 * The view binding for {@code fragment_ms2_shifts_in_other_locations.xml}.
 */
public final class FragmentMs2ShiftsInOtherLocationsBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout constraintlayoutMs2ShiftsInOtherLocations;

    private FragmentMs2ShiftsInOtherLocationsBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ComposeView composeView,
        @NonNull ConstraintLayout constraintlayoutMs2ShiftsInOtherLocations
    ) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.constraintlayoutMs2ShiftsInOtherLocations = constraintlayoutMs2ShiftsInOtherLocations;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMs2ShiftsInOtherLocationsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMs2ShiftsInOtherLocationsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // With attachToParent false, LayoutInflater returns the new root rather than the parent,
        // which is the view bind needs.
        View root = inflater.inflate(R.layout.fragment_ms2_shifts_in_other_locations, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMs2ShiftsInOtherLocationsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                // Leaves the labelled block with id still set, so the code after the block knows
                // which lookup failed.
                break missingId;
            }

            // No lookup is needed here: the layout's root is this ConstraintLayout.
            ConstraintLayout constraintlayoutMs2ShiftsInOtherLocations = (ConstraintLayout) rootView;

            return new FragmentMs2ShiftsInOtherLocationsBinding(
                (ConstraintLayout) rootView,
                composeView,
                constraintlayoutMs2ShiftsInOtherLocations
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
