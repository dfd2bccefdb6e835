/*
 * Gives typed access to the views of the loverecord_activity layout: a return image, a
 * RecyclerView and an add label. The inflate overloads inflate the layout and pass its root to
 * bind, which looks up each view and builds the binding. getRoot returns the LinearLayout root.
 */
package com.taldatra.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.taldatra.shengliqi.R;

public final class LoverecordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvAdd;

  private LoverecordActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
      @NonNull RecyclerView recycleView, @NonNull TextView tvAdd) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.recycleView = recycleView;
    this.tvAdd = tvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoverecordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoverecordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets the parent supply LayoutParams. Attaching is
    // then done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loverecord_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoverecordActivityBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The first lookup that returns null leaves the block, so when several views are absent only
    // the earliest is reported.
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new LoverecordActivityBinding((LinearLayout) rootView, ivReturn, recycleView, tvAdd);
    }
    // getResourceName gives the package:type/entry form. For example, if only tv_add is absent, id
    // still holds R.id.tv_add and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
