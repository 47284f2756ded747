/*
 * Builds typed handles for the notification management screen's views from its layout. Both
 * inflate overloads inflate that layout and pass the result to bind, which looks up ten child
 * views by ID and hands them, with the root, to the private constructor. The constructor is
 * reached only through bind, so a binding object exists only when every expected view was found.
 * Callers read the public fields and getRoot() afterwards, and those references stay fixed for the
 * object's life.
 */
package com.soldavex.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.soldavex.settings.R;

public final class FragmentNotificationManagementBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot(). Its type is ScrollView because bind casts the
     * root it receives to that type.
     */
    private final ScrollView rootView;

    /**
     * This and the other public view fields are never null on a constructed binding, because bind
     * calls the constructor only after all ten lookups have succeeded.
     */
    public final MaterialButton buttonNotificationManagementTest;

    public final TextView noNotificationsMessage;

    public final TextView notificationSettingsDescription;

    public final TextView notificationSettingsTitle;

    public final RecyclerView notificationSourcesDisabledRecyclerView;

    public final RecyclerView notificationSourcesRecyclerView;

    public final ConstraintLayout notificationsDisabledLayout;

    public final SwitchMaterial notificationsDisabledSwitch;

    public final TextView notificationsDisabledText;

    public final TextView notificationsDisabledTitle;

    private FragmentNotificationManagementBinding(ScrollView rootView,
            MaterialButton buttonNotificationManagementTest, TextView noNotificationsMessage,
            TextView notificationSettingsDescription, TextView notificationSettingsTitle,
            RecyclerView notificationSourcesDisabledRecyclerView,
            RecyclerView notificationSourcesRecyclerView,
            ConstraintLayout notificationsDisabledLayout, SwitchMaterial notificationsDisabledSwitch,
            TextView notificationsDisabledText, TextView notificationsDisabledTitle) {
        this.rootView = rootView;
        this.buttonNotificationManagementTest = buttonNotificationManagementTest;
        this.noNotificationsMessage = noNotificationsMessage;
        this.notificationSettingsDescription = notificationSettingsDescription;
        this.notificationSettingsTitle = notificationSettingsTitle;
        this.notificationSourcesDisabledRecyclerView = notificationSourcesDisabledRecyclerView;
        this.notificationSourcesRecyclerView = notificationSourcesRecyclerView;
        this.notificationsDisabledLayout = notificationsDisabledLayout;
        this.notificationsDisabledSwitch = notificationsDisabledSwitch;
        this.notificationsDisabledText = notificationsDisabledText;
        this.notificationsDisabledTitle = notificationsDisabledTitle;
    }

    public ScrollView getRoot() {
        return this.rootView;
    }

    public static FragmentNotificationManagementBinding inflate(LayoutInflater inflater) {
        // Passing a null parent means the inflater has no container to generate layout params
        // from. The view is then left detached, and the caller is expected to add it to a
        // hierarchy later.
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationManagementBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The inflater is always called with false. With true, LayoutInflater would return the
        // parent instead of the inflated root, and bind needs the root itself.
        View root = inflater.inflate(R.layout.fragment_notification_management, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent)
            parent.addView(root);
        return bind(root);
    }

    public static FragmentNotificationManagementBinding bind(View rootView) {
        // The same id variable is overwritten before each lookup. On any failure it therefore
        // still holds the ID that was just searched for, and the error below can name it.
        int id = R.id.button_notification_management_test;
        // The ten lookups run in a fixed order and stop at the first null. Only the first missing
        // view is reported, even when several are absent.
        MaterialButton buttonNotificationManagementTest = (MaterialButton)ViewBindings.findChildViewById(rootView, id);
        if (buttonNotificationManagementTest != null) {
            id = R.id.no_notifications_message;
            TextView noNotificationsMessage = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (noNotificationsMessage != null) {
                id = R.id.notification_settings_description;
                TextView notificationSettingsDescription = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (notificationSettingsDescription != null) {
                    id = R.id.notification_settings_title;
                    TextView notificationSettingsTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (notificationSettingsTitle != null) {
                        id = R.id.notification_sources_disabled_recycler_view;
                        RecyclerView notificationSourcesDisabledRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                        if (notificationSourcesDisabledRecyclerView != null) {
                            id = R.id.notification_sources_recycler_view;
                            RecyclerView notificationSourcesRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                            if (notificationSourcesRecyclerView != null) {
                                id = R.id.notifications_disabled_layout;
                                ConstraintLayout notificationsDisabledLayout = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                if (notificationsDisabledLayout != null) {
                                    id = R.id.notifications_disabled_switch;
                                    SwitchMaterial notificationsDisabledSwitch = (SwitchMaterial)ViewBindings.findChildViewById(rootView, id);
                                    if (notificationsDisabledSwitch != null) {
                                        id = R.id.notifications_disabled_text;
                                        TextView notificationsDisabledText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (notificationsDisabledText != null) {
                                            id = R.id.notifications_disabled_title;
                                            TextView notificationsDisabledTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            // At this point every lookup has succeeded. The root
                                            // is cast to ScrollView, so a root of any other type
                                            // fails with ClassCastException rather than the
                                            // missing-view error.
                                            if (notificationsDisabledTitle != null)
                                                return new FragmentNotificationManagementBinding((ScrollView)rootView, buttonNotificationManagementTest, noNotificationsMessage, notificationSettingsDescription, notificationSettingsTitle, notificationSourcesDisabledRecyclerView, notificationSourcesRecyclerView, notificationsDisabledLayout, notificationsDisabledSwitch, notificationsDisabledText, notificationsDisabledTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric ID is turned into its resource name for the message. For example, if the
        // button is found but the no-notifications message is not, id still holds that second ID,
        // and the message ends with its entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception is thrown rather than null being returned, so callers of bind and
        // inflate never receive a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
