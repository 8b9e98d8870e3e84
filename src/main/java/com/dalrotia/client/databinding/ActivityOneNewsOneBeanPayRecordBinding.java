/*
 * Wraps the pay-record screen's layout. inflate builds the view tree from
 * activity_one_news_one_bean_pay_record and passes its root to bind. bind finds the search field,
 * the list, the refresh layout and the title bar, and keeps each as a final public field. bind
 * also accepts a view inflated elsewhere, and it throws instead of returning a binding with any
 * view absent. The title bar goes through CommonTitleBarNormalBinding, so its own two views are
 * checked as well.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dalrotia.client.R;

/**
 * Binding for activity_one_news_one_bean_pay_record. title_bar is the included
 * common_title_bar_normal.
 */
public final class ActivityOneNewsOneBeanPayRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBarNormalBinding titleBar;

  private ActivityOneNewsOneBeanPayRecordBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srl,
      @NonNull CommonTitleBarNormalBinding titleBar) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.rvList = rvList;
    this.srl = srl;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOneNewsOneBeanPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOneNewsOneBeanPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps the
    // returned view the layout's own root; with true it would return parent, and bind would search
    // that instead. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_one_news_one_bean_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOneNewsOneBeanPayRecordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so the first failed lookup breaks out with id naming
    // that view, and the lookups after it never run.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.srl;
      SmartRefreshLayout srl = rootView.findViewById(id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      CommonTitleBarNormalBinding binding_titleBar = CommonTitleBarNormalBinding.bind(titleBar);

      return new ActivityOneNewsOneBeanPayRecordBinding((LinearLayout) rootView, etSearch, rvList,
          srl, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
