/*
 * Wraps a view tree that must hold one image view, which is found by id and kept as ivCover.
 * inflate adds a layout under the given parent and then binds the parent itself. bind searches the
 * given root and throws with the id's name when the image is absent, so callers never get a
 * binding with a null view.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

public final class ControllerVideoCoverImageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivCover;

  private ControllerVideoCoverImageBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ControllerVideoCoverImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new layout to parent, so the parent itself becomes the
    // binding's root.
    inflater.inflate(R.layout.common_title_bar_normal, parent);
    return bind(parent);
  }

  @NonNull
  public static ControllerVideoCoverImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_blue;
      AppCompatImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      return new ControllerVideoCoverImageBinding(rootView, ivCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
