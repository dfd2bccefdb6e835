/*
 * Binds the information_ativity layout: an ImageView iv_return and four TextViews (tv_complete,
 * tv_cycle, tv_length and tv_time) under a LinearLayout root. Both inflate overloads end in bind,
 * which fetches the five views in that order. It returns a binding only if each is found;
 * otherwise it throws, naming the first absent one.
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
import androidx.viewbinding.ViewBinding;

import com.taldatra.shengliqi.R;

public final class InformationAtivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvTime;

  private InformationAtivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
      @NonNull TextView tvComplete, @NonNull TextView tvCycle, @NonNull TextView tvLength,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.tvComplete = tvComplete;
    this.tvCycle = tvCycle;
    this.tvLength = tvLength;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationAtivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationAtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params but does not attach, so it returns the new root.
    // The explicit addView then attaches it only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.information_ativity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationAtivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If iv_return and tv_complete are found but tv_cycle is not, id holds tv_cycle at the break.
    // The remaining lookups and the return are skipped, and the exception names tv_cycle.
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_length;
      TextView tvLength = rootView.findViewById(id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException.
      return new InformationAtivityBinding((LinearLayout) rootView, ivReturn, tvComplete, tvCycle,
          tvLength, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
