/*
 * Connects the fragment_ms2_preferences layout to typed fields. inflate builds the view tree from
 * that layout and hands its root to bind. bind finds the single required child, a ComposeView with
 * id compose_view, and wraps it together with the root in an immutable instance. Callers use
 * getRoot() as the fragment's view and put Compose content into composeView. A layout whose root
 * is not a ConstraintLayout, or that lacks compose_view, fails in bind.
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
 * The view binding for {@code fragment_ms2_preferences.xml}.
 */
public final class FragmentMs2PreferencesBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final ConstraintLayout constraintlayoutMs2Preferences;

    private FragmentMs2PreferencesBinding(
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
    public static FragmentMs2PreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMs2PreferencesBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passes false so that the inflater returns the inflated root instead of the parent. The
        // parent only supplies layout params, and attaching happens by hand below.
        View root = inflater.inflate(R.layout.fragment_ms2_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMs2PreferencesBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }

            // This field is the root itself, so the cast throws ClassCastException if the layout's
            // root is another view type.
            ConstraintLayout constraintlayoutMs2Preferences = (ConstraintLayout) rootView;

            return new FragmentMs2PreferencesBinding(
                (ConstraintLayout) rootView,
                composeView,
                constraintlayoutMs2Preferences
            );
        }
        // getResourceName turns the integer id into its full name, of the form
        // package:id/compose_view, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
