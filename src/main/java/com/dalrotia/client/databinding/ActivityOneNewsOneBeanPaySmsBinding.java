/*
 * Wraps the SMS pay screen's layout. inflate builds activity_one_news_one_bean_pay_sms and hands
 * its root to bind. bind finds nine views: two EditTexts, the code_layout LinearLayout, five
 * TextViews and the included title bar. Each becomes a final public field. bind throws instead of
 * returning when any of the nine is absent.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;

/**
 * Binding for activity_one_news_one_bean_pay_sms. code_layout holds the code field and its button;
 * title_bar is the included common_title_bar_normal.
 */
public final class ActivityOneNewsOneBeanPaySmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final TextView orderMoney;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView payMoney;

  @NonNull
  public final EditText payPassword;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  private ActivityOneNewsOneBeanPaySmsBinding(@NonNull LinearLayout rootView,
      @NonNull EditText code, @NonNull LinearLayout codeLayout, @NonNull TextView orderMoney,
      @NonNull TextView pay, @NonNull TextView payMoney, @NonNull EditText payPassword,
      @NonNull TextView sendCode, @NonNull TextView storeName,
      @NonNull CommonTitleBarNormalBinding titleBar) {
    this.rootView = rootView;
    this.code = code;
    this.codeLayout = codeLayout;
    this.orderMoney = orderMoney;
    this.pay = pay;
    this.payMoney = payMoney;
    this.payPassword = payPassword;
    this.sendCode = sendCode;
    this.storeName = storeName;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneBeanPaySmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneBeanPaySmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for the root's layout params and does not attach it here, so
    // root stays the layout's own root for bind. A true attachToParent needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.activity_one_news_one_bean_pay_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneBeanPaySmsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is overwritten before each one, so the exception names
    // the first absent view. For example, with both code and pay missing, the break happens at
    // code and the message names code.
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_layout;
      LinearLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.order_money;
      TextView orderMoney = rootView.findViewById(id);
      if (orderMoney == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = rootView.findViewById(id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.pay_money;
      TextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.pay_password;
      EditText payPassword = rootView.findViewById(id);
      if (payPassword == null) {
        break missingId;
      }

      id = R.id.send_code;
      TextView sendCode = rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = rootView.findViewById(id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // The view found under title_bar is the root of the included layout. Binding it checks
      // iv_blue and tv_title inside it, and throws the same way if either is absent.
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      // The root must be a LinearLayout. A root of another class fails this cast with a
      // ClassCastException, even after every id was found.
      return new ActivityOneNewsOneBeanPaySmsBinding((LinearLayout) rootView, code, codeLayout,
          orderMoney, pay, payMoney, payPassword, sendCode, storeName, binding_titleBar);
    }
    // getResourceName gives the id's full resource name, package, type and entry, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
