/*
 * Binds the vip_activity layout, whose root is a LinearLayout. The inflate overloads create the
 * tree and hand its root to bind. bind looks up seventeen child views by id in declaration order
 * and builds the holder only when all of them are present. If any one is missing, no holder is
 * made, and a NullPointerException names the first missing id. The public final fields give
 * callers direct access to each child view.
 */
package com.taldatra.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldatra.shengliqi.R;

public final class VipActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * flL2 is the only FrameLayout among the seventeen children. The other children are image views,
   * linear layouts and text views, each looked up once in bind.
   */
  @NonNull
  public final FrameLayout flL2;

  @NonNull
  public final ImageView ivL1qd;

  @NonNull
  public final ImageView ivL2qd;

  @NonNull
  public final ImageView ivL3qd;

  @NonNull
  public final ImageView ivL4qd;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llL1;

  @NonNull
  public final LinearLayout llL2;

  @NonNull
  public final LinearLayout llL3;

  @NonNull
  public final LinearLayout llL4;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvT1;

  @NonNull
  public final TextView tvT2;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has succeeded.
   */
  private VipActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flL2,
      @NonNull ImageView ivL1qd, @NonNull ImageView ivL2qd, @NonNull ImageView ivL3qd,
      @NonNull ImageView ivL4qd, @NonNull ImageView ivReturn, @NonNull LinearLayout llL1,
      @NonNull LinearLayout llL2, @NonNull LinearLayout llL3, @NonNull LinearLayout llL4,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tvBuy, @NonNull TextView tvT1, @NonNull TextView tvT2) {
    this.rootView = rootView;
    this.flL2 = flL2;
    this.ivL1qd = ivL1qd;
    this.ivL2qd = ivL2qd;
    this.ivL3qd = ivL3qd;
    this.ivL4qd = ivL4qd;
    this.ivReturn = ivReturn;
    this.llL1 = llL1;
    this.llL2 = llL2;
    this.llL3 = llL3;
    this.llL4 = llL4;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvBuy = tvBuy;
    this.tvT1 = tvT1;
    this.tvT2 = tvT2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment. The returned root carries no
    // container layout parameters until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attachment is done
    // by hand afterwards, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.vip_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block. The code after the block therefore runs only on
    // failure, and the successful path always ends in the return at the bottom of the block.
    missingId: {
      id = R.id.fl_l2;
      FrameLayout flL2 = rootView.findViewById(id);
      if (flL2 == null) {
        break missingId;
      }

      id = R.id.iv_l1qd;
      ImageView ivL1qd = rootView.findViewById(id);
      if (ivL1qd == null) {
        break missingId;
      }

      id = R.id.iv_l2qd;
      ImageView ivL2qd = rootView.findViewById(id);
      if (ivL2qd == null) {
        break missingId;
      }

      id = R.id.iv_l3qd;
      ImageView ivL3qd = rootView.findViewById(id);
      if (ivL3qd == null) {
        break missingId;
      }

      id = R.id.iv_l4qd;
      ImageView ivL4qd = rootView.findViewById(id);
      if (ivL4qd == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_l1;
      LinearLayout llL1 = rootView.findViewById(id);
      if (llL1 == null) {
        break missingId;
      }

      id = R.id.ll_l2;
      LinearLayout llL2 = rootView.findViewById(id);
      if (llL2 == null) {
        break missingId;
      }

      id = R.id.ll_l3;
      LinearLayout llL3 = rootView.findViewById(id);
      if (llL3 == null) {
        break missingId;
      }

      id = R.id.ll_l4;
      LinearLayout llL4 = rootView.findViewById(id);
      if (llL4 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_t1;
      TextView tvT1 = rootView.findViewById(id);
      if (tvT1 == null) {
        break missingId;
      }

      id = R.id.tv_t2;
      TextView tvT2 = rootView.findViewById(id);
      if (tvT2 == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Otherwise this cast throws ClassCastException even
      // though every child lookup succeeded.
      return new VipActivityBinding((LinearLayout) rootView, flL2, ivL1qd, ivL2qd, ivL3qd, ivL4qd,
          ivReturn, llL1, llL2, llL3, llL4, tv3, tv4, tv5, tv6, tvBuy, tvT1, tvT2);
    }
    // id still holds the last value assigned before the break. For example, if tv_5 is absent, the
    // earlier lookups through tv_4 succeeded, and the message names tv_5.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
