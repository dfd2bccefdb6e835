/*
 * Binds the logon_activity layout: two EditTexts (et_number, et_phone), two ImageViews (iv_agree,
 * iv_return), a LinearLayout ll_password and four TextViews under a LinearLayout root. inflate
 * builds the view tree and delegates to bind, which fetches the nine views in a fixed order. It
 * builds the binding only when every one is found. Fields are public and final, so callers read
 * the views directly rather than through getters.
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

public final class LogonActivityBinding implements ViewBinding {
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
  public final TextView tvFix;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvUser;

  private LogonActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etNumber,
      @NonNull EditText etPhone, @NonNull ImageView ivAgree, @NonNull ImageView ivReturn,
      @NonNull LinearLayout llPassword, @NonNull TextView tvFix, @NonNull TextView tvPrivacy,
      @NonNull TextView tvSign, @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.etPhone = etPhone;
    this.ivAgree = ivAgree;
    this.ivReturn = ivReturn;
    this.llPassword = llPassword;
    this.tvFix = tvFix;
    this.tvPrivacy = tvPrivacy;
    this.tvSign = tvSign;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogonActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogonActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent but returns
    // the root itself. It joins parent via addView only if attachToParent is true, and a null
    // parent there throws NullPointerException.
    View root = inflater.inflate(R.layout.logon_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogonActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookups follow et_number, et_phone, iv_agree, iv_return, ll_password, tv_fix, tv_privacy,
    // tv_sign, tv_user and stop at the first miss. If et_phone and tv_user are both absent, only
    // et_phone is reported.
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
      LinearLayout llPassword = rootView.findViewById(id);
      if (llPassword == null) {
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

      // Reached only when all nine views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new LogonActivityBinding((LinearLayout) rootView, etNumber, etPhone, ivAgree, ivReturn,
          llPassword, tvFix, tvPrivacy, tvSign, tvUser);
    }
    // id still holds the failing lookup, which getResourceName turns into package:id/entry form,
    // for example ending in id/ll_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
