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

import com.contrarywind.view.WheelView;
import com.taldatra.shengliqi.R;

/**
 * Binding for first2_activity, the period length step of the first run. All five child views
 * are required.
 */
public final class First2ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTishi;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final WheelView wv;

  private First2ActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
      @NonNull ImageView ivTishi, @NonNull TextView tvNext, @NonNull TextView tvNo,
      @NonNull WheelView wv) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.ivTishi = ivTishi;
    this.tvNext = tvNext;
    this.tvNo = tvNo;
    this.wv = wv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static First2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static First2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; parent only supplies
    // its layout params. The attach, when asked for, happens below.
    View root = inflater.inflate(R.layout.first2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static First2ActivityBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_tishi;
      ImageView ivTishi = rootView.findViewById(id);
      if (ivTishi == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.wv;
      WheelView wv = rootView.findViewById(id);
      if (wv == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new First2ActivityBinding((LinearLayout) rootView, ivReturn, ivTishi, tvNext, tvNo,
          wv);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
