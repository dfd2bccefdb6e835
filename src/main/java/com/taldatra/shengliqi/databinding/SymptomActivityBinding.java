/*
 * Binds the symptom_activity layout: inflate creates the view tree and passes its root to bind,
 * which fetches forty-three required views by id in a fixed order and stops at the first one
 * absent. The private constructor is called only after every lookup succeeds, so a binding either
 * holds all its views or is never made. The resulting object keeps final references into that one
 * tree, and callers reach the views through its public fields and getRoot.
 */
package com.taldatra.shengliqi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.taldatra.shengliqi.R;

/**
 * Binding for symptom_activity: twenty symptom toggles tv_no1 to tv_no20 (CheckBoxes), each with
 * its edit field et_no1 to et_no20, plus three controls. All forty-three are required.
 */
public final class SymptomActivityBinding implements ViewBinding {
  /**
   * The tree root passed to bind, exposed through getRoot typed as LinearLayout so callers need no
   * cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNo1;

  @NonNull
  public final EditText etNo2;

  @NonNull
  public final EditText etNo3;

  @NonNull
  public final EditText etNo4;

  @NonNull
  public final EditText etNo5;

  @NonNull
  public final EditText etNo6;

  @NonNull
  public final EditText etNo7;

  @NonNull
  public final EditText etNo8;

  @NonNull
  public final EditText etNo9;

  @NonNull
  public final EditText etNo10;

  @NonNull
  public final EditText etNo11;

  @NonNull
  public final EditText etNo12;

  @NonNull
  public final EditText etNo13;

  @NonNull
  public final EditText etNo14;

  @NonNull
  public final EditText etNo15;

  @NonNull
  public final EditText etNo16;

  @NonNull
  public final EditText etNo17;

  @NonNull
  public final EditText etNo18;

  @NonNull
  public final EditText etNo19;

  @NonNull
  public final EditText etNo20;

  /**
   * ivReturn, tvAdd and tvEdit are looked up after all EditTexts and before any CheckBox, so that
   * order decides which missing id gets reported first.
   */
  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEdit;

  /**
   * These twenty fields are typed CheckBox, not TextView, so isChecked and setChecked are
   * available without a cast.
   */
  @NonNull
  public final CheckBox tvNo1;

  @NonNull
  public final CheckBox tvNo2;

  @NonNull
  public final CheckBox tvNo3;

  @NonNull
  public final CheckBox tvNo4;

  @NonNull
  public final CheckBox tvNo5;

  @NonNull
  public final CheckBox tvNo6;

  @NonNull
  public final CheckBox tvNo7;

  @NonNull
  public final CheckBox tvNo8;

  @NonNull
  public final CheckBox tvNo9;

  @NonNull
  public final CheckBox tvNo10;

  @NonNull
  public final CheckBox tvNo11;

  @NonNull
  public final CheckBox tvNo12;

  @NonNull
  public final CheckBox tvNo13;

  @NonNull
  public final CheckBox tvNo14;

  @NonNull
  public final CheckBox tvNo15;

  @NonNull
  public final CheckBox tvNo16;

  @NonNull
  public final CheckBox tvNo17;

  @NonNull
  public final CheckBox tvNo18;

  @NonNull
  public final CheckBox tvNo19;

  /**
   * tvNo20 is the last field and the last constructor parameter; the field list, the constructor
   * and bind all follow the same order.
   */
  @NonNull
  public final CheckBox tvNo20;

