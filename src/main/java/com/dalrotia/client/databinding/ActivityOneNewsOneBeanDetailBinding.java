/*
 * Inflates activity_one_news_one_bean_detail and binds seven views plus the included title bar.
 * bind looks up address_name, desc, feedback, logo, phone_name, title, title_bar and use_bean in
 * that order, stopping at the first missing one, whose resource name goes into the thrown
 * NullPointerException. The included bar is found as a plain View and handed to
 * CommonTitleBarNormalBinding.bind, so its own views are reached through titleBar.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Binding for activity_one_news_one_bean_detail, the shop detail. titleBar binds the included
 * common_title_bar_normal.
 */
public final class ActivityOneNewsOneBeanDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView feedback;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final TextView title;

  /**
   * A nested binding rather than a view: callers reach the bar's views through it.
   */
  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  @NonNull
  public final TextView useBean;

  private ActivityOneNewsOneBeanDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressName, @NonNull TextView desc, @NonNull TextView feedback,
      @NonNull ImageView logo, @NonNull TextView phoneName, @NonNull TextView title,
      @NonNull CommonTitleBarNormalBinding titleBar, @NonNull TextView useBean) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.desc = desc;
    this.feedback = feedback;
    this.logo = logo;
    this.phoneName = phoneName;
    this.title = title;
    this.titleBar = titleBar;
    this.useBean = useBean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneBeanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneBeanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout's root; attaching happens only after, and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_one_news_one_bean_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneBeanDetailBinding bind(@NonNull View rootView) {
    // Declared outside the block so its last value survives the break to the throw.
    int id;
    missingId: {
      id = R.id.address_name;
      TextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.feedback;
      TextView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.phone_name;
      TextView phoneName = rootView.findViewById(id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The include's id replaces the id of the title bar's root.
      id = R.id.title_bar;
      // Looked up as a plain View; typing its contents is left to the nested binding's own bind.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      id = R.id.use_bean;
      TextView useBean = rootView.findViewById(id);
      if (useBean == null) {
        break missingId;
      }

      // Reaching this line means every lookup, including the title bar's, found a view; the root
      // must be a LinearLayout for the cast.
      return new ActivityOneNewsOneBeanDetailBinding((LinearLayout) rootView, addressName, desc,
          feedback, logo, phoneName, title, binding_titleBar, useBean);
    }
    // With only use_bean absent, id still holds R.id.use_bean, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
