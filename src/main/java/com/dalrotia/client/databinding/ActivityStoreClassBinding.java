/*
 * Wraps activity_store_class. inflate builds the layout, and bind finds the FrameLayout
 * store_class_list and the included title bar, returning both as final fields on a LinearLayout
 * root. If either view is missing, bind throws a NullPointerException that names it.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Binding for activity_store_class: title_bar is the included common_title_bar_normal, and
 * store_class_list holds the list of the class's shops.
 */
public final class ActivityStoreClassBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout storeClassList;

  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  private ActivityStoreClassBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout storeClassList, @NonNull CommonTitleBarNormalBinding titleBar) {
    this.rootView = rootView;
    this.storeClassList = storeClassList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.store_class_list;
      // The generic lookup is cast to FrameLayout at this assignment, so a view of another class
      // under this id fails here with a ClassCastException.
      FrameLayout storeClassList = rootView.findViewById(id);
      if (storeClassList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The included title bar gets its own binding, which checks iv_blue and tv_title before this
      // screen's binding is built.
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      return new ActivityStoreClassBinding((LinearLayout) rootView, storeClassList, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
