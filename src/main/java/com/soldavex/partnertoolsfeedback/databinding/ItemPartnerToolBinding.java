/*
 * Binds the item_partner_tool layout, a LinearLayout root with one required TextView, to a typed
 * holder. inflate creates the tree and calls bind. bind finds textview_tool below the root, casts
 * the root to LinearLayout and returns the binding, or throws a NullPointerException naming the
 * missing id.
 */
package com.soldavex.partnertoolsfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnertoolsfeedback.R;

public final class ItemPartnerToolBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textviewTool;

    private ItemPartnerToolBinding(@NonNull LinearLayout rootView, @NonNull TextView textviewTool) {
        this.rootView = rootView;
        this.textviewTool = textviewTool;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartnerToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attach, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartnerToolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_partner_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartnerToolBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.textview_tool;
            TextView textviewTool = ViewBindings.findChildViewById(rootView, id);
            if (textviewTool == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here, after the text
            // view was found.
            return new ItemPartnerToolBinding((LinearLayout) rootView, textviewTool);
        }
        // Reached only when textview_tool was not found, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
