/*
 * Inflates activity_main_store and binds six views to typed fields. bind checks them in the order
 * add_icon, scan_icon, tab_layout, top_content, tv_search, vp. The first lookup returning null
 * ends the checks and only that view is named in the exception, so fixing one missing id can
 * reveal the next.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalrotia.client.R;

/**
 * Binding for activity_main_store, the store home: search, add and scan on top, the widgets in
 * topContent, then the tabbed shop lists.
 */
public final class ActivityMainStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topContent;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ViewPager vp;

  private ActivityMainStoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView addIcon,
      @NonNull ImageView scanIcon, @NonNull TabLayout tabLayout, @NonNull LinearLayout topContent,
      @NonNull TextView tvSearch, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.scanIcon = scanIcon;
    this.tabLayout = tabLayout;
    this.topContent = topContent;
    this.tvSearch = tvSearch;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root's XML layout params go unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so root is the layout's own root; with attachToParent true the view is added
    // afterwards, which makes parent required then.
    View root = inflater.inflate(R.layout.activity_main_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainStoreBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the shared throw below reports the view that failed.
    int id;
    missingId: {
      id = R.id.add_icon;
      ImageView addIcon = rootView.findViewById(id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.scan_icon;
      ImageView scanIcon = rootView.findViewById(id);
      if (scanIcon == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_content;
      LinearLayout topContent = rootView.findViewById(id);
      if (topContent == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.vp;
      // The last lookup: reaching the constructor means all six views were found.
      ViewPager vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a differently typed root throws ClassCastException.
      return new ActivityMainStoreBinding((LinearLayout) rootView, addIcon, scanIcon, tabLayout,
          topContent, tvSearch, vp);
    }
    // With only vp missing, the message ends in the resource name's id/vp part.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
