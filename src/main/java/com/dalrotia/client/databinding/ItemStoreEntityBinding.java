/*
 * Binds one shop row from item_store_entity. inflate builds the row, and bind finds its ImageView
 * and five TextViews, keeping them as final fields on a LinearLayout root. Each call creates a new
 * binding; nothing here caches or reuses rows or their views. bind throws as soon as one of the
 * six lookups comes back empty.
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
 * Binding for item_store_entity, one shop row. All six views are required.
 */
public final class ItemStoreEntityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneName;

  @NonNull
  public final TextView useBean;

  private ItemStoreEntityBinding(@NonNull LinearLayout rootView, @NonNull TextView addressName,
      @NonNull TextView discount, @NonNull ImageView image, @NonNull TextView name,
      @NonNull TextView phoneName, @NonNull TextView useBean) {
    this.rootView = rootView;
    this.addressName = addressName;
    this.discount = discount;
    this.image = image;
    this.name = name;
    this.phoneName = phoneName;
    this.useBean = useBean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreEntityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreEntityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from parent, while
    // the returned view stays the row's own root for bind. attachToParent set to true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_store_entity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreEntityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, address_name first and use_bean last. With discount and name
    // both absent, the break happens at discount and only that id is reported.
    missingId: {
      id = R.id.address_name;
      TextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = rootView.findViewById(id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_name;
      TextView phoneName = rootView.findViewById(id);
      if (phoneName == null) {
        break missingId;
      }

      id = R.id.use_bean;
      TextView useBean = rootView.findViewById(id);
      if (useBean == null) {
        break missingId;
      }

      // The row's root must be a LinearLayout; any other root class fails this cast with a
      // ClassCastException.
      return new ItemStoreEntityBinding((LinearLayout) rootView, addressName, discount, image, name,
          phoneName, useBean);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
