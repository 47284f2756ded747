/*
 * Binds the item_digital_product_title layout, whose ConstraintLayout root holds a single required
 * TextView. inflate builds the view tree and delegates to bind. bind looks up that text view,
 * casts the root and returns the holder, or throws with the resource name of the missing id.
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

public final class ItemDigitalProductTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by the choose_digital_tool_title id below the root, and never null once the binding
     * exists.
     */
    @NonNull
    public final TextView chooseDigitalToolTitle;

    private ItemDigitalProductTitleBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView chooseDigitalToolTitle) {
        this.rootView = rootView;
        this.chooseDigitalToolTitle = chooseDigitalToolTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDigitalProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDigitalProductTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // The parent, if any, only supplies layout params here. Attaching happens in the next
        // step, so bind receives the root of this layout rather than the parent.
        View root = inflater.inflate(R.layout.item_digital_product_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDigitalProductTitleBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // With one lookup, the only way to reach the throw is a missing choose_digital_tool_title
        // view.
        missingId: {
            id = R.id.choose_digital_tool_title;
            TextView chooseDigitalToolTitle = ViewBindings.findChildViewById(rootView, id);
            if (chooseDigitalToolTitle == null) {
                break missingId;
            }

            // The cast happens after the lookup, so a wrong root type throws ClassCastException
            // only when the child was found.
            return new ItemDigitalProductTitleBinding((ConstraintLayout) rootView, chooseDigitalToolTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
