/*
 * Lets the user choose a lead time of 1 to 7 days and a push time of day, stores both in MainUtil
 * preferences, and schedules a reminder through NoticeReceiver when the switch is turned on. The
 * NoticePopup wheel feeds tx, and the hour/minute picker feeds dt; setData copies dt into the time
 * label. loadData restores the saved values, then sets the switch from "notice_open". When that
 * turns it on, the switch listener runs, stores the values again and calls getMenstrual.
 * getMenstrual walks the server's period list and hands the first reminder moment still in the
 * future, in millis, to NoticeReceiver.set.
 */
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
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.ResultEntity;
import com.taldatra.shengliqi.TimeDateUtils;
import com.taldatra.shengliqi.databinding.NoticeActivityBinding;
import com.taldatra.shengliqi.home.HomeGetMenstrualEntity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeActivity extends BaseActivity {

    NoticeActivityBinding binding;
    /**
     * Days before the period start, 1 to 7 from the wheel; it stays 0 until a value is confirmed
     * or loaded, which would place the reminder on the start day itself.
     */
    private int tx;
    /**
     * Kept in a field so the custom layout's buttons can reach the picker built in the same click;
     * a new picker is built on every tap of tvTssj.
     */
    private TimePickerView timePickerView;
    /**
     * Only hour and minute are used; null until the picker is confirmed or a saved time is loaded,
     * and the switch refuses to turn on while it is null.
     */
    private Date dt;

    @Override
    protected View getLayoutRes() {
        // binding stays null until this runs, and every other method reads it.
        binding = NoticeActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onViewClicked() {


    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // Created once, so its cancel and confirm listeners below are attached only once and the
        // wheel listeners are reattached on each open.
        NoticePopup noticePopup = new NoticePopup(this);
        List<Integer> mOptionsItems = new ArrayList<>();
        // Index i-1 holds value i, so the confirm handler maps the wheel position straight to a
        // day count.
        for (int i = 1; i <= 7; i++) {
            mOptionsItems.add(i);
        }
        binding.tvTxsj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cyclic, so scrolling past 7 wraps round to 1.
                noticePopup.binding.wv.setCyclic(true);
                // Index 2 holds value 3; this reset runs on every open, so the wheel does not show
                // the last confirmed tx.
                noticePopup.binding.wv.setCurrentItem(2);
                noticePopup.binding.wv.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
                noticePopup.binding.wv.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        // tx is taken on confirm, so a cancelled scroll leaves it unchanged.
                        // setData here rewrites tvTssj from dt, not tvTxsj.
                        setData();
                    }
                });
                noticePopup.showPopupWindow();
            }
        });

        noticePopup.binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without reading the wheel, so tx and the label keep their previous
                // values.
                noticePopup.dismiss();
            }
        });
        noticePopup.binding.tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Label built from tx, e.g. tx 3 shows "提前3天"; the preset item counts without a scroll.
                tx = mOptionsItems.get(noticePopup.binding.wv.getCurrentItem());
                binding.tvTxsj.setText("提前" + tx + "天");
                noticePopup.dismiss();
            }
        });
        //时间选择器
        binding.tvTssj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                                        // Dismisses without returnData, so onTimeSelect never
                                        // fires and dt keeps its previous value.
                                        timePickerView.dismiss();
                                    }
                                });
                                tvDefine.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData makes the picker call onTimeSelect, which
                                        // sets dt; it must come before setData, which reads dt.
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
                // 打开：保存提前天数和推送时间，按下次经期排提醒；关闭：取消提醒
                if (isChecked && dt == null) {
                    // setChecked(false) below runs this listener again with false, which stores
                    // "notice_open" as false and cancels any reminder.
                    showShortToast("请先选择推送时间");
                    buttonView.setChecked(false);
                    return;
                }
                // Stored before either branch, so the saved switch state always matches what the
                // user just chose.
                MainUtil.getInstance().putBoolean("notice_open", isChecked);
                if (!isChecked) {
                    NoticeReceiver.cancel(NoticeActivity.this);
                    return;
                }
                // Stored as a string; loadData reads it back with Integer.parseInt.
                MainUtil.getInstance().putString("notice_day", tx + "");
                MainUtil.getInstance().putString("notice_time", TimeDateUtils.date2String(dt, "HH:mm"));
                getMenstrual();
            }
        });

    }

    @Override
    protected void initView() {


    }

    @Override
    protected void loadData() {
        binding.tvTishi.setVisibility(View.GONE);
        // 显示保存过的提醒；开关打开时会按最新的经期重新排一次
        if (MainUtil.getInstance().getString("notice_time") != null) {
            // Relies on "notice_day" existing whenever "notice_time" does; both are written
            // together when the switch is turned on.
            tx = Integer.parseInt(MainUtil.getInstance().getString("notice_day"));
            binding.tvTxsj.setText("提前" + tx + "天");
            // Parsing only "HH:mm" yields a date that carries just a time of day, which is all
            // getMenstrual takes from dt.
            dt = TimeDateUtils.string2Date(MainUtil.getInstance().getString("notice_time"), "HH:mm");
            setData();
        }
        // Defaults to off when nothing was saved.
        binding.scOpen.setChecked(MainUtil.getInstance().getBoolean("notice_open", false));

    }

    @Override
    protected void setData() {
        // Shown as HH:mm; while no time has been confirmed, dt is null and the label keeps its text.
        if (dt != null) {
            binding.tvTssj.setText(TimeDateUtils.date2String(dt, "HH:mm"));
        }
    }

    /**
     * 取服务器的经期，在第一个提醒时刻还没到的经期开始日前 tx 天的推送时间提醒
     */
    private void getMenstrual() {
        // Falls back to "token_no" when no "token" is stored.
        String uid = MainUtil.getInstance().getString("token");
        if (isEmpty(uid)) {
            uid = MainUtil.getInstance().getString("token_no");
        }
        RetrofitUtil.getRequest().getMenstrual(uid)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // A null body throws NullPointerException, which the catch below only
                            // logs, so the user sees no message.
                            String result = response.body().string();
                            LogUtil.e(result);
                            ResultEntity status = parseResult(result);
                            if (!status.isSuccess()) {
                                showShortToast(status.getMsg());
                                return;
                            }
                            Type type = new TypeToken<List<HomeGetMenstrualEntity>>() {
                            }.getType();
                            // The first entry that qualifies wins, so the server's order decides
                            // which period gets the reminder.
                            List<HomeGetMenstrualEntity> list = parseData(result, type);
                            for (HomeGetMenstrualEntity entity : list) {
                                // 开始日是明天或以后
                                if (entity.getZt().equals("0") && entity.getTime().after(new Date())) {
                                    Calendar time = Calendar.getInstance();
                                    // Only hour and minute of dt are copied below; its date part
                                    // is ignored.
                                    time.setTime(dt);
                                    Calendar c = Calendar.getInstance();
                                    c.setTime(entity.getTime());
                                    // Start on the 10th with tx 3 and time 08:30 gives the 7th at
                                    // 08:30:00.
                                    c.add(Calendar.DATE, -tx);
                                    c.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
                                    c.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
                                    c.set(Calendar.SECOND, 0);
                                    // 提前的天数比离开始日的还多，提醒时刻已过：看下一次
                                    if (!c.after(Calendar.getInstance())) {
                                        continue;
                                    }
                                    // Only one reminder is scheduled per call, for that period.
                                    NoticeReceiver.set(NoticeActivity.this, c.getTimeInMillis(), tx);
                                    showShortToast("已开启经期提醒");
                                    return;
                                }
                            }
                            // Reached when no entry qualifies, including an empty list.
                            showShortToast("请先记录经期");
                        } catch (NullPointerException | JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failure leaves "notice_open" stored as true even though no
                        // reminder was scheduled.
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }


}
