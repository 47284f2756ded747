/*
 * Builds typed handles for one notification source list row. It inflates the row layout or accepts
 * an existing root, checks for three child views by ID, and then creates a binding holding them.
 * If a view is missing, the method throws and names the first one it could not find.
 */
package com.soldavex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.soldavex.settings.R;

public final class ItemNotificationSourceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView blockedText;

    /**
     * Holds the same object as rootView, because bind passes its root cast to ConstraintLayout for
     * both arguments.
     */
    public final ConstraintLayout itemView;

    public final SwitchMaterial notificationSourceSwitch;

    public final TextView notificationSourceTitle;

    private ItemNotificationSourceBinding(ConstraintLayout rootView, TextView blockedText,
            ConstraintLayout itemView, SwitchMaterial notificationSourceSwitch,
            TextView notificationSourceTitle) {
        this.rootView = rootView;
        this.blockedText = blockedText;
        this.itemView = itemView;
        this.notificationSourceSwitch = notificationSourceSwitch;
        this.notificationSourceTitle = notificationSourceTitle;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemNotificationSourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemNotificationSourceBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // False is always passed so that the inflated row, not the parent, is returned. The
        // caller's flag then decides whether it is added to the parent.
        View root = inflater.inflate(R.layout.item_notification_source, parent, false);
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static ItemNotificationSourceBinding bind(View rootView) {
        int id = R.id.blocked_text;
        TextView blockedText = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (blockedText != null) {
            // The root is cast here, after the first lookup, so that a non-ConstraintLayout root
            // fails with ClassCastException only once the blocked text has been found.
            ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
            id = R.id.notification_source_switch;
            SwitchMaterial notificationSourceSwitch = (SwitchMaterial)ViewBindings.findChildViewById(rootView, id);
            if (notificationSourceSwitch != null) {
                id = R.id.notification_source_title;
                TextView notificationSourceTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (notificationSourceTitle != null)
                    return new ItemNotificationSourceBinding((ConstraintLayout)rootView, blockedText, constraintLayout, notificationSourceSwitch, notificationSourceTitle);
            }
        }
        // id holds whichever of the three IDs was looked up last, which identifies the first view
        // that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
