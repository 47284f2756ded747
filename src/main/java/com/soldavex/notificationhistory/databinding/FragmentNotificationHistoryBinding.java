/*
 * Binds the notification history screen, whose root is a SwipeRefreshLayout holding a clear-all
 * button, a ConstraintLayout, the history RecyclerView and an empty-state text. inflate creates
 * the tree from the layout resource and then calls bind. bind resolves every required child by id
 * and stores the references in final fields. It stops at the first child it cannot find, and none
 * of the returned fields can be null.
 */
package com.soldavex.notificationhistory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldavex.notificationhistory.R;

public final class FragmentNotificationHistoryBinding implements ViewBinding {
  /**
   * Holds the same object as swiperefreshlayoutNotificationHistory, because bind passes the root
   * for both.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final TextView clearAllButton;

  @NonNull
  public final ConstraintLayout constraintlayoutNotificationHistory;

  @NonNull
  public final RecyclerView recyclerviewNotificationHistory;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayoutNotificationHistory;

  @NonNull
  public final TextView textviewNotificationHistoryEmpty;

  private FragmentNotificationHistoryBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull TextView clearAllButton,
      @NonNull ConstraintLayout constraintlayoutNotificationHistory,
      @NonNull RecyclerView recyclerviewNotificationHistory,
      @NonNull SwipeRefreshLayout swiperefreshlayoutNotificationHistory,
      @NonNull TextView textviewNotificationHistoryEmpty) {
    this.rootView = rootView;
    this.clearAllButton = clearAllButton;
    this.constraintlayoutNotificationHistory = constraintlayoutNotificationHistory;
    this.recyclerviewNotificationHistory = recyclerviewNotificationHistory;
    this.swiperefreshlayoutNotificationHistory = swiperefreshlayoutNotificationHistory;
    this.textviewNotificationHistoryEmpty = textviewNotificationHistoryEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the root is added at most once, by the addView call below.
    // That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Four ids are checked in the order clear-all button, ConstraintLayout, RecyclerView, empty
    // text. For example, if only the empty text is absent, the first three lookups succeed and the
    // exception names textview_notification_history_empty.
    missingId: {
      id = R.id.clear_all_button;
      TextView clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.constraintlayout_notification_history;
      ConstraintLayout constraintlayoutNotificationHistory = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayoutNotificationHistory == null) {
        break missingId;
      }

      id = R.id.recyclerview_notification_history;
      RecyclerView recyclerviewNotificationHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewNotificationHistory == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root of another type throws ClassCastException
      // before the empty-text lookup runs.
      SwipeRefreshLayout swiperefreshlayoutNotificationHistory = (SwipeRefreshLayout) rootView;

      id = R.id.textview_notification_history_empty;
      TextView textviewNotificationHistoryEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewNotificationHistoryEmpty == null) {
        break missingId;
      }

      return new FragmentNotificationHistoryBinding((SwipeRefreshLayout) rootView, clearAllButton,
          constraintlayoutNotificationHistory, recyclerviewNotificationHistory,
          swiperefreshlayoutNotificationHistory, textviewNotificationHistoryEmpty);
    }
    // By this point, id holds the last value assigned before the break, which is the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
