/*
 * Binds the user_info_activity layout: inflate creates the view tree without attaching it, adds it
 * to parent on request, then bind looks up five required children in a fixed order and builds the
 * binding from them. Lookup stops at the first absent view and throws with that view's resource
 * name, so no partial binding is ever returned. Every field is set once in the constructor and
 * only read after that.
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

/**
 * Binding for user_info_activity: avatar, name and the phone row.
 */
public final class UserInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivTx;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private UserInfoActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReturn,
      @NonNull ImageView ivTx, @NonNull LinearLayout llPhone, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivReturn = ivReturn;
    this.ivTx = ivTx;
    this.llPhone = llPhone;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false, so the returned View is the layout root and not parent; the
    // attach step below runs only when requested.
    View root = inflater.inflate(R.layout.user_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInfoActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Checks run in the order iv_return, iv_tx, ll_phone, tv_name, tv_phone, and id is updated
    // before each lookup; if both iv_tx and tv_name were absent, the error would name only iv_tx.
    missingId: {
      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.iv_tx;
      ImageView ivTx = rootView.findViewById(id);
      if (ivTx == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new UserInfoActivityBinding((LinearLayout) rootView, ivReturn, ivTx, llPhone, tvName,
          tvPhone);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
