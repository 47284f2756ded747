/*
 * Binds the views of the fragment_service_desk layout to typed fields so callers can use them
 * without repeated lookups. Either inflate overload inflates the layout and hands its root to
 * bind, which finds each of eleven required children by id, casts the root to ScrollView and
 * builds the holder. bind can also be called directly on a view tree inflated elsewhere. If any
 * required child is missing, bind throws instead of returning a partly filled binding, so every
 * public field is non-null once construction succeeds.
 */
package com.soldavex.partnertoolsfeedback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.partnertoolsfeedback.R;

public final class FragmentServiceDeskBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView accessRequestText;

    @NonNull
    public final TextView buttonClose;

    @NonNull
    public final TextView buttonCreateTicket;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final TextView digitalProductTitle;

    @NonNull
    public final TextView orText;

    @NonNull
    public final LinearLayout reportIssueLayout;

    @NonNull
    public final TextView reportIssueNumber;

    @NonNull
    public final TextView reportIssueText;

    @NonNull
    public final TextView serviceDeskOptionsText;

    @NonNull
    public final TextView serviceDeskTypeTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private FragmentServiceDeskBinding(@NonNull ScrollView rootView, @NonNull TextView accessRequestText,
                                       @NonNull TextView buttonClose, @NonNull TextView buttonCreateTicket,
                                       @NonNull ImageView callIcon, @NonNull TextView digitalProductTitle,
                                       @NonNull TextView orText, @NonNull LinearLayout reportIssueLayout,
                                       @NonNull TextView reportIssueNumber, @NonNull TextView reportIssueText,
                                       @NonNull TextView serviceDeskOptionsText,
                                       @NonNull TextView serviceDeskTypeTitle) {
        this.rootView = rootView;
        this.accessRequestText = accessRequestText;
        this.buttonClose = buttonClose;
        this.buttonCreateTicket = buttonCreateTicket;
        this.callIcon = callIcon;
        this.digitalProductTitle = digitalProductTitle;
        this.orText = orText;
        this.reportIssueLayout = reportIssueLayout;
        this.reportIssueNumber = reportIssueNumber;
        this.reportIssueText = reportIssueText;
        this.serviceDeskOptionsText = serviceDeskOptionsText;
        this.serviceDeskTypeTitle = serviceDeskTypeTitle;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the object that was passed to bind, cast to ScrollView.
        return rootView;
    }

    @NonNull
    public static FragmentServiceDeskBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentServiceDeskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent is passed with attach set to false. This lets the inflater build layout
        // params of the parent's type for the root, while attaching is left to the check below. A
        // true attachToParent with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_service_desk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentServiceDeskBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so a missing view can be named in the exception.
        int id;
        // Any break jumps past the return to the throw below, with id still holding the lookup
        // that failed.
        missingId: {
            // Lookups run in field-name order. If both or_text and call_icon are absent, the
            // exception names call_icon, the earlier one.
            id = R.id.access_request_text;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when nothing matches.
            TextView accessRequestText = ViewBindings.findChildViewById(rootView, id);
            if (accessRequestText == null) {
                break missingId;
            }

            id = R.id.button_close;
            TextView buttonClose = ViewBindings.findChildViewById(rootView, id);
            if (buttonClose == null) {
                break missingId;
            }

            id = R.id.button_create_ticket;
            TextView buttonCreateTicket = ViewBindings.findChildViewById(rootView, id);
            if (buttonCreateTicket == null) {
                break missingId;
            }

            id = R.id.call_icon;
            ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
            if (callIcon == null) {
                break missingId;
            }

            id = R.id.digital_product_title;
            TextView digitalProductTitle = ViewBindings.findChildViewById(rootView, id);
            if (digitalProductTitle == null) {
                break missingId;
            }

            id = R.id.or_text;
            TextView orText = ViewBindings.findChildViewById(rootView, id);
            if (orText == null) {
                break missingId;
            }

            id = R.id.report_issue_layout;
            LinearLayout reportIssueLayout = ViewBindings.findChildViewById(rootView, id);
            if (reportIssueLayout == null) {
                break missingId;
            }

            id = R.id.report_issue_number;
            TextView reportIssueNumber = ViewBindings.findChildViewById(rootView, id);
            if (reportIssueNumber == null) {
                break missingId;
            }

            id = R.id.report_issue_text;
            TextView reportIssueText = ViewBindings.findChildViewById(rootView, id);
            if (reportIssueText == null) {
                break missingId;
            }

            id = R.id.service_desk_options_text;
            TextView serviceDeskOptionsText = ViewBindings.findChildViewById(rootView, id);
            if (serviceDeskOptionsText == null) {
                break missingId;
            }

            id = R.id.service_desk_type_title;
            TextView serviceDeskTypeTitle = ViewBindings.findChildViewById(rootView, id);
            if (serviceDeskTypeTitle == null) {
                break missingId;
            }

            // The cast is reached only after all eleven lookups succeed. A root that is not a
            // ScrollView fails here with ClassCastException rather than the missing-view message.
            return new FragmentServiceDeskBinding((ScrollView) rootView, accessRequestText, buttonClose,
                    buttonCreateTicket, callIcon, digitalProductTitle, orText, reportIssueLayout, reportIssueNumber,
                    reportIssueText, serviceDeskOptionsText, serviceDeskTypeTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name, for example one
        // ending in id/report_issue_text when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
