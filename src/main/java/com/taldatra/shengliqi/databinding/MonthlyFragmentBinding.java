/*
 * Wraps an inflated monthly_fragment tree and hands out typed references to nineteen of its views.
 * inflate builds the tree from the layout resource, optionally attaches it, and passes the root to
 * bind; a caller holding a root built elsewhere can call bind directly. bind resolves each id
 * under that root in a fixed order, stops at the first absent one, and otherwise passes every
 * reference to the private constructor, so no binding exists with a null field. All references are
 * final and set once, so a binding stays tied to the tree it was made from.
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

import com.haibin.calendarview.CalendarView;
import com.taldatra.shengliqi.R;

/**
 * Binding for monthly_fragment. All nineteen child views are required; calendar_view must be a
 * haibin CalendarView.
 */
public final class MonthlyFragmentBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is a LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * findViewById is generic, so the cast to this library type happens at the assignment in bind; a
   * calendar_view of any other class throws ClassCastException there instead of being reported as
   * missing.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRight;

  /**
   * These four LinearLayout fields are children found by id, separate from rootView although they
   * share its class.
   */
  @NonNull
  public final LinearLayout llJqjs;

  @NonNull
  public final LinearLayout llJqks;

  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * Fields with a 2 suffix are bound from their own ids, such as tv_add2, so each refers to a
   * different view from its unsuffixed partner.
   */
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdd2;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvJq;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNo2;

  @NonNull
  public final TextView tvSt;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStart2;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTt;

  /**
   * Several parameters share a type, so a reordered call still compiles; keep this order
   * matched to bind.
   */
  private MonthlyFragmentBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendarView,
      @NonNull ImageView ivLeft, @NonNull ImageView ivRecord, @NonNull ImageView ivRight,
      @NonNull LinearLayout llJqjs, @NonNull LinearLayout llJqks, @NonNull LinearLayout llNoRecord,
      @NonNull LinearLayout llRecord, @NonNull TextView tvAdd, @NonNull TextView tvAdd2,
      @NonNull TextView tvData, @NonNull TextView tvJq, @NonNull TextView tvNo,
      @NonNull TextView tvNo2, @NonNull TextView tvSt, @NonNull TextView tvStart,
      @NonNull TextView tvStart2, @NonNull TextView tvTime, @NonNull TextView tvTt) {
    // Only stores references; no null checks happen here, since bind has already checked every
    // argument.
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ivLeft = ivLeft;
    this.ivRecord = ivRecord;
    this.ivRight = ivRight;
    this.llJqjs = llJqjs;
    this.llJqks = llJqks;
    this.llNoRecord = llNoRecord;
    this.llRecord = llRecord;
    this.tvAdd = tvAdd;
    this.tvAdd2 = tvAdd2;
    this.tvData = tvData;
    this.tvJq = tvJq;
    this.tvNo = tvNo;
    this.tvNo2 = tvNo2;
    this.tvSt = tvSt;
    this.tvStart = tvStart;
    this.tvStart2 = tvStart2;
    this.tvTime = tvTime;
    this.tvTt = tvTt;
  }

  /**
   * Narrows the View returned by ViewBinding.getRoot to LinearLayout, so callers get the concrete
   * root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container to take layout params from,
    // and attaching it is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; parent only supplies
    // its layout params. The attach, when asked for, happens below.
    View root = inflater.inflate(R.layout.monthly_fragment, parent, false);
    // parent may be null only when attachToParent is false; inflate(inflater, null, true) reaches
    // parent.addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if an id is missing the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that has these ids and a LinearLayout root, not only one inflated from
   * monthly_fragment; each lookup searches rootView and its whole subtree.
   */
  @NonNull
  public static MonthlyFragmentBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view can be reported by name.
    int id;
    // The labeled block lets every failed check jump to the single throw below without nesting
    // nineteen conditions.
    missingId: {
      id = R.id.calendar_view;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = rootView.findViewById(id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_jqjs;
      LinearLayout llJqjs = rootView.findViewById(id);
      if (llJqjs == null) {
        break missingId;
      }

      id = R.id.ll_jqks;
      LinearLayout llJqks = rootView.findViewById(id);
      if (llJqks == null) {
        break missingId;
      }

      // Resource names are case-sensitive, so the layout must spell this id ll_noRecord exactly.
      id = R.id.ll_noRecord;
      LinearLayout llNoRecord = rootView.findViewById(id);
      if (llNoRecord == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = rootView.findViewById(id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add2;
      TextView tvAdd2 = rootView.findViewById(id);
      if (tvAdd2 == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_jq;
      TextView tvJq = rootView.findViewById(id);
      if (tvJq == null) {
        break missingId;
      }

      // If two views under rootView share an id, findViewById returns the first one its search
      // meets, and only that one is bound.
      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_no2;
      TextView tvNo2 = rootView.findViewById(id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tv_st;
      TextView tvSt = rootView.findViewById(id);
      if (tvSt == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start2;
      TextView tvStart2 = rootView.findViewById(id);
      if (tvStart2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Checks run in field order, so the first absent id is the one reported: with tv_jq and
      // tv_tt both missing, id holds tv_jq's value when the break fires.
      id = R.id.tv_tt;
      TextView tvTt = rootView.findViewById(id);
      if (tvTt == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new MonthlyFragmentBinding((LinearLayout) rootView, calendarView, ivLeft, ivRecord,
          ivRight, llJqjs, llJqks, llNoRecord, llRecord, tvAdd, tvAdd2, tvData, tvJq, tvNo, tvNo2,
          tvSt, tvStart, tvStart2, tvTime, tvTt);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:id/name form, so a missing tv_tt yields a message
    // ending in id/tv_tt.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
