/*
 * Wraps the register_activity layout in typed references to its views. inflate builds the view
 * tree, attaches it to parent when asked, and passes the root to bind. bind looks up each child by
 * id in a fixed order and stops at the first one that is missing. On success the views are stored
 * in final fields, reachable through getRoot and the public members; on failure bind throws,
 * naming the resource of the id it was checking.
 */
package com.taldatra.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldatra.shengliqi.R;

/**
 * Binding for register_activity. All eleven child views are required, and the root must be a
 * LinearLayout.
 */
public final class RegisterActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llPassword;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvFix;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUser;

  /**
   * Several parameters share a type, so a reordered call still compiles; keep this order
   * matched to bind.
   */
  private RegisterActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber,
      @NonNull EditText etPhone, @NonNull ImageView ivAgree, @NonNull ImageView ivReturn,
      @NonNull LinearLayout llPassword, @NonNull TextView tvCancel, @NonNull TextView tvFix,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSetPassword, @NonNull TextView tvSign,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivReturn = ivReturn;
    this.llPassword = llPassword;
    this.tvCancel = tvCancel;
    this.tvFix = tvFix;
    this.tvPrivacy = tvPrivacy;
    this.tvSetPassword = tvSetPassword;
    this.tvSign = tvSign;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params come from outside and nothing is attached; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; parent only supplies
    // its layout params. The attach, when asked for, happens below.
    View root = inflater.inflate(R.layout.register_activity, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it after the
    // layout is already inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterActivityBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view can be reported by name.
    int id;
    // The checks run in this order, so when several views are missing the message names the
    // earliest one; with tv_fix and tv_user both absent, for example, it names tv_fix.
    missingId: {
      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_password;
      // findViewById's generic result is cast to LinearLayout on assignment, so a view of another
      // type under ll_password throws ClassCastException instead of the missing-view error.
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_fix;
      TextView tvFix = rootView.findViewById(id);
      if (tvFix == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_set_password;
      TextView tvSetPassword = rootView.findViewById(id);
      if (tvSetPassword == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a LinearLayout; any other root throws
      // ClassCastException here, and only after all eleven children have been found.
      return new RegisterActivityBinding((LinearLayout) rootView, etNumber, etPhone, ivAgree,
          ivReturn, llPassword, tvCancel, tvFix, tvPrivacy, tvSetPassword, tvSign, tvUser);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so every binding it returns has all of its fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
