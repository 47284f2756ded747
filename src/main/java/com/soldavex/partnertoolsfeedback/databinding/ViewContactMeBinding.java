/*
 * Binds the view_contact_me layout: a ConstraintLayout root with a switch, a text entry field, two
 * labels and a Group helper. inflate creates the tree and calls bind. bind casts the root first,
 * then resolves the five required children in order. It returns a holder with every field set, or
 * throws with the first missing id's resource name. contactMeLayout and getRoot() return the same
 * object, because the layout field is bound to the root itself.
 */
package com.soldavex.partnertoolsfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnertoolsfeedback.R;

public final class ViewContactMeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contactMeLayout;

    @NonNull
    public final SwitchCompat contactMeSwitch;

    @NonNull
    public final EditText contactNumberField;

    /**
     * Found like any other child. As a ConstraintLayout helper, setting its visibility applies to
     * the views the Group references.
     */
    @NonNull
    public final Group groupContactMe;

    @NonNull
    public final TextView textContactMe;

    @NonNull
    public final TextView textContactNumber;

    private ViewContactMeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contactMeLayout,
                                 @NonNull SwitchCompat contactMeSwitch, @NonNull EditText contactNumberField,
                                 @NonNull Group groupContactMe, @NonNull TextView textContactMe,
                                 @NonNull TextView textContactNumber) {
        this.rootView = rootView;
        this.contactMeLayout = contactMeLayout;
        this.contactMeSwitch = contactMeSwitch;
        this.contactNumberField = contactNumberField;
        this.groupContactMe = groupContactMe;
        this.textContactMe = textContactMe;
        this.textContactNumber = textContactNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewContactMeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewContactMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Attach is always false in the inflater call, so bind receives this layout's root.
        // Attaching to parent is done by hand afterwards.
        View root = inflater.inflate(R.layout.view_contact_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewContactMeBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type throws ClassCastException at once,
            // before any missing-view check. The root is used directly because findChildViewById
            // searches only below it.
            ConstraintLayout contactMeLayout = (ConstraintLayout) rootView;

            id = R.id.contact_me_switch;
            // The switch is checked first. When it and later views are both missing, the exception
            // names contact_me_switch.
            SwitchCompat contactMeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (contactMeSwitch == null) {
                break missingId;
            }

            id = R.id.contact_number_field;
            EditText contactNumberField = ViewBindings.findChildViewById(rootView, id);
            if (contactNumberField == null) {
                break missingId;
            }

            id = R.id.group_contact_me;
            Group groupContactMe = ViewBindings.findChildViewById(rootView, id);
            if (groupContactMe == null) {
                break missingId;
            }

            id = R.id.text_contact_me;
            TextView textContactMe = ViewBindings.findChildViewById(rootView, id);
            if (textContactMe == null) {
                break missingId;
            }

            id = R.id.text_contact_number;
            TextView textContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (textContactNumber == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as contactMeLayout.
            return new ViewContactMeBinding((ConstraintLayout) rootView, contactMeLayout, contactMeSwitch,
                    contactNumberField, groupContactMe, textContactMe, textContactNumber);
        }
        // id holds whichever of the five lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
