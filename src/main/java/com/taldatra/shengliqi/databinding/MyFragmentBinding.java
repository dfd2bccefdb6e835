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

/**
 * Binding for my_fragment. All eleven child views are required; the ll_ rows are the clickable
 * entries of the page.
 */
public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTx;

  @NonNull
  public final LinearLayout llCycle;

  @NonNull
  public final LinearLayout llGywm;

  @NonNull
  public final LinearLayout llLength;

  @NonNull
  public final LinearLayout llNotice;

  @NonNull
  public final LinearLayout llQgg;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llYjfk;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvSign;

  /**
   * Several parameters share a type, so a reordered call still compiles; keep this order
   * matched to bind.
   */
  private MyFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTx,
      @NonNull LinearLayout llCycle, @NonNull LinearLayout llGywm, @NonNull LinearLayout llLength,
      @NonNull LinearLayout llNotice, @NonNull LinearLayout llQgg, @NonNull LinearLayout llRecord,
      @NonNull LinearLayout llYjfk, @NonNull TextView tvCycle, @NonNull TextView tvLength,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.ivTx = ivTx;
    this.llCycle = llCycle;
    this.llGywm = llGywm;
    this.llLength = llLength;
    this.llNotice = llNotice;
    this.llQgg = llQgg;
    this.llRecord = llRecord;
    this.llYjfk = llYjfk;
    this.tvCycle = tvCycle;
    this.tvLength = tvLength;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; parent only supplies
    // its layout params. The attach, when asked for, happens below.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_tx;
      ImageView ivTx = rootView.findViewById(id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.ll_cycle;
      LinearLayout llCycle = rootView.findViewById(id);
      if (llCycle == null) {
        break missingId;
      }

      id = R.id.ll_gywm;
      LinearLayout llGywm = rootView.findViewById(id);
      if (llGywm == null) {
        break missingId;
      }

      id = R.id.ll_length;
      LinearLayout llLength = rootView.findViewById(id);
      if (llLength == null) {
        break missingId;
      }

      id = R.id.ll_notice;
      LinearLayout llNotice = rootView.findViewById(id);
      if (llNotice == null) {
        break missingId;
      }

      id = R.id.ll_qgg;
      LinearLayout llQgg = rootView.findViewById(id);
      if (llQgg == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_yjfk;
      LinearLayout llYjfk = rootView.findViewById(id);
      if (llYjfk == null) {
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

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new MyFragmentBinding((LinearLayout) rootView, ivTx, llCycle, llGywm, llLength,
          llNotice, llQgg, llRecord, llYjfk, tvCycle, tvLength, tvSign);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
