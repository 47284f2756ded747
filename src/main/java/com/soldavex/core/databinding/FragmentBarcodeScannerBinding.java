/*
 * Binds the barcode scanner fragment layout, whose FrameLayout root wraps a DMSDetectorView. bind
 * looks up the detector by ID and throws a NullPointerException with its resource name if it is
 * absent. It treats the root itself as the scanner frame. The inflate overloads just create the
 * view tree and call bind.
 */
package com.soldavex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talbemex.dis.DMSDetectorView;
import com.soldavex.core.R;

/**
 * View binding for layout/fragment_barcode_scanner.xml
 */
public final class FragmentBarcodeScannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DMSDetectorView dmsdetectorview;

  /**
   * Same object as rootView. bind casts the root instead of looking this view up, so it can never
   * be reported missing.
   */
  @NonNull
  public final FrameLayout framelayoutQrcodescanner;

  private FragmentBarcodeScannerBinding(@NonNull FrameLayout rootView,
      @NonNull DMSDetectorView dmsdetectorview, @NonNull FrameLayout framelayoutQrcodescanner) {
    this.rootView = rootView;
    this.dmsdetectorview = dmsdetectorview;
    this.framelayoutQrcodescanner = framelayoutQrcodescanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only contributes layout parameters. Attachment happens through addView below,
    // which requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_barcode_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeScannerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dmsdetectorview;
      DMSDetectorView dmsdetectorview = ViewBindings.findChildViewById(rootView, id);
      if (dmsdetectorview == null) {
        break missingId;
      }

      // Only the detector needs a lookup. A root that is not a FrameLayout fails here with a
      // ClassCastException, after the detector has been found.
      FrameLayout framelayoutQrcodescanner = (FrameLayout) rootView;

      return new FragmentBarcodeScannerBinding((FrameLayout) rootView, dmsdetectorview,
          framelayoutQrcodescanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
