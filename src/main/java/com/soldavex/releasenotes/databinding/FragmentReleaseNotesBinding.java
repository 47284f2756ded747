/*
 * Wraps the release-notes layout so callers reach its views through typed fields instead of
 * repeated lookups. Either inflate method builds the view tree and hands it to bind, which casts
 * the root to a FrameLayout and finds the required text view; getRoot then returns that same root.
 */
package com.soldavex.releasenotes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.releasenotes.R;

public final class FragmentReleaseNotesBinding implements ViewBinding {
    public final FrameLayout framelayoutReleasenotes;
    private final FrameLayout rootView;
    public final TextView textviewReleasenotes;

    private FragmentReleaseNotesBinding(FrameLayout rootView, FrameLayout framelayoutReleasenotes, TextView textviewReleasenotes) {
        this.rootView = rootView;
        this.framelayoutReleasenotes = framelayoutReleasenotes;
        this.textviewReleasenotes = textviewReleasenotes;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so no container layout params are applied and nothing is attached.
     */
    public static FragmentReleaseNotesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentReleaseNotesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater build layout params for it, while attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.fragment_release_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentReleaseNotesBinding bind(View rootView) {
        // The root is itself the frame layout, so the same object fills both the root and the
        // frame field.
        FrameLayout framelayoutReleasenotes = (FrameLayout) rootView;
        TextView textviewReleasenotes = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_releasenotes);
        if (textviewReleasenotes != null) {
            return new FragmentReleaseNotesBinding(framelayoutReleasenotes, framelayoutReleasenotes, textviewReleasenotes);
        }
        // The resource name is resolved only on failure, to name the missing view in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(R.id.textview_releasenotes);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
