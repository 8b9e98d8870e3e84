/*
 * Inflates activity_one_news_one_bean_pay and binds five text views, an edit text for orderMoney,
 * an image and the included title bar as a nested binding. bind checks discount, left_money, logo,
 * order_money, pay_money, store_name, title_bar and use_bean in that order; the first absent one
 * ends the checks and is named in the NullPointerException, so later ones are not checked.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Binding for activity_one_news_one_bean_pay. title_bar is the included common_title_bar_normal.
 */
public final class ActivityOneNewsOneBeanPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView leftMoney;

  @NonNull
  public final ImageView logo;

  /**
   * The only editable field here, an EditText; the other texts are TextViews.
   */
  @NonNull
  public final EditText orderMoney;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  @NonNull
  public final TextView useBean;

  private ActivityOneNewsOneBeanPayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView discount, @NonNull TextView leftMoney, @NonNull ImageView logo,
      @NonNull EditText orderMoney, @NonNull TextView payMoney, @NonNull TextView storeName,
      @NonNull CommonTitleBarNormalBinding titleBar, @NonNull TextView useBean) {
    this.rootView = rootView;
    this.discount = discount;
    this.leftMoney = leftMoney;
    this.logo = logo;
    this.orderMoney = orderMoney;
    this.payMoney = payMoney;
    this.storeName = storeName;
    this.titleBar = titleBar;
    this.useBean = useBean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneBeanPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so only the layout's root is returned.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneBeanPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root bind expects; a
    // requested attach is done next and fails on a null parent.
    View root = inflater.inflate(R.layout.activity_one_news_one_bean_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneBeanPayBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so its value after a break tells which view was missing.
    int id;
    missingId: {
      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.left_money;
      TextView leftMoney = rootView.findViewById(id);
      if (leftMoney == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.order_money;
      EditText orderMoney = rootView.findViewById(id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // Found as a plain View; CommonTitleBarNormalBinding.bind then binds its inner views.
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

      // All eight lookups succeeded; the cast makes a LinearLayout root a requirement of the
      // layout.
      return new ActivityOneNewsOneBeanPayBinding((LinearLayout) rootView, discount, leftMoney,
          logo, orderMoney, payMoney, storeName, binding_titleBar, useBean);
    }
    // For example, if logo is absent, id is R.id.logo and the message ends in its entry name logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
