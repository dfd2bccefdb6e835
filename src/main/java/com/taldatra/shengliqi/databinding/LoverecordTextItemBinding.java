/*
 * Gives typed access to the views of the loverecord_text_item layout: an EasySwipeMenuLayout, two
 * LinearLayouts with ids content and right, and five TextViews. inflate builds the layout and
 * hands it to bind, which requires all eight views before returning a binding. getRoot returns the
 * LinearLayout root.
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

import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.taldatra.shengliqi.R;

public final class LoverecordTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed as the swipe library's EasySwipeMenuLayout, so a view with id es of another class makes
   * bind throw ClassCastException at the assignment.
   */
  @NonNull
  public final EasySwipeMenuLayout es;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final TextView tvDe;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTime2;

  private LoverecordTextItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull EasySwipeMenuLayout es, @NonNull LinearLayout right, @NonNull TextView tvDe,
      @NonNull TextView tvNumber, @NonNull TextView tvStep, @NonNull TextView tvTime,
      @NonNull TextView tvTime2) {
    this.rootView = rootView;
    this.content = content;
    this.es = es;
    this.right = right;
    this.tvDe = tvDe;
    this.tvNumber = tvNumber;
    this.tvStep = tvStep;
    this.tvTime = tvTime;
    this.tvTime2 = tvTime2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoverecordTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root's layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoverecordTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and done by addView below, which needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.loverecord_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoverecordTextItemBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Views are checked in the order content, es, right, tv_de, tv_number, tv_step, tv_time,
    // tv_time2. The first null one stops the search and is the only one named.
    missingId: {
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.es;
      EasySwipeMenuLayout es = rootView.findViewById(id);
      if (es == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_de;
      TextView tvDe = rootView.findViewById(id);
      if (tvDe == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = rootView.findViewById(id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time2;
      TextView tvTime2 = rootView.findViewById(id);
      if (tvTime2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new LoverecordTextItemBinding((LinearLayout) rootView, content, es, right, tvDe,
          tvNumber, tvStep, tvTime, tvTime2);
    }
    // For example, if right and tv_step are both absent, id holds R.id.right and the message shows
    // only its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
