/*
 * Wraps the views of the fragment_qr_scanner layout in typed fields so callers reach them without
 * their own lookups. Either inflate variant turns the layout into a View and hands it to bind.
 * bind finds each required child by id and builds the binding, or it throws, naming the first id
 * it could not find. The root ConstraintLayout is held twice: once as rootView for getRoot and
 * once as scannerViewConstraintLayout.
 */
package com.soldavex.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbemex.dis.DMSDetectorView;
import com.soldavex.qrscanner.R;

public final class FragmentQrScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DMSDetectorView dmsdetectorview;

  @NonNull
  public final ComposeView downloadingView;

  @NonNull
  public final ListView listviewRecentScans;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final Button qrScannerClearButton;

  @NonNull
  public final TextView qrScannerRecentlyScanned;

  @NonNull
  public final TextView qrScannerSubtitle;

  @NonNull
  public final ConstraintLayout scannerViewConstraintLayout;

  private FragmentQrScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DMSDetectorView dmsdetectorview, @NonNull ComposeView downloadingView,
      @NonNull ListView listviewRecentScans, @NonNull Guideline middleGuideline,
      @NonNull Button qrScannerClearButton, @NonNull TextView qrScannerRecentlyScanned,
      @NonNull TextView qrScannerSubtitle,
      @NonNull ConstraintLayout scannerViewConstraintLayout) {
    this.rootView = rootView;
    this.dmsdetectorview = dmsdetectorview;
    this.downloadingView = downloadingView;
    this.listviewRecentScans = listviewRecentScans;
    this.middleGuideline = middleGuideline;
    this.qrScannerClearButton = qrScannerClearButton;
    this.qrScannerRecentlyScanned = qrScannerRecentlyScanned;
    this.qrScannerSubtitle = qrScannerSubtitle;
    this.scannerViewConstraintLayout = scannerViewConstraintLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is built without layout parameters from a parent
    // and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and any attaching is done by hand below. With
    // attachToParent true, the parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_qr_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrScannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The labelled block lets every failed lookup jump to the single error path below, with id
    // still holding the id that was missing. Reaching the return means all seven children were
    // found.
    missingId: {
      id = R.id.dmsdetectorview;
      DMSDetectorView dmsdetectorview = ViewBindings.findChildViewById(rootView, id);
      if (dmsdetectorview == null) {
        break missingId;
      }

      id = R.id.downloading_view;
      ComposeView downloadingView = ViewBindings.findChildViewById(rootView, id);
      if (downloadingView == null) {
        break missingId;
      }

      id = R.id.listview_recent_scans;
      ListView listviewRecentScans = ViewBindings.findChildViewById(rootView, id);
      if (listviewRecentScans == null) {
        break missingId;
      }

      id = R.id.middle_guideline;
      Guideline middleGuideline = ViewBindings.findChildViewById(rootView, id);
      if (middleGuideline == null) {
        break missingId;
      }

      id = R.id.qr_scanner_clear_button;
      Button qrScannerClearButton = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerClearButton == null) {
        break missingId;
      }

      id = R.id.qr_scanner_recently_scanned;
      TextView qrScannerRecentlyScanned = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerRecentlyScanned == null) {
        break missingId;
      }

      id = R.id.qr_scanner_subtitle;
      TextView qrScannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (qrScannerSubtitle == null) {
        break missingId;
      }

      // The outer ConstraintLayout has no lookup of its own because the root itself is that view.
      // A root of any other type makes this cast throw ClassCastException.
      ConstraintLayout scannerViewConstraintLayout = (ConstraintLayout) rootView;

      return new FragmentQrScannerBinding((ConstraintLayout) rootView, dmsdetectorview,
          downloadingView, listviewRecentScans, middleGuideline, qrScannerClearButton,
          qrScannerRecentlyScanned, qrScannerSubtitle, scannerViewConstraintLayout);
    }
    // getResourceName turns the numeric id into its resource name. For example, the clear button's
    // id gives a name ending in qr_scanner_clear_button, so the message reads "Missing required
    // view with ID:" followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
