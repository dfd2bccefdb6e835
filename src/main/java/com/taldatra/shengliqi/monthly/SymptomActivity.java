/*
 * Shows twenty toggleable symptom labels, lets the user rename them in place, and returns the text
 * of the checked labels to the activity that started this screen. Each label tvNoN is paired with
 * an edit field etNoN. The header's edit button flips the editing flag: edit() hides the labels,
 * shows the fields and adds watchers that copy every keystroke back into the labels, and the save
 * branch just brings the labels back. Each label's checked-change listener swaps its background
 * and text colour. Tapping tvAdd runs check(), which gathers the checked labels' text in order 1
 * to 20, puts that list in the result Intent under "Symptom" with RESULT_OK, and finishes.
 */
package com.taldatra.shengliqi.monthly;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.databinding.SymptomActivityBinding;

import java.util.ArrayList;

/**
 * Fills in BaseActivity's hooks: getLayoutRes supplies the content view and creates the binding,
 * and initHeaderView attaches every listener and then calls setData. initView, loadData and
 * onViewClicked do nothing here, so all setup depends on initHeaderView running after
 * getLayoutRes.
 */
public class SymptomActivity extends BaseActivity {
    /**
     * Generated view binding for this screen, assigned only in getLayoutRes. Every listener and
     * helper below reaches its views through this field, so any hook that ran before getLayoutRes
     * would find it null.
     */
    SymptomActivityBinding binding;
    /**
     * True while the edit fields are showing. The tvEdit handler reads it to choose between
     * entering edit mode and saving. It starts false, so the first tap enters edit mode.
     */
    private boolean editing = false;
    /**
     * Holds the text of the checked labels, filled by check(). Entries are only ever appended,
     * never removed, and this same list object is the one placed in the result bundle.
     */
    private ArrayList<String> strings = new ArrayList<>();