  /**
   * Several parameters share a type, so a reordered call still compiles; keep this order
   * matched to bind.
   */
  private SymptomActivityBinding(@NonNull LinearLayout rootView, @NonNull EditText etNo1,
      @NonNull EditText etNo2, @NonNull EditText etNo3, @NonNull EditText etNo4,
      @NonNull EditText etNo5, @NonNull EditText etNo6, @NonNull EditText etNo7,
      @NonNull EditText etNo8, @NonNull EditText etNo9, @NonNull EditText etNo10,
      @NonNull EditText etNo11, @NonNull EditText etNo12, @NonNull EditText etNo13,
      @NonNull EditText etNo14, @NonNull EditText etNo15, @NonNull EditText etNo16,
      @NonNull EditText etNo17, @NonNull EditText etNo18, @NonNull EditText etNo19,
      @NonNull EditText etNo20, @NonNull ImageView ivReturn, @NonNull TextView tvAdd,
      @NonNull TextView tvEdit, @NonNull CheckBox tvNo1, @NonNull CheckBox tvNo2,
      @NonNull CheckBox tvNo3, @NonNull CheckBox tvNo4, @NonNull CheckBox tvNo5,
      @NonNull CheckBox tvNo6, @NonNull CheckBox tvNo7, @NonNull CheckBox tvNo8,
      @NonNull CheckBox tvNo9, @NonNull CheckBox tvNo10, @NonNull CheckBox tvNo11,
      @NonNull CheckBox tvNo12, @NonNull CheckBox tvNo13, @NonNull CheckBox tvNo14,
      @NonNull CheckBox tvNo15, @NonNull CheckBox tvNo16, @NonNull CheckBox tvNo17,
      @NonNull CheckBox tvNo18, @NonNull CheckBox tvNo19, @NonNull CheckBox tvNo20) {
    // Plain assignments with no checks; every argument has already been verified non-null by bind,
    // which is the only caller of this private constructor.
    this.rootView = rootView;
    this.etNo1 = etNo1;
    this.etNo2 = etNo2;
    this.etNo3 = etNo3;
    this.etNo4 = etNo4;
    this.etNo5 = etNo5;
    this.etNo6 = etNo6;
    this.etNo7 = etNo7;
    this.etNo8 = etNo8;
    this.etNo9 = etNo9;
    this.etNo10 = etNo10;
    this.etNo11 = etNo11;
    this.etNo12 = etNo12;
    this.etNo13 = etNo13;
    this.etNo14 = etNo14;
    this.etNo15 = etNo15;
    this.etNo16 = etNo16;
    this.etNo17 = etNo17;
    this.etNo18 = etNo18;
    this.etNo19 = etNo19;
    this.etNo20 = etNo20;
    this.ivReturn = ivReturn;
    this.tvAdd = tvAdd;
    this.tvEdit = tvEdit;
    this.tvNo1 = tvNo1;
    this.tvNo2 = tvNo2;
    this.tvNo3 = tvNo3;
    this.tvNo4 = tvNo4;
    this.tvNo5 = tvNo5;
    this.tvNo6 = tvNo6;
    this.tvNo7 = tvNo7;
    this.tvNo8 = tvNo8;
    this.tvNo9 = tvNo9;
    this.tvNo10 = tvNo10;
    this.tvNo11 = tvNo11;
    this.tvNo12 = tvNo12;
    this.tvNo13 = tvNo13;
    this.tvNo14 = tvNo14;
    this.tvNo15 = tvNo15;
    this.tvNo16 = tvNo16;
    this.tvNo17 = tvNo17;
    this.tvNo18 = tvNo18;
    this.tvNo19 = tvNo19;
    this.tvNo20 = tvNo20;
  }

