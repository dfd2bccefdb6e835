/*
 * Gives typed access to the views of the menstrual_popup layout: tv_cancel and tv_define labels
 * and three WheelViews with ids wl_time, wl_time2 and wl_time3. inflate feeds the inflated view to
 * bind, which looks up all five before building the binding. getRoot returns the LinearLayout
 * root.
 */
package com.taldatra.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.taldatra.shengliqi.R;

public final class MenstrualPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDefine;

  @NonNull
  public final WheelView wlTime;

  @NonNull
  public final WheelView wlTime2;

  @NonNull
  public final WheelView wlTime3;

  private MenstrualPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDefine, @NonNull WheelView wlTime, @NonNull WheelView wlTime2,
      @NonNull WheelView wlTime3) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDefine = tvDefine;
    this.wlTime = wlTime;
    this.wlTime2 = wlTime2;
    this.wlTime3 = wlTime3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenstrualPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenstrualPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.menstrual_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenstrualPopupBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The order is tv_cancel, tv_define, wl_time, wl_time2, wl_time3, and the first missing view
    // ends the search.
    missingId: {
      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_define;
      TextView tvDefine = rootView.findViewById(id);
      if (tvDefine == null) {
        break missingId;
      }

      id = R.id.wl_time;
      WheelView wlTime = rootView.findViewById(id);
      if (wlTime == null) {
        break missingId;
      }

      id = R.id.wl_time2;
      WheelView wlTime2 = rootView.findViewById(id);
      if (wlTime2 == null) {
        break missingId;
      }

      id = R.id.wl_time3;
      WheelView wlTime3 = rootView.findViewById(id);
      if (wlTime3 == null) {
        break missingId;
      }

      // The cast requires the root of menstrual_popup to be a LinearLayout.
      return new MenstrualPopupBinding((LinearLayout) rootView, tvCancel, tvDefine, wlTime, wlTime2,
          wlTime3);
    }
    // If wl_time2 and wl_time3 are both absent, id is R.id.wl_time2 here, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
