/*
 * Gives typed access to the fifteen views of the menstrualsetting_fragment layout: a RadioGroup,
 * four RadioButtons, two Switches, two LinearLayouts, two ImageViews and four TextViews. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up every view in a
 * fixed order and builds the binding only when all are present. getRoot returns the LinearLayout
 * root.
 */
package com.taldatra.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldatra.shengliqi.R;

public final class MenstrualsettingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bottom_radio is the first lookup, so its absence is the one reported even when other views are
   * missing too.
   */
  @NonNull
  public final RadioGroup bottomRadio;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llOpen;

  @NonNull
  public final LinearLayout llOpen2;

  /**
   * The four RadioButtons come from ids rb_1 to rb_4, and the field digits follow the id digits.
   */
  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final Switch scOpen;

  @NonNull
  public final Switch scOpen2;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTishi;

  private MenstrualsettingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup bottomRadio, @NonNull ImageView ivLine, @NonNull ImageView ivReturn,
      @NonNull LinearLayout llOpen, @NonNull LinearLayout llOpen2, @NonNull RadioButton rb1,
      @NonNull RadioButton rb2, @NonNull RadioButton rb3, @NonNull RadioButton rb4,
      @NonNull Switch scOpen, @NonNull Switch scOpen2, @NonNull TextView tvAdd,
      @NonNull TextView tvComplete, @NonNull TextView tvTime, @NonNull TextView tvTishi) {
    this.rootView = rootView;
    this.bottomRadio = bottomRadio;
    this.ivLine = ivLine;
    this.ivReturn = ivReturn;
    this.llOpen = llOpen;
    this.llOpen2 = llOpen2;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.scOpen = scOpen;
    this.scOpen2 = scOpen2;
    this.tvAdd = tvAdd;
    this.tvComplete = tvComplete;
    this.tvTime = tvTime;
    this.tvTishi = tvTishi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenstrualsettingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenstrualsettingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater. addView below attaches the root once, and
    // needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.menstrualsetting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenstrualsettingFragmentBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Fifteen lookups run from bottom_radio to tv_tishi. The first null one breaks out, so later
    // views are never searched, and a layout missing several views reports only the earliest.
    missingId: {
      id = R.id.bottom_radio;
      RadioGroup bottomRadio = rootView.findViewById(id);
      if (bottomRadio == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_open;
      LinearLayout llOpen = rootView.findViewById(id);
      if (llOpen == null) {
        break missingId;
      }

      id = R.id.ll_open2;
      LinearLayout llOpen2 = rootView.findViewById(id);
      if (llOpen2 == null) {
        break missingId;
      }

      // rb_1 through rb_4 are checked in number order, after both LinearLayouts.
      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      RadioButton rb2 = rootView.findViewById(id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      RadioButton rb3 = rootView.findViewById(id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      RadioButton rb4 = rootView.findViewById(id);
      if (rb4 == null) {
        break missingId;
      }

      // The two switches are typed as android.widget.Switch, so a view with id sc_open or sc_open2
      // of an unrelated switch class makes bind throw ClassCastException.
      id = R.id.sc_open;
      Switch scOpen = rootView.findViewById(id);
      if (scOpen == null) {
        break missingId;
      }

      id = R.id.sc_open2;
      Switch scOpen2 = rootView.findViewById(id);
      if (scOpen2 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tishi;
      TextView tvTishi = rootView.findViewById(id);
      if (tvTishi == null) {
        break missingId;
      }

      // Reached only when all fifteen views were found. The root must be a LinearLayout or the
      // cast throws ClassCastException.
      return new MenstrualsettingFragmentBinding((LinearLayout) rootView, bottomRadio, ivLine,
          ivReturn, llOpen, llOpen2, rb1, rb2, rb3, rb4, scOpen, scOpen2, tvAdd, tvComplete, tvTime,
          tvTishi);
    }
    // For example, a layout with every view but tv_complete passes the first twelve lookups, id
    // becomes R.id.tv_complete, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
