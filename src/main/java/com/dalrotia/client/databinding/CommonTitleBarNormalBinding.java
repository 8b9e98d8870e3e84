/*
 * Binds the common title bar layout, whose FrameLayout root holds the AppCompatImageView iv_blue
 * and the TextView tv_title. The screen bindings here call bind on the view they find under
 * title_bar. inflate serves a title bar built on its own. In both cases bind checks both ids and
 * throws naming the first one absent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Binding for common_title_bar_normal: the back button ivBlue and the title tvTitle.
 */
public final class CommonTitleBarNormalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivBlue;

  @NonNull
  public final TextView tvTitle;

  private CommonTitleBarNormalBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivBlue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBlue = ivBlue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTitleBarNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonTitleBarNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the returned view the FrameLayout root that bind
    // expects; attaching then goes through parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.common_title_bar_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTitleBarNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_blue is looked up before tv_title, so when both are absent the message names iv_blue.
      id = R.id.iv_blue;
      AppCompatImageView ivBlue = rootView.findViewById(id);
      if (ivBlue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // An <include> of this layout keeps its root, so this also binds an included title bar.
      return new CommonTitleBarNormalBinding((FrameLayout) rootView, ivBlue, tvTitle);
    }
    // The lookup that failed left its id in id, and it is turned into the full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