  /**
   * Overrides ViewBinding.getRoot with a narrower return type; the value is the same object bind
   * received, cast once.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SymptomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout attributes are not turned into LayoutParams, so
    // whatever later adds the root supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymptomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself; parent only supplies
    // its layout params. The attach, when asked for, happens below.
    View root = inflater.inflate(R.layout.symptom_activity, parent, false);
    // A true flag with a null parent throws NullPointerException here; the one-argument overload
    // avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so the same lookups and failures apply
    // to both paths.
    return bind(root);
  }

  /**
   * bind accepts any View, not only one built by inflate, as long as the ids are present below it
   * and the root is a LinearLayout.
   */
  @NonNull
  public static SymptomActivityBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so a missing view can be reported by name.
    int id;
    // A labeled block lets any failed lookup jump straight to the error code below without nesting
    // forty-three ifs.
    missingId: {
      // findViewById searches the whole tree below rootView; if an id occurs twice, the first
      // match found is the one bound.
      id = R.id.et_no1;
      EditText etNo1 = rootView.findViewById(id);
      if (etNo1 == null) {
        break missingId;
      }

      // Example: if et_no1 exists but et_no2 does not, id is R.id.et_no2 when the break runs, the
      // message names et_no2, and none of the later forty-one ids are searched.
      id = R.id.et_no2;
      EditText etNo2 = rootView.findViewById(id);
      if (etNo2 == null) {
        break missingId;
      }

      id = R.id.et_no3;
      EditText etNo3 = rootView.findViewById(id);
      if (etNo3 == null) {
        break missingId;
      }

      id = R.id.et_no4;
      EditText etNo4 = rootView.findViewById(id);
      if (etNo4 == null) {
        break missingId;
      }

      id = R.id.et_no5;
      EditText etNo5 = rootView.findViewById(id);
      if (etNo5 == null) {
        break missingId;
      }

      id = R.id.et_no6;
      EditText etNo6 = rootView.findViewById(id);
      if (etNo6 == null) {
        break missingId;
      }

      id = R.id.et_no7;
      EditText etNo7 = rootView.findViewById(id);
      if (etNo7 == null) {
        break missingId;
      }

      id = R.id.et_no8;
      EditText etNo8 = rootView.findViewById(id);
      if (etNo8 == null) {
        break missingId;
      }

      id = R.id.et_no9;
      EditText etNo9 = rootView.findViewById(id);
      if (etNo9 == null) {
        break missingId;
      }

      id = R.id.et_no10;
      EditText etNo10 = rootView.findViewById(id);
      if (etNo10 == null) {
        break missingId;
      }

      // Lookups go in numeric order from et_no1 to et_no20, matching the constructor's parameter
      // order, so the argument list below can be read against these blocks one for one.
      id = R.id.et_no11;
      EditText etNo11 = rootView.findViewById(id);
      if (etNo11 == null) {
        break missingId;
      }

      id = R.id.et_no12;
      EditText etNo12 = rootView.findViewById(id);
      if (etNo12 == null) {
        break missingId;
      }

      id = R.id.et_no13;
      EditText etNo13 = rootView.findViewById(id);
      if (etNo13 == null) {
        break missingId;
      }

      id = R.id.et_no14;
      EditText etNo14 = rootView.findViewById(id);
      if (etNo14 == null) {
        break missingId;
      }

      id = R.id.et_no15;
      EditText etNo15 = rootView.findViewById(id);
      if (etNo15 == null) {
        break missingId;
      }

      id = R.id.et_no16;
      EditText etNo16 = rootView.findViewById(id);
      if (etNo16 == null) {
        break missingId;
      }

      id = R.id.et_no17;
      EditText etNo17 = rootView.findViewById(id);
      if (etNo17 == null) {
        break missingId;
      }

      id = R.id.et_no18;
      EditText etNo18 = rootView.findViewById(id);
      if (etNo18 == null) {
        break missingId;
      }

      id = R.id.et_no19;
      EditText etNo19 = rootView.findViewById(id);
      if (etNo19 == null) {
        break missingId;
      }

      id = R.id.et_no20;
      EditText etNo20 = rootView.findViewById(id);
      if (etNo20 == null) {
        break missingId;
      }

      // After the twenty EditTexts come the three other controls; if both et_no5 and iv_return
      // were missing, only et_no5 would be reported, because lookups stop at the first failure.
      id = R.id.iv_return;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // findViewById is generic, so the CheckBox type is checked only at this assignment: a view
      // with id tv_no1 of another class throws ClassCastException here instead of the missing-view
      // error.
      id = R.id.tv_no1;
      CheckBox tvNo1 = rootView.findViewById(id);
      if (tvNo1 == null) {
        break missingId;
      }

      id = R.id.tv_no2;
      CheckBox tvNo2 = rootView.findViewById(id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tv_no3;
      CheckBox tvNo3 = rootView.findViewById(id);
      if (tvNo3 == null) {
        break missingId;
      }

      id = R.id.tv_no4;
      CheckBox tvNo4 = rootView.findViewById(id);
      if (tvNo4 == null) {
        break missingId;
      }

      id = R.id.tv_no5;
      CheckBox tvNo5 = rootView.findViewById(id);
      if (tvNo5 == null) {
        break missingId;
      }

      id = R.id.tv_no6;
      CheckBox tvNo6 = rootView.findViewById(id);
      if (tvNo6 == null) {
        break missingId;
      }

      id = R.id.tv_no7;
      CheckBox tvNo7 = rootView.findViewById(id);
      if (tvNo7 == null) {
        break missingId;
      }

      id = R.id.tv_no8;
      CheckBox tvNo8 = rootView.findViewById(id);
      if (tvNo8 == null) {
        break missingId;
      }

      id = R.id.tv_no9;
      CheckBox tvNo9 = rootView.findViewById(id);
      if (tvNo9 == null) {
        break missingId;
      }

      // Example: with tv_no10 absent, thirty-three lookups have run by this point, the first
      // thirty-two succeeded, and the error names tv_no10.
      id = R.id.tv_no10;
      CheckBox tvNo10 = rootView.findViewById(id);
      if (tvNo10 == null) {
        break missingId;
      }

      id = R.id.tv_no11;
      CheckBox tvNo11 = rootView.findViewById(id);
      if (tvNo11 == null) {
        break missingId;
      }

      id = R.id.tv_no12;
      CheckBox tvNo12 = rootView.findViewById(id);
      if (tvNo12 == null) {
        break missingId;
      }

      id = R.id.tv_no13;
      CheckBox tvNo13 = rootView.findViewById(id);
      if (tvNo13 == null) {
        break missingId;
      }

      id = R.id.tv_no14;
      CheckBox tvNo14 = rootView.findViewById(id);
      if (tvNo14 == null) {
        break missingId;
      }

      id = R.id.tv_no15;
      CheckBox tvNo15 = rootView.findViewById(id);
      if (tvNo15 == null) {
        break missingId;
      }

      id = R.id.tv_no16;
      CheckBox tvNo16 = rootView.findViewById(id);
      if (tvNo16 == null) {
        break missingId;
      }

      id = R.id.tv_no17;
      CheckBox tvNo17 = rootView.findViewById(id);
      if (tvNo17 == null) {
        break missingId;
      }

      id = R.id.tv_no18;
      CheckBox tvNo18 = rootView.findViewById(id);
      if (tvNo18 == null) {
        break missingId;
      }

      id = R.id.tv_no19;
      CheckBox tvNo19 = rootView.findViewById(id);
      if (tvNo19 == null) {
        break missingId;
      }

      // Last of the forty-three lookups; reaching the return below means every required view was
      // found with the expected type.
      id = R.id.tv_no20;
      CheckBox tvNo20 = rootView.findViewById(id);
      if (tvNo20 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new SymptomActivityBinding((LinearLayout) rootView, etNo1, etNo2, etNo3, etNo4, etNo5,
          etNo6, etNo7, etNo8, etNo9, etNo10, etNo11, etNo12, etNo13, etNo14, etNo15, etNo16,
          etNo17, etNo18, etNo19, etNo20, ivReturn, tvAdd, tvEdit, tvNo1, tvNo2, tvNo3, tvNo4,
          tvNo5, tvNo6, tvNo7, tvNo8, tvNo9, tvNo10, tvNo11, tvNo12, tvNo13, tvNo14, tvNo15, tvNo16,
          tvNo17, tvNo18, tvNo19, tvNo20);
    }
    // Reached only through a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a resource exception, signals the missing view, so code that
    // wraps bind must catch that type; the message ends with the full resource name in the form
    // package:id/tv_no10.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
