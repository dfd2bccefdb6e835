/*
 * Binds the home_fragment layout. inflate produces the view tree, and bind resolves nine child
 * views (an ImageView, a LinearLayout and seven TextViews) through findViewById on the root, then
 * hands them with the LinearLayout root to the private constructor. Fields are final and set once,
 * so a binding keeps pointing at the views it was built from even if the tree changes later.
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

public final class HomeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivYuCe;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvEstimated;

  @NonNull
  public final TextView tvNear;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSetup;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  private HomeFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYuCe,
      @NonNull LinearLayout llNoRecord, @NonNull TextView tvBt, @NonNull TextView tvEstimated,
      @NonNull TextView tvNear, @NonNull TextView tvRecord, @NonNull TextView tvSetup,
      @NonNull TextView tvState, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivYuCe = ivYuCe;
    this.llNoRecord = llNoRecord;
    this.tvBt = tvBt;
    this.tvEstimated = tvEstimated;
    this.tvNear = tvNear;
    this.tvRecord = tvRecord;
    this.tvSetup = tvSetup;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false keeps the returned view as the new root while still taking
    // layout params from parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so only one missing id is reported
    // per call even if several are absent. If iv_yuCe and tv_time were both missing, the message
    // names iv_yuCe.
    missingId: {
      id = R.id.iv_yuCe;
      ImageView ivYuCe = rootView.findViewById(id);
      if (ivYuCe == null) {
        break missingId;
      }

      id = R.id.ll_noRecord;
      LinearLayout llNoRecord = rootView.findViewById(id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      TextView tvBt = rootView.findViewById(id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_estimated;
      TextView tvEstimated = rootView.findViewById(id);
      if (tvEstimated == null) {
        break missingId;
      }

      id = R.id.tv_near;
      TextView tvNear = rootView.findViewById(id);
      if (tvNear == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_setup;
      TextView tvSetup = rootView.findViewById(id);
      if (tvSetup == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new HomeFragmentBinding((LinearLayout) rootView, ivYuCe, llNoRecord, tvBt,
          tvEstimated, tvNear, tvRecord, tvSetup, tvState, tvTime);
    }
    // The resource name has the form package:id/entry, for example ending in id/tv_near when that
    // view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
