/*
 * Binds the item_partner_tool_feedback layout, a ConstraintLayout with three required TextViews
 * for date, feedback type and tool. The inflate overloads inflate the layout, optionally add it to
 * a parent, and call bind. bind resolves the three ids in turn. It either returns a holder with
 * all fields set or throws naming the first id that was missing.
 */
package com.soldavex.partnertoolsfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnertoolsfeedback.R;

public final class ItemPartnerToolFeedbackBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textviewDate;

    @NonNull
    public final TextView textviewFeedbackType;

    /**
     * Uses the same textview_tool id as the single-text item layouts. Each binding resolves it
     * only within its own root.
     */
    @NonNull
    public final TextView textviewTool;

    private ItemPartnerToolFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textviewDate,
                                           @NonNull TextView textviewFeedbackType, @NonNull TextView textviewTool) {
        this.rootView = rootView;
        this.textviewDate = textviewDate;
        this.textviewFeedbackType = textviewFeedbackType;
        this.textviewTool = textviewTool;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartnerToolFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartnerToolFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_partner_tool_feedback, parent, false);
        // A true attachToParent needs a non-null parent; otherwise addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartnerToolFeedbackBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Checked in the order date, feedback type, tool. If date and tool are both absent,
            // the message names textview_date.
            id = R.id.textview_date;
            TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
            if (textviewDate == null) {
                break missingId;
            }

            id = R.id.textview_feedback_type;
            TextView textviewFeedbackType = ViewBindings.findChildViewById(rootView, id);
            if (textviewFeedbackType == null) {
                break missingId;
            }

            id = R.id.textview_tool;
            TextView textviewTool = ViewBindings.findChildViewById(rootView, id);
            if (textviewTool == null) {
                break missingId;
            }

            return new ItemPartnerToolFeedbackBinding((ConstraintLayout) rootView, textviewDate, textviewFeedbackType,
                    textviewTool);
        }
        // Converts the failing id into its resource name. That call itself throws
        // Resources.NotFoundException if the id has no entry in the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
