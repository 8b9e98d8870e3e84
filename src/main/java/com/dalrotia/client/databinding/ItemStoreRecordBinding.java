/*
 * Binds a record row whose root is a ConstraintLayout holding one circular image and five
 * FontTextViews. inflate creates the row and adds it to a parent only on request. bind locates
 * each of the six children by id and fails fast with the resource name of the first missing one.
 * Every field is checked before construction, so code that fills the row needs no null checks.
 */
package com.dalrotia.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrotia.client.R;
import com.dalrotia.client.widget.FontTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStoreRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView bean;

  @NonNull
  public final FontTextView finish;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final FontTextView line;

  @NonNull
  public final FontTextView name;

  @NonNull
  public final FontTextView time;

  private ItemStoreRecordBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView bean,
      @NonNull FontTextView finish, @NonNull CircleImageView image, @NonNull FontTextView line,
      @NonNull FontTextView name, @NonNull FontTextView time) {
    this.rootView = rootView;
    this.bean = bean;
    this.finish = finish;
    this.image = image;
    this.line = line;
    this.name = name;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row that the caller must add to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps parent-based layout parameters on the row while
    // leaving the add step to the flag below; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_store_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreRecordBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in the order bean, finish, image, line, name, time, and id is reassigned
    // before each search, so the exception below reports the first one missing.
    missingId: {
      id = R.id.bean;
      FontTextView bean = rootView.findViewById(id);
      if (bean == null) {
        break missingId;
      }

      id = R.id.finish;
      FontTextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      FontTextView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      FontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      FontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ItemStoreRecordBinding((ConstraintLayout) rootView, bean, finish, image, line, name,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
