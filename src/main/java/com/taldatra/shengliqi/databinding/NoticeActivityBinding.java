package com.taldatra.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldatra.shengliqi.R;

/**
 * Binding for notice_activity. All four child views are required.
 */
public final class NoticeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch scOpen;

  @NonNull
  public final TextView tvTishi;

  @NonNull
  public final TextView tvTssj;

  @NonNull
  public final TextView tvTxsj;

  private NoticeActivityBinding(@NonNull LinearLayout rootView, @NonNull Switch scOpen,
      @NonNull TextView tvTishi, @NonNull TextView tvTssj, @NonNull TextView tvTxsj) {
    this.rootView = rootView;
    this.scOpen = scOpen;
    this.tvTishi = tvTishi;
    this.tvTssj = tvTssj;
    this.tvTxsj = tvTxsj;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; parent only supplies
    // its layout params. The attach, when asked for, happens below.
    View root = inflater.inflate(R.layout.notice_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeActivityBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sc_open;
      Switch scOpen = rootView.findViewById(id);
      if (scOpen == null) {
        break missingId;
      }

      id = R.id.tv_tishi;
      TextView tvTishi = rootView.findViewById(id);
      if (tvTishi == null) {
        break missingId;
      }

      id = R.id.tv_tssj;
      TextView tvTssj = rootView.findViewById(id);
      if (tvTssj == null) {
        break missingId;
      }

      id = R.id.tv_txsj;
      TextView tvTxsj = rootView.findViewById(id);
      if (tvTxsj == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new NoticeActivityBinding((LinearLayout) rootView, scOpen, tvTishi, tvTssj, tvTxsj);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
