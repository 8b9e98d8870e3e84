/*
 * Holds typed references to the nine views of a news screen layout whose root is a LinearLayout.
 * Callers either inflate the layout, optionally adding it to a parent, or hand an existing tree to
 * bind. Both paths end in bind, which looks up each view by id in a fixed order and stops at the
 * first one it cannot find. The resulting fields are final and never null, so screen code can use
 * them without checks.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingAniTabLayout;
import com.dalrotia.client.R;
import com.dalrotia.client.widget.HomeTopLayout;

public final class FragmentOnenewsMainBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to it; a root of another type fails
   * with ClassCastException, and only after all lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView channelMore;

  @NonNull
  public final SlidingAniTabLayout channelsTabLayout;

  @NonNull
  public final ConstraintLayout clNewsCategory;

  @NonNull
  public final ImageView columnMore;

  @NonNull
  public final ImageView flyCardIcon;

  @NonNull
  public final ConstraintLayout layoutColumn;

  @NonNull
  public final RecyclerView rvColumn;

  @NonNull
  public final HomeTopLayout topView;

  @NonNull
  public final ViewPager vpContent;

  private FragmentOnenewsMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView channelMore, @NonNull SlidingAniTabLayout channelsTabLayout,
      @NonNull ConstraintLayout clNewsCategory, @NonNull ImageView columnMore,
      @NonNull ImageView flyCardIcon, @NonNull ConstraintLayout layoutColumn,
      @NonNull RecyclerView rvColumn, @NonNull HomeTopLayout topView, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.channelMore = channelMore;
    this.channelsTabLayout = channelsTabLayout;
    this.clNewsCategory = clNewsCategory;
    this.columnMore = columnMore;
    this.flyCardIcon = flyCardIcon;
    this.layoutColumn = layoutColumn;
    this.rvColumn = rvColumn;
    this.topView = topView;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnenewsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is left detached and the root element's layout
    // attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnenewsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters while the add stays under
    // this method's control; when attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_onenews_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnenewsMainBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so on a break it names the first missing view. For
    // example, if channel_more is found but channels_tab_layout is not, the message carries the
    // tab layout's resource name and later ids are never searched.
    int id;
    missingId: {
      id = R.id.channel_more;
      ImageView channelMore = rootView.findViewById(id);
      if (channelMore == null) {
        break missingId;
      }

      id = R.id.channels_tab_layout;
      SlidingAniTabLayout channelsTabLayout = rootView.findViewById(id);
      if (channelsTabLayout == null) {
        break missingId;
      }

      id = R.id.cl_news_category;
      ConstraintLayout clNewsCategory = rootView.findViewById(id);
      if (clNewsCategory == null) {
        break missingId;
      }

      id = R.id.column_more;
      ImageView columnMore = rootView.findViewById(id);
      if (columnMore == null) {
        break missingId;
      }

      id = R.id.fly_card_icon;
      ImageView flyCardIcon = rootView.findViewById(id);
      if (flyCardIcon == null) {
        break missingId;
      }

      id = R.id.layout_column;
      ConstraintLayout layoutColumn = rootView.findViewById(id);
      if (layoutColumn == null) {
        break missingId;
      }

      id = R.id.rv_column;
      RecyclerView rvColumn = rootView.findViewById(id);
      if (rvColumn == null) {
        break missingId;
      }

      id = R.id.top_view;
      HomeTopLayout topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      return new FragmentOnenewsMainBinding((LinearLayout) rootView, channelMore,
          channelsTabLayout, clNewsCategory, columnMore, flyCardIcon, layoutColumn, rvColumn,
          topView, vpContent);
    }
    // Turns the numeric id into its full resource name so the exception message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