    @Override
    protected View getLayoutRes() {
        // Inflating here sets the binding field as a side effect of supplying the root view, so
        // every later hook that touches binding relies on this method having run first.
        binding = SymptomActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Left empty: all view setup for this screen happens in initHeaderView instead.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // The return arrow finishes without calling setResult, so the caller gets
        // Activity.RESULT_CANCELED and no Symptom list.
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One button toggles between two modes, and its caption names the action the next tap will
        // take: 编辑 while the labels are shown, 保存 while the edit fields are shown.
        binding.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap, with editing false: the caption becomes 保存, edit() swaps all twenty
                // labels for their fields, and the flag is then set so the next tap takes the save
                // branch.
                if (editing == false) {
                    // 要进行编辑
                    binding.tvEdit.setText("保存");
                    edit();

                    editing = true;

                } else {
                    // 点了保存，所以，不再是编辑状态
                    binding.tvEdit.setText("编辑");

                    // Saving copies no text, because the watchers added in edit() have already
                    // written each keystroke into the matching label. This branch only undoes the
                    // visibility swap for each of the twenty pairs.
                    editing = false;

                    // Each pair is restored the same way: the label becomes VISIBLE and the field
                    // GONE, so the hidden field takes no layout space. The same two lines repeat
                    // for pairs 2 to 20.
                    binding.tvNo1.setVisibility(View.VISIBLE);
                    binding.etNo1.setVisibility(View.GONE);

                    binding.tvNo2.setVisibility(View.VISIBLE);
                    binding.etNo2.setVisibility(View.GONE);

                    binding.tvNo3.setVisibility(View.VISIBLE);
                    binding.etNo3.setVisibility(View.GONE);

                    binding.tvNo4.setVisibility(View.VISIBLE);
                    binding.etNo4.setVisibility(View.GONE);

                    binding.tvNo5.setVisibility(View.VISIBLE);
                    binding.etNo5.setVisibility(View.GONE);

                    binding.tvNo6.setVisibility(View.VISIBLE);
                    binding.etNo6.setVisibility(View.GONE);

                    binding.tvNo7.setVisibility(View.VISIBLE);
                    binding.etNo7.setVisibility(View.GONE);

                    binding.tvNo8.setVisibility(View.VISIBLE);
                    binding.etNo8.setVisibility(View.GONE);

                    binding.tvNo9.setVisibility(View.VISIBLE);
                    binding.etNo9.setVisibility(View.GONE);

                    binding.tvNo10.setVisibility(View.VISIBLE);
                    binding.etNo10.setVisibility(View.GONE);

                    binding.tvNo11.setVisibility(View.VISIBLE);
                    binding.etNo11.setVisibility(View.GONE);

                    binding.tvNo12.setVisibility(View.VISIBLE);
                    binding.etNo12.setVisibility(View.GONE);

                    binding.tvNo13.setVisibility(View.VISIBLE);
                    binding.etNo13.setVisibility(View.GONE);

                    binding.tvNo14.setVisibility(View.VISIBLE);
                    binding.etNo14.setVisibility(View.GONE);

                    binding.tvNo15.setVisibility(View.VISIBLE);
                    binding.etNo15.setVisibility(View.GONE);

                    binding.tvNo16.setVisibility(View.VISIBLE);
                    binding.etNo16.setVisibility(View.GONE);

                    binding.tvNo17.setVisibility(View.VISIBLE);
                    binding.etNo17.setVisibility(View.GONE);

                    binding.tvNo18.setVisibility(View.VISIBLE);
                    binding.etNo18.setVisibility(View.GONE);

                    binding.tvNo19.setVisibility(View.VISIBLE);
                    binding.etNo19.setVisibility(View.GONE);

                    binding.tvNo20.setVisibility(View.VISIBLE);
                    // Pair 20 is the last one. Adding a label to the layout needs matching lines
                    // here, in edit(), among the checked-change listeners and in check().
                    binding.etNo20.setVisibility(View.GONE);
                }
            }
        });
        // Styling by checked state: a checked label gets the ic_symptom_bg3 background with white
        // text, and an unchecked one gets ic_symptom_bg5 with black text. The listener reads the
        // view's own isChecked(), which holds the same value as the isChecked argument.
        binding.tvNo1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // For example, tapping an unchecked tvNo1 makes isChecked() true, so it switches
                // to bg3 with white text. A second tap makes it false and returns it to bg5 with
                // black text.
                if (binding.tvNo1.isChecked() == true) {
                    binding.tvNo1.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo1.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo1.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo1.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        // Same styling rule as tvNo1, applied to tvNo2. Each of the twenty listeners changes only
        // its own view, so toggling one label never restyles another.
        binding.tvNo2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo2.isChecked() == true) {
                    binding.tvNo2.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo2.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo2.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo2.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo3.isChecked() == true) {
                    binding.tvNo3.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo3.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo3.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo3.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo4.isChecked() == true) {
                    binding.tvNo4.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo4.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo4.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo4.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo5.isChecked() == true) {
                    binding.tvNo5.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo5.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo5.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo5.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo6.isChecked() == true) {
                    binding.tvNo6.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo6.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo6.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo6.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        // The listener runs only when the checked state changes. Until tvNo7 is first toggled, it
        // keeps whatever background and text colour it started with.
        binding.tvNo7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo7.isChecked() == true) {
                    binding.tvNo7.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo7.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo7.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo7.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo8.isChecked() == true) {
                    binding.tvNo8.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo8.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo8.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo8.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo9.isChecked() == true) {
                    binding.tvNo9.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo9.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo9.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo9.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo10.isChecked() == true) {
                    binding.tvNo10.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo10.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo10.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo10.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo11.isChecked() == true) {
                    binding.tvNo11.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo11.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo11.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo11.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo12.isChecked() == true) {
                    binding.tvNo12.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo12.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo12.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo12.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo13.isChecked() == true) {
                    binding.tvNo13.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo13.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo13.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo13.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo14.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo14.isChecked() == true) {
                    binding.tvNo14.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo14.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo14.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo14.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo15.isChecked() == true) {
                    binding.tvNo15.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo15.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo15.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo15.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo16.isChecked() == true) {
                    binding.tvNo16.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo16.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo16.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo16.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo17.isChecked() == true) {
                    binding.tvNo17.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo17.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo17.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo17.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo18.isChecked() == true) {
                    binding.tvNo18.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo18.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo18.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo18.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        binding.tvNo19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo19.isChecked() == true) {
                    binding.tvNo19.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo19.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo19.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo19.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        // tvNo20 ends the run of identical styling listeners. Checking labels affects only their
        // looks until check() reads them.
        binding.tvNo20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.tvNo20.isChecked() == true) {
                    binding.tvNo20.setBackgroundResource(R.mipmap.ic_symptom_bg3);
                    binding.tvNo20.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.tvNo20.setBackgroundResource(R.mipmap.ic_symptom_bg5);
                    binding.tvNo20.setTextColor(getResources().getColor(R.color.black));
                }
            }
        });
        // setData is called here, after all listeners are attached, so the tvAdd handler exists
        // only once initHeaderView has run.
        setData();
    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void setData() {
        // The confirm button gathers the checked labels, returns them and closes the screen, all
        // in one tap.
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check() has to run before the list goes into the bundle, because it is what
                // fills strings. Without it the caller would receive whatever the list already
                // held.
                check();
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Stored as a string ArrayList under the key Symptom. The receiving side has to
                // read it back with that exact key, for example through getStringArrayList.
                bundle.putStringArrayList("Symptom", strings);
                intent.putExtras(bundle);
                // RESULT_OK marks this exit as the one that carries data, which sets it apart from
                // the return arrow's cancelled exit.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Walks the labels in fixed order 1 to 20 and appends the current text of each checked one, so
     * the list follows label numbers rather than tap order. Renamed labels contribute their edited
     * text. A label emptied while editing adds an empty string, and two labels with the same text
     * both appear. Example: if tvNo3 and tvNo1 are checked, in that order, strings gets tvNo1's
     * text first, then tvNo3's.
     */
    public void check() {
        if (binding.tvNo1.isChecked()) {
            strings.add(binding.tvNo1.getText().toString());
        }
        if (binding.tvNo2.isChecked()) {
            strings.add(binding.tvNo2.getText().toString());
        }
        if (binding.tvNo3.isChecked()) {
            strings.add(binding.tvNo3.getText().toString());
        }
        if (binding.tvNo4.isChecked()) {
            strings.add(binding.tvNo4.getText().toString());
        }
        if (binding.tvNo5.isChecked()) {
            strings.add(binding.tvNo5.getText().toString());
        }
        if (binding.tvNo6.isChecked()) {
            strings.add(binding.tvNo6.getText().toString());
        }
        if (binding.tvNo7.isChecked()) {
            strings.add(binding.tvNo7.getText().toString());
        }
        if (binding.tvNo8.isChecked()) {
            strings.add(binding.tvNo8.getText().toString());
        }
        if (binding.tvNo9.isChecked()) {
            strings.add(binding.tvNo9.getText().toString());
        }
        if (binding.tvNo10.isChecked()) {
            strings.add(binding.tvNo10.getText().toString());
        }
        if (binding.tvNo11.isChecked()) {
            strings.add(binding.tvNo11.getText().toString());
        }
        if (binding.tvNo12.isChecked()) {
            strings.add(binding.tvNo12.getText().toString());
        }
        if (binding.tvNo13.isChecked()) {
            strings.add(binding.tvNo13.getText().toString());
        }
        if (binding.tvNo14.isChecked()) {
            strings.add(binding.tvNo14.getText().toString());
        }
        if (binding.tvNo15.isChecked()) {
            strings.add(binding.tvNo15.getText().toString());
        }
        if (binding.tvNo16.isChecked()) {
            strings.add(binding.tvNo16.getText().toString());
        }
        if (binding.tvNo17.isChecked()) {
            strings.add(binding.tvNo17.getText().toString());
        }
        if (binding.tvNo18.isChecked()) {
            strings.add(binding.tvNo18.getText().toString());
        }
        if (binding.tvNo19.isChecked()) {
            strings.add(binding.tvNo19.getText().toString());
        }
        if (binding.tvNo20.isChecked()) {
            strings.add(binding.tvNo20.getText().toString());
        }

        // Logs the list without its brackets. For a list holding A and B, toString gives "[A, B]",
        // and substring(1, length - 1) keeps "A, B". With nothing checked the string is "[]" with
        // length 2, so substring(1, 1) logs an empty string.
        LogUtil.e(strings.toString().substring(1, strings.toString().length() - 1));
    }

    /**
     * Enters edit mode. For each of the twenty pairs it hides the label, shows its field and adds
     * a watcher that mirrors the field's text into the label. Only the first field also gets
     * focus, the keyboard and a cursor move.
     */
    private void edit() {
        binding.tvNo1.setVisibility(View.GONE);
        binding.etNo1.setVisibility(View.VISIBLE);
        // Focus and the soft keyboard are forced onto etNo1 only. The other fields gain focus when
        // the user taps them.
        showSoftInputFromWindow(this, binding.etNo1);
        // Puts the cursor after the last character, for example at index 4 for a four-character
        // text, so typing adds to the end of the existing text.
        binding.etNo1.setSelection(binding.etNo1.getText().toString().length());
        // Only afterTextChanged does any work. The other two callbacks are required by TextWatcher
        // and are left empty.
        binding.etNo1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than s, and both hold the same text at this point. Every
                // change, including clearing the field, is copied into tvNo1 at once, so the label
                // already shows the new text before 保存 is tapped.
                String label = binding.etNo1.getText().toString();
                binding.tvNo1.setText(label);
                LogUtil.e(label);

            }
        });

        // Pairs 2 to 20 follow pair 1's pattern without the focus, keyboard and cursor steps.
        binding.tvNo2.setVisibility(View.GONE);
        binding.etNo2.setVisibility(View.VISIBLE);
        binding.etNo2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors etNo2 into tvNo2 on every change. check() reports the label's text, so
                // edits made here change the list that is returned.
                String label = binding.etNo2.getText().toString();
                binding.tvNo2.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo3.setVisibility(View.GONE);
        binding.etNo3.setVisibility(View.VISIBLE);
        binding.etNo3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo3.getText().toString();
                binding.tvNo3.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo4.setVisibility(View.GONE);
        binding.etNo4.setVisibility(View.VISIBLE);
        binding.etNo4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The label copy happens inside the watcher, so any programmatic change to etNo4's
                // text would also rewrite tvNo4.
                String label = binding.etNo4.getText().toString();
                binding.tvNo4.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo5.setVisibility(View.GONE);
        binding.etNo5.setVisibility(View.VISIBLE);
        binding.etNo5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo5.getText().toString();
                binding.tvNo5.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo6.setVisibility(View.GONE);
        binding.etNo6.setVisibility(View.VISIBLE);
        binding.etNo6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo6.getText().toString();
                binding.tvNo6.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo7.setVisibility(View.GONE);
        binding.etNo7.setVisibility(View.VISIBLE);
        binding.etNo7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The log call records each intermediate text, one entry for every change to the
                // field.
                String label = binding.etNo7.getText().toString();
                binding.tvNo7.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo8.setVisibility(View.GONE);
        binding.etNo8.setVisibility(View.VISIBLE);
        binding.etNo8.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo8.getText().toString();
                binding.tvNo8.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo9.setVisibility(View.GONE);
        binding.etNo9.setVisibility(View.VISIBLE);
        binding.etNo9.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo9.getText().toString();
                binding.tvNo9.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo10.setVisibility(View.GONE);
        binding.etNo10.setVisibility(View.VISIBLE);
        binding.etNo10.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // tvNo10's text comes only from etNo10, so editing one field never changes another
                // label.
                String label = binding.etNo10.getText().toString();
                binding.tvNo10.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo11.setVisibility(View.GONE);
        binding.etNo11.setVisibility(View.VISIBLE);
        binding.etNo11.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo11.getText().toString();
                binding.tvNo11.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo12.setVisibility(View.GONE);
        binding.etNo12.setVisibility(View.VISIBLE);
        binding.etNo12.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo12.getText().toString();
                binding.tvNo12.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo13.setVisibility(View.GONE);
        binding.etNo13.setVisibility(View.VISIBLE);
        binding.etNo13.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo13.getText().toString();
                binding.tvNo13.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo14.setVisibility(View.GONE);
        binding.etNo14.setVisibility(View.VISIBLE);
        binding.etNo14.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo14.getText().toString();
                binding.tvNo14.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo15.setVisibility(View.GONE);
        binding.etNo15.setVisibility(View.VISIBLE);
        binding.etNo15.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo15.getText().toString();
                binding.tvNo15.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo16.setVisibility(View.GONE);
        binding.etNo16.setVisibility(View.VISIBLE);
        binding.etNo16.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo16.getText().toString();
                binding.tvNo16.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo17.setVisibility(View.GONE);
        binding.etNo17.setVisibility(View.VISIBLE);
        binding.etNo17.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo17.getText().toString();
                binding.tvNo17.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo18.setVisibility(View.GONE);
        binding.etNo18.setVisibility(View.VISIBLE);
        binding.etNo18.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo18.getText().toString();
                binding.tvNo18.setText(label);
                LogUtil.e(label);

            }
        });
        binding.tvNo19.setVisibility(View.GONE);
        binding.etNo19.setVisibility(View.VISIBLE);
        binding.etNo19.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo19.getText().toString();
                binding.tvNo19.setText(label);
                LogUtil.e(label);

            }
        });
        // Pair 20 ends the run and uses the same hide, show and mirror steps as pairs 2 to 19.
        binding.tvNo20.setVisibility(View.GONE);
        binding.etNo20.setVisibility(View.VISIBLE);
        binding.etNo20.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String label = binding.etNo20.getText().toString();
                // check() reads tvNo20's text, so whatever is typed here is what gets returned if
                // tvNo20 is checked.
                binding.tvNo20.setText(label);
                LogUtil.e(label);

            }
        });
    }

    //强制显示键盘
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Makes the field focusable for both key and touch input before requesting focus, so the
        // requestFocus call can succeed even if the field was not focusable.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // SOFT_INPUT_STATE_ALWAYS_VISIBLE is set on the activity window's layout params rather
        // than on the field, so it still applies to the whole window after this call returns.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    protected void onResume() {
        // Only defers to the superclass. Nothing on this screen is refreshed on resume, so labels,
        // checked states and the editing flag keep their values.
        super.onResume();
    }
}
