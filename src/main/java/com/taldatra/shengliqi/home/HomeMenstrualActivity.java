/*
 * Lets the user record a period start with a pain level and an intercourse record for a day, then
 * uploads them. initHeaderView shows the date (today, or the intent's "time"), picks uid from the
 * stored token and starts FirstThread, which builds the day list from ks to js and finds index j
 * of the shown date. It also calls getDate, whose success chains to getMonthly to fill mData with
 * the server records. loadData wires the two switches, the add picker and the pain radio group,
 * and setData attaches the complete button that uploads and finishes. FirstThread's results (cld,
 * dt, gap, j) are read only after join, and the picker's results (option, hour, zt) feed
 * upLoveRecord().
 */
package com.taldatra.shengliqi.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.RemindPopup;
import com.taldatra.shengliqi.ResultEntity;
import com.taldatra.shengliqi.TimeDateUtils;
import com.taldatra.shengliqi.databinding.MenstrualsettingFragmentBinding;
import com.taldatra.shengliqi.monthly.MonthlyEntity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.DateTimeUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MainUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeMenstrualActivity extends BaseActivity {
    private boolean reminderShown = false;
    /**
     * open and open2 hold 0 or 1 for the two switches. option, hour and zt hold the picker's day
     * index, hour and measure index. j is the dt index of the shown date, gap is the day count
     * from ks to js, and t is the pain code 0 to 3.
     */
    private int j, hour, open, open2, t, zt, option, gap;
    /**
     * data and dt are parallel lists with one entry per day from ks to js: index i in both is ks
     * plus i days, data in "MM月dd日" and dt in "yyyy年MM月dd日".
     */
    private List<String> data = new ArrayList<>();
    private List<String> dt = new ArrayList<>();
    private Calendar cld;
    private List<MonthlyEntity> monthlyEntities = new ArrayList<>();
    /**
     * ks and js bound the day range offered by the picker. date receives the day last uploaded
     * through the picker, and tt holds the chosen pain label.
     */
    private String uid, tx, date, tt, ks = "2022年01月01日", js = "2080年01月01日";
    MenstrualsettingFragmentBinding binding;
    /**
     * Same pattern used for the picker's day column and for data, so a picker index lines up with
     * dt.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
    /**
     * Server records from getMonthly; stays empty until that call succeeds, and upMenstrual trims
     * it in place.
     */
    private List<HomeGetMenstrualEntity> mData = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private RemindPopup remindPopup;
    private FirstThread firstThread;

    @Override
    protected View getLayoutRes() {
        // binding must exist before any other method runs, since every view access goes through
        // it.
        binding = MenstrualsettingFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // -1 marks that no picker day has been confirmed; the complete button checks this.
        option = -1;
        remindPopup = new RemindPopup(this);
        binding.ivReturn.setOnClickListener((v) -> finish());
        SimpleDateFormat simple = new SimpleDateFormat("yyyy年MM月dd日");
        binding.tvTime.setText(TimeDateUtils.getCurrentDateStr(simple.toPattern()));
        Intent intent = getIntent();
        // The "text" extra picks the tip. For example "排卵日" shows "今天是危险期哦！". Null, "安全期" and ""
        // hide it, and any other value leaves the layout's text as it is.
        if (intent.getStringExtra("text") == null) {
            binding.tvTishi.setVisibility(View.GONE);
        } else if (intent.getStringExtra("text").equals("姨妈期")) {
            binding.tvTishi.setText("今天是姨妈期哦！");
        } else if (intent.getStringExtra("text").equals("易孕期")) {
            binding.tvTishi.setText("今天是易孕期哦！");
        } else if (intent.getStringExtra("text").equals("排卵日")) {
            binding.tvTishi.setText("今天是危险期哦！");
        } else if (intent.getStringExtra("text").equals("安全期")) {
            binding.tvTishi.setVisibility(View.GONE);
        } else if (intent.getStringExtra("text").equals("")) {
            binding.tvTishi.setVisibility(View.GONE);
        }
        // The passed time must use the "yyyy年MM月dd日" pattern. FirstThread compares it with dt
        // entries, and the uploads parse it with get_s2c.
        if (intent.getStringExtra("time") != null) {
            binding.tvTime.setText(intent.getStringExtra("time"));
        }
        // uid is the token when it is non-empty, otherwise token_no; every request below sends it.
        if (isEmpty(MainUtil.getInstance().getString("token"))) {
            uid = MainUtil.getInstance().getString("token_no");
        } else {
            uid = MainUtil.getInstance().getString("token");
        }
        // Started after tvTime is set from the intent, so FirstThread matches j against the date
        // actually shown. It also creates cld, which the add-record picker reuses once it has ended.
        firstThread = new HomeMenstrualActivity.FirstThread();
        firstThread.start();
        // Runs alongside FirstThread; its network result does not depend on the thread.
        getDate();
    }

    @Override
    protected void initView() {
        // Called again by both switch listeners each time one is switched on.
        LogUtil.e(String.valueOf(open + open2));
        // reminderShown makes the reminder popup show at most once per activity. It shows only after both
        // switches have been turned on.
        if (!reminderShown) {
            if (open == 1 && open2 == 1) {
                LogUtil.e("1111");
                remindPopup.showPopupWindow();
                reminderShown = true;
            }
        }
    }

    @Override
    protected void loadData() {
        // Showing llOpen reveals the menstrual options, and open is kept so initView can check
        // both switches.
        binding.scOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (binding.scOpen.isChecked()) {
                    binding.llOpen.setVisibility(View.VISIBLE);
                    open = 1;
                    LogUtil.e(String.valueOf(open));
                    initView();
                } else {
                    binding.llOpen.setVisibility(View.GONE);
                    open = 0;
                    LogUtil.e(String.valueOf(open));
                }
            }
        });
        // The second switch also toggles the divider ivLine along with its panel.
        binding.scOpen2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (binding.scOpen2.isChecked()) {
                    binding.llOpen2.setVisibility(View.VISIBLE);
                    binding.ivLine.setVisibility(View.VISIBLE);
                    open2 = 1;
                    LogUtil.e(String.valueOf(open2));
                    initView();
                } else {
                    binding.llOpen2.setVisibility(View.GONE);
                    binding.ivLine.setVisibility(View.GONE);
                    open2 = 0;
                    LogUtil.e(String.valueOf(open2));
                }
            }
        });
        // The three-column picker is rebuilt on every click from fresh lists.
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> options1Items = new ArrayList<>();
                List<String> options2Items = new ArrayList<>();
                List<String> options3Items = new ArrayList<>();
                // Index equals hour, 0 through 23 (24 entries), so options2 can be stored directly
                // as hour.
                for (int i = 0; i < 24; i++) {
                    options2Items.add(i + "时");
                }
                // Waits for FirstThread, which fills cld, dt and j on its own thread.
                try {
                    firstThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // FirstThread left cld one day past js, so it is reset to ks. The loop repeats the
                // same gap + 1 steps, so options1Items index i matches dt index i, which
                // upLoveRecord() uses through option. From 2022年01月01日 to 2080年01月01日 is 21184
                // days, giving 21185 entries.
                cld.setTime(DateTimeUtil.get_s2c(ks).getTime());
                for (int i = 0; i < gap + 1; i++) {
                    options1Items.add(sdf.format(cld.getTime()));
                    cld.add(Calendar.DATE, 1);
                }
                // The index of each measure is the zt value sent to the server, so this order must
                // stay fixed: 0 无措施 through 3 体外排精.
                options3Items.add("无措施");
                options3Items.add("避孕药");
                options3Items.add("避孕套");
                options3Items.add("体外排精");
                pvOptions = new OptionsPickerBuilder(HomeMenstrualActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        tx = options1Items.get(options1) + options2Items.get(options2) +
                                options3Items.get(options3);
                        // hour equals the index because options2Items runs 0 to 23. option indexes
                        // dt, and zt is the measure index.
                        hour = options2;
                        option = options1;
                        zt = options3;
                        LogUtil.e(tx + options1);
                    }
                }).setLayoutRes(R.layout.menstrual2_popup, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tv_cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        TextView tv_define = (TextView) v.findViewById(R.id.tv_define);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvOptions.dismiss();
                                LogUtil.e(String.valueOf(j));
                            }
                        });
                        tv_define.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData delivers the current wheel positions to
                                // onOptionsSelect before dismissal, so option, hour and zt are set
                                // before upLoveRecord() reads them.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                                // Uploads at once, independently of the complete button.
                                upLoveRecord();
                            }
                        });
                    }
                }).setSelectOptions(j, 0, 1).setCyclic(false, false, false).setOutSideCancelable(false).setContentTextSize(20).setLineSpacingMultiplier(1.8f).build();
                pvOptions.setNPicker(options1Items, options2Items, options3Items);
                pvOptions.show();
            }
        });
        binding.bottomRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each button maps to a pain label that the complete button converts to a code;
                // calling setData again only reattaches the same listener.
                switch (checkedId) {
                    case R.id.rb_1:
                        tt = "不痛";
                        setData();
                        break;
                    case R.id.rb_2:
                        tt = "有点痛";
                        setData();
                        break;
                    case R.id.rb_3:
                        tt = "超级痛";
                        setData();
                        break;
                    case R.id.rb_4:
                        tt = "痛死了";
                        setData();
                        break;
                    default:
                        break;
                }
            }
        });
        // Gives tt a value before the first complete press when rb_1 starts checked.
        if (binding.rb1.isChecked()) {
            tt = "不痛";
            setData();
        }

    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void setData() {
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthlyEntities.clear();
                if (binding.scOpen.isChecked()) {
                    String date = binding.tvTime.getText().toString();
                    LogUtil.e(date);
                    upMenstrual(date);
                    // Label to code: 不痛 0, 有点痛 1, 超级痛 2, 痛死了 3; for example "超级痛" sends t = 2.
                    if (tt.equals("不痛")) {
                        t = 0;
                    } else if (tt.equals("有点痛")) {
                        t = 1;
                    } else if (tt.equals("超级痛")) {
                        t = 2;
                    } else if (tt.equals("痛死了")) {
                        t = 3;
                    }
                    upPain(t);
                }
                if (binding.scOpen2.isChecked()) {
                    // option stays -1 until the picker confirms a day.
                    if (option == -1) {
                        // If the picker already uploaded a record, nothing more is sent. Otherwise
                        // the shown date is sent with measure 1 and the hour read back from the
                        // Calendar that get_s2c builds for it.
                        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String date = binding.tvTime.getText().toString();
                        int hour = DateTimeUtil.getHour(simple.format(DateTimeUtil.get_s2c(date).getTime()));
                        LogUtil.e(date + hour + "1");
                        upLoveRecord(date, hour, 1);
                    }
                }
                // finish runs right after the calls are enqueued; their callbacks arrive later.
                finish();
            }
        });
    }

    /**
     * Sends the full record list, old and new, newest first, as one JSON string.
     */
    private void upMenstrual(String date) {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy-MM-dd");
        // The new start is stored as "yyyy-MM-dd" with status 0.
        HomeMenstrualEntity newEntity = new HomeMenstrualEntity(simple.format(DateTimeUtil.
                get_s2c(date).getTime()), 0);
        List<HomeMenstrualEntity> entities = new ArrayList<>();
        // The server records are resent together with the new one, those after today (earlier
        // predictions) dropped so that Home predicts again from the new start. If mData is still
        // empty, only the new date is sent. getZt must be numeric text for parseInt.
        for (int i = mData.size() - 1; i >= 0; i--) {
            if (!DateTimeUtil.compareTwoTime(TimeDateUtils.date2String(mData.get(i).getTime(), "yyyy年MM月dd日"), DateTimeUtil.getCurrentTime_ymd())) {
                mData.remove(i);
            }
        }
        for (HomeGetMenstrualEntity homeGetMenstrualEntity : mData) {
            entities.add(new HomeMenstrualEntity(simple.format(homeGetMenstrualEntity.getTime()), Integer.parseInt(homeGetMenstrualEntity.getZt())));
        }
        entities.add(newEntity);
        // dt2 is compared against dt1, so the order is descending: 2024-03-05 sorts before
        // 2024-02-01.
        Collections.sort(entities, new Comparator<HomeMenstrualEntity>() {
            @Override
            public int compare(HomeMenstrualEntity o1, HomeMenstrualEntity o2) {
                Date dt1 = DateTimeUtil.get_symd(o1.getTime()).getTime();
                Date dt2 = DateTimeUtil.get_symd(o2.getTime()).getTime();
                LogUtil.e(dt1.toString() + dt2.toString());
                int compareResult = Long.compare(dt2.getTime(), dt1.getTime());
                return o1.equals(o2) ? 0 : compareResult;
            }
        });
        // Gson serializes the whole list, which is passed as one string beside uid.
        String json = new Gson().toJson(entities);
        Call<ResponseBody> call = RetrofitUtil.getRequest().upMenstrual(uid, json);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body on an error response throws NullPointerException, caught below
                    // with parse and read errors, which are only logged.
                    String result = response.body().string();
                    LogUtil.e(result);
                    TypeToken<ResultEntity> tt = new TypeToken<ResultEntity>() {
                    };
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(result, tt.getType());
                    // Status 0 is success; any other status only logs the server message.
                    if (resultEntity.getStatus() == 0) {
                        LogUtil.e("上传成功");
                    } else {
                        LogUtil.e(resultEntity.getMsg());
                    }

                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }


    /**
     * Loads the user's stored records. On success mData is replaced, and setData reattaches the
     * complete listener so it uploads against the loaded list.
     */
    private void getMonthly() {
        Call<ResponseBody> call = RetrofitUtil.getRequest().getMenstrual(uid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);

                    ResultEntity resultEntity = parseResult(result);
                    if (resultEntity.isSuccess()) {
                        LogUtil.e("获取成功");
                        TypeToken<List<HomeGetMenstrualEntity>> tt = new TypeToken<List<HomeGetMenstrualEntity>>() {
                        };
                        List<HomeGetMenstrualEntity> mList = parseData(result, tt.getType());
                        // A null parse keeps the previous mData and shows a toast.
                        if (mList == null) {
                            showShortToast(R.string.data_fail);
                            return;
                        }
                        mData = mList;
                        setData();
                    } else {
                        LogUtil.e(resultEntity.getMsg());
                    }

                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void getDate() {
        // Only status 0 chains to getMonthly, so mData is loaded only after both requests succeed.
        Call<ResponseBody> call = RetrofitUtil.getRequest().getDate("info", uid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    TypeToken<HomeDateEntity> tt = new TypeToken<HomeDateEntity>() {
                    };
                    HomeDateEntity resultEntity = GsonUtil.getInstance().fromJson(result, tt.getType());
                    if (resultEntity.getStatus() == 0) {
                        getMonthly();
                    }

                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                    // Unlike the other callbacks, parse and read errors here also show a toast.
                    showShortToast(R.string.load_result_fail);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * Uploads the picker's selection. For example, picking 2024年03月05日 and hour 9 sends
     * "2024-03-05 9:0:0" with measure zt and a trailing 0.
     */
    private void upLoveRecord() {

        // The assignment also stores the picked day in the field date.
        Calendar c = DateTimeUtil.get_s2c(date = dt.get(option));
        // This local formatter shadows the field list dt for the rest of the method.
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        String datee = dt.format(c.getTime()) + " " + hour + ":0:0";
        LogUtil.e(datee);
        Call<ResponseBody> call = RetrofitUtil.getRequest().upLoveRecord(uid, datee, zt, 0);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    TypeToken<ResultEntity> tt = new TypeToken<ResultEntity>() {
                    };
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(result, tt.getType());
                    if (resultEntity.getStatus() == 0) {
                        LogUtil.e("上传成功");
                        showShortToast(resultEntity.getMsg());
                    } else {
                        LogUtil.e(resultEntity.getMsg());
                        showShortToast(resultEntity.getMsg());
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * Same upload with explicit values, used by the complete button. The zt and hour parameters
     * shadow the fields.
     */
    private void upLoveRecord(String date,int hour,int zt) {
        Calendar c = DateTimeUtil.get_s2c(date);
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        String datee = dt.format(c.getTime()) + " " + hour + ":0:0";
        LogUtil.e(datee);
        Call<ResponseBody> call = RetrofitUtil.getRequest().upLoveRecord(uid, datee, zt, 0);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    TypeToken<ResultEntity> tt = new TypeToken<ResultEntity>() {
                    };
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(result, tt.getType());
                    if (resultEntity.getStatus() == 0) {
                        LogUtil.e("上传成功");
                        showShortToast(resultEntity.getMsg());
                    } else {
                        LogUtil.e(resultEntity.getMsg());
                        showShortToast(resultEntity.getMsg());
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void upPain(int t) {
        // Uses the shown date in "yyyy-MM-dd" with the pain code t. Only a success shows a toast;
        // other statuses are just logged.
        Calendar c = DateTimeUtil.get_s2c(binding.tvTime.getText().toString());
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd");
        String datee = dt.format(c.getTime());
        LogUtil.e(datee);
        Call<ResponseBody> call = RetrofitUtil.getRequest().upPain(uid, datee, t);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    TypeToken<ResultEntity> tt = new TypeToken<ResultEntity>() {
                    };
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(result, tt.getType());
                    if (resultEntity.getStatus() == 0) {
                        LogUtil.e("上传成功");
                        showShortToast(resultEntity.getMsg());
                    } else {
                        LogUtil.e(resultEntity.getMsg());
                    }

                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * Builds the day lists off the main thread. It reads tvTime, which is set before start, and
     * the add picker joins it before using cld, dt and gap.
     */
    class FirstThread extends Thread {

        @Override
        public void run() {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
            // Milliseconds per day is 86400000; the division truncates to whole days.
            gap = (int) ((DateTimeUtil.get_s2c(js).getTime().getTime() - DateTimeUtil.get_s2c(ks).getTime().getTime()) / (1000 * 60 * 60 * 24));
            cld = Calendar.getInstance();
            cld.setTime(DateTimeUtil.get_s2c(ks).getTime());
            for (int i = 0; i < gap + 1; i++) {
                data.add(sdf.format(cld.getTime()));
                dt.add(format.format(cld.getTime()));
                cld.add(Calendar.DATE, 1);
            }
            // j stays 0 when the shown date falls outside ks to js, so the picker then opens on
            // ks. Dates are unique, so at most one entry matches.
            j = 0;
            for (int l = 0; l <= dt.size() - 1; l++) {
                if (dt.get(l).equals(binding.tvTime.getText().toString())) {
                    j = l;
                }
            }
        }
    }

}
