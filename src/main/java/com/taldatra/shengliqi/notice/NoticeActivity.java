package com.taldatra.shengliqi.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.contrarywind.listener.OnItemSelectedListener;
import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.databinding.NoticeActivityBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reminder settings screen: a days-ahead value from 1 to 7 and a time of day, each picked in its
 * own popup.
 */
public class NoticeActivity extends BaseActivity {

    NoticeActivityBinding binding;
    private int tx;
    private TimePickerView timePickerView;
    private Date dt;

    @Override
    protected View getLayoutRes() {
        binding = NoticeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onViewClicked() {


    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // Built once and reused. Cancel and confirm are wired once below, while the wheel is set
        // up again on every open.
        NoticePopup noticePopup = new NoticePopup(this);
        // The wheel shows the values 1 to 7, so index 0 means 1 day. tx stores the value, not the
        // index.
        List<Integer> mOptionsItems = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            mOptionsItems.add(i);
        }
        binding.tvTxsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticePopup.binding.wv.setCyclic(true);
                noticePopup.binding.wv.setCurrentItem(2);
                noticePopup.binding.wv.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
                noticePopup.binding.wv.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // Scrolling updates tx at once, but the day label changes only on confirm.
                        // setData here rewrites tvTssj from dt, not tvTxsj.
                        tx = mOptionsItems.get(index);
                        setData();
                    }
                });
                noticePopup.showPopupWindow();
            }
        });

        noticePopup.binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticePopup.dismiss();
            }
        });
        noticePopup.binding.tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Label built from tx, e.g. tx 3 shows "提前3天".
                binding.tvTxsj.setText("提前" + tx + "天");
                noticePopup.dismiss();
            }
        });
        //时间选择器
        binding.tvTssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh picker is built on each click, so timePickerView always points at the
                // one whose layout buttons call it.
                timePickerView = new TimePickerBuilder(NoticeActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        dt = date;
                    }
                })
                        .setLayoutRes(R.layout.notice2_popup, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                                TextView tvDefine = v.findViewById(R.id.tv_define);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        timePickerView.dismiss();
                                    }
                                });
                                tvDefine.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData fires onTimeSelect, so dt is set before
                                        // setData renders it. Swapping the two would show the
                                        // previous time.
                                        timePickerView.returnData();
                                        timePickerView.dismiss();
                                        setData();
                                    }
                                });
                            }
                        })
                        .setType(new boolean[]{false, false, false, true, true, false})
                        .setLabel("", "", "", ":", "", "")
                        .isCenterLabel(true)
                        .build();
                timePickerView.show();
            }
        });


        binding.scOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void loadData() {
        binding.tvTishi.setVisibility(View.GONE);

    }

    @Override
    protected void setData() {
        // Concatenation uses Date.toString(). While no time has been confirmed, dt is null and the
        // text reads "null".
        binding.tvTssj.setText(dt+"");
    }


}
