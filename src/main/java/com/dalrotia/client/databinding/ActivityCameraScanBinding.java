/*
 * Inflates activity_camera_scan and finds the scanner view by id, exposing it and the root as
 * typed fields. Both inflate forms end in bind, which throws a NullPointerException naming the
 * resource if the scanner view is absent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.dalrotia.client.R;

/**
 * Binding for activity_camera_scan: the scanner view, required.
 */
public final class ActivityCameraScanBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DecoratedBarcodeView scannerView;

  private ActivityCameraScanBinding(@NonNull FrameLayout rootView,
      @NonNull DecoratedBarcodeView scannerView) {
    this.rootView = rootView;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout's own root, which bind needs; the
    // optional attach happens afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraScanBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, for the
    // single throw below.
    missingId: {
      id = R.id.scanner_view;
      DecoratedBarcodeView scannerView = rootView.findViewById(id);
      if (scannerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with another root type fails here.
      return new ActivityCameraScanBinding((FrameLayout) rootView, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
