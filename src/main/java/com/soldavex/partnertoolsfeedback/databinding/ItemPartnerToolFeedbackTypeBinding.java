/*
 * Binds the item_partner_tool_feedback_type layout, a LinearLayout root with a single required
 * TextView under the textview_tool id. inflate produces the tree and passes it to bind. bind looks
 * the view up, casts the root and returns the holder, or throws with the missing id's resource
 * name.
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

public final class ItemPartnerToolFeedbackTypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same id name as in ItemPartnerToolBinding, but looked up only in this layout's tree, so each
     * binding holds the view from its own tree.
     */
    @NonNull
    public final TextView textviewTool;

    private ItemPartnerToolFeedbackTypeBinding(@NonNull LinearLayout rootView, @NonNull TextView textviewTool) {
        this.rootView = rootView;
        this.textviewTool = textviewTool;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartnerToolFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartnerToolFeedbackTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the root of this layout, not the parent, because attach is false. The parent
        // only provides layout params.
        View root = inflater.inflate(R.layout.item_partner_tool_feedback_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartnerToolFeedbackTypeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.textview_tool;
            // Null when no descendant of the root has this id, which sends control to the throw
            // below.
            TextView textviewTool = ViewBindings.findChildViewById(rootView, id);
            if (textviewTool == null) {
                break missingId;
            }

            return new ItemPartnerToolFeedbackTypeBinding((LinearLayout) rootView, textviewTool);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
