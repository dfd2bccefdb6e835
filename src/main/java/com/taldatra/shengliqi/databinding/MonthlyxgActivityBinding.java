/*
 * Binds a monthlyxg_activity tree to sixteen typed, final references, using the same ids and view
 * classes as the monthlyinformation_activity binding. inflate reads the layout, may attach the
 * root to a parent, and always ends in bind; bind resolves the ids one by one under the root and
 * either builds the binding or throws naming the first id it could not find. Keeping fields,
 * constructor parameters and bind's argument list in the same order is what maps each found view
 * to the right field.
 */
package com.taldatra.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldatra.shengliqi.R;

/**
 * Binding for monthlyxg_activity. Same sixteen required children as
 * MonthlyinformationActivityBinding, over a different layout.
 */
public final class MonthlyxgActivityBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind's cast fixes its class as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * RadioButton and CheckBox are sibling subclasses of CompoundButton, so a radio button placed
   * under cb_no1 fails the cast here with ClassCastException.
   */
  @NonNull
  public final CheckBox cbNo1;

  @NonNull
  public final CheckBox cbNo2;

  @NonNull
  public final CheckBox cbNo3;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llOpen2;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb2;

  @NonNull
  public final RadioButton rb3;

  @NonNull
  public final RadioButton rb4;

  @NonNull
  public final Switch scOpen2;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdd2;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLl;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTishi;

  /**
   * Several parameters share a type, so a reordered call still compiles; keep this order
   * matched to bind.
   */
  private MonthlyxgActivityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbNo1,
      @NonNull CheckBox cbNo2, @NonNull CheckBox cbNo3, @NonNull ImageView ivReturn,
      @NonNull LinearLayout llOpen2, @NonNull RadioButton rb1, @NonNull RadioButton rb2,
      @NonNull RadioButton rb3, @NonNull RadioButton rb4, @NonNull Switch scOpen2,
      @NonNull TextView tvAdd, @NonNull TextView tvAdd2, @NonNull TextView tvComplete,
      @NonNull TextView tvLl, @NonNull TextView tvTime, @NonNull TextView tvTishi) {
    // Stores what bind found; there is no other path to an instance, since the constructor is
    // private.
    this.rootView = rootView;
    this.cbNo1 = cbNo1;
    this.cbNo2 = cbNo2;
    this.cbNo3 = cbNo3;
    this.ivReturn = ivReturn;
    this.llOpen2 = llOpen2;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.scOpen2 = scOpen2;
    this.tvAdd = tvAdd;
    this.tvAdd2 = tvAdd2;
    this.tvComplete = tvComplete;
    this.tvLl = tvLl;
    this.tvTime = tvTime;
    this.tvTishi = tvTishi;
  }

  /**
   * Returns the LinearLayout root, the view an owner shows for this screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthlyxgActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no attach and no container-supplied layout params at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthlyxgActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; parent only supplies
    // its layout params. The attach, when asked for, happens below.
    View root = inflater.inflate(R.layout.monthlyxg_activity, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing id throws with root already in parent.
    return bind(root);
  }

  /**
   * Because only ids and root class are checked, a root inflated from monthlyinformation_activity
   * with the same sixteen ids would bind here too.
   */
  @NonNull
  public static MonthlyxgActivityBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view can be reported by name.
    int id;
    // Breaking out of this label is the only way to reach the throw; a normal exit leaves through
    // the return.
    missingId: {
      id = R.id.cb_no1;
      CheckBox cbNo1 = rootView.findViewById(id);
      if (cbNo1 == null) {
        break missingId;
      }

      id = R.id.cb_no2;
      CheckBox cbNo2 = rootView.findViewById(id);
      if (cbNo2 == null) {
        break missingId;
      }

      id = R.id.cb_no3;
      CheckBox cbNo3 = rootView.findViewById(id);
      if (cbNo3 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.ll_open2;
      LinearLayout llOpen2 = rootView.findViewById(id);
      if (llOpen2 == null) {
        break missingId;
      }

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

      // The fixed order matters for reporting: if sc_open2 and tv_ll are both missing, the message
      // names sc_open2, which is checked first.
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

      id = R.id.tv_add2;
      TextView tvAdd2 = rootView.findViewById(id);
      if (tvAdd2 == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_ll;
      TextView tvLl = rootView.findViewById(id);
      if (tvLl == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Last of the sixteen checks; past it every local is non-null, matching the fields'
      // @NonNull.
      id = R.id.tv_tishi;
      TextView tvTishi = rootView.findViewById(id);
      if (tvTishi == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new MonthlyxgActivityBinding((LinearLayout) rootView, cbNo1, cbNo2, cbNo3, ivReturn,
          llOpen2, rb1, rb2, rb3, rb4, scOpen2, tvAdd, tvAdd2, tvComplete, tvLl, tvTime, tvTishi);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name, for example one ending in id/tv_tishi when that
    // view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
