/*
 * Builds a typed holder for the first_activity layout. inflate creates the view tree, then bind
 * looks up two TextViews and a VerticalCalendarView by id and stores them in final fields. bind
 * fails fast, so any binding it returns has all three views present.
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

import com.haibin.calendarview.VerticalCalendarView;
import com.taldatra.shengliqi.R;

public final class FirstActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final VerticalCalendarView viewCalendar;

  private FirstActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNext,
      @NonNull TextView tvNo, @NonNull VerticalCalendarView viewCalendar) {
    this.rootView = rootView;
    this.tvNext = tvNext;
    this.tvNo = tvNo;
    this.viewCalendar = viewCalendar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent but the
    // returned view is the new root. That root is added to parent only on request, and a null
    // parent then throws at addView.
    View root = inflater.inflate(R.layout.first_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstActivityBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id that failed. For
    // example, with tv_next found and tv_no absent, the message names tv_no in package:id/entry
    // form.
    missingId: {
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

      id = R.id.view_calendar;
      VerticalCalendarView viewCalendar = rootView.findViewById(id);
      if (viewCalendar == null) {
        break missingId;
      }

      return new FirstActivityBinding((LinearLayout) rootView, tvNext, tvNo, viewCalendar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
