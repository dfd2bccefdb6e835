/*
 * Edits one day's period record and uploads it. Intent extras fill the tip line, flow label and
 * checkboxes, symptom text and pain radios, and listeners keep tvLl and painLevel in step with
 * later changes. FirstThread builds a day list from startDate to endDate in the background. The
 * tvAdd2 picker joins that thread before offering day, hour and contraception columns, and its
 * confirm button uploads a love record at once. Pressing tvComplete uploads flow, symptoms and
 * pain for the record's date, adds a love record when the switch is on and no day was picked,
 * returns the values as extras and finishes.
 */
package com.taldatra.shengliqi.monthly;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.ResultEntity;
import com.taldatra.shengliqi.TimeDateUtils;
import com.taldatra.shengliqi.databinding.MonthlyxgActivityBinding;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.DateTimeUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MainUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MonthlyxgActivity extends BaseActivity {
    MonthlyxgActivityBinding binding;
    /**
     * Rebuilt on each tvAdd2 click; the popup's cancel and confirm buttons reach the current
     * picker through this field.
     */
    private OptionsPickerView pvOptions;
    /**
     * Filled once by FirstThread with gap + 1 entries in yyyy年MM月dd日 form, where index i is
     * startDate plus i days; upLoveRecord() reads it at the picked index.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * Both bounds use the yyyy年MM月dd日 form that FirstThread parses. If both parse to midnight, the
     * span is 58 years with 14 leap days, so 21184 days and 21185 list entries.
     */
    private String startDate = "2022年01月01日";
    private String endDate = "2080年01月01日";


    /**
     * Created by FirstThread and reused by the tvAdd2 picker after the join; it is null until
     * FirstThread has run.
     */
    private Calendar calendar;
    /**
     * Gives day labels without a year, e.g. 03月05日. FirstThread and the picker labels both use it.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
    /**
     * Last dateList index whose text equals tvTime's, or 0 when none matches; the picker's day
     * wheel opens there.
     */
    private int todayIndex;
    /**
     * Filled by FirstThread with the same days as dateList, in the MM月dd日 form.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Set by onOptionsSelect and only logged in this class.
     */
    private String selectedText;
    /**
     * Index of the day picked in the date picker. It stays -1 until the picker confirms a day, and
     * setData reads -1 as "use tvTime".
     */
    private int option;
    /**
     * The picker index is used directly as the hour, 0 to 23.
     */
    private int hour;
    /**
     * Index into the picker's third column: 0 无措施, 1 避孕药, 2 避孕套, 3 体外排精.
     */
    private int contraceptionMethod;
    /**
     * Ranges from 0 (不痛) to 3 (痛死了), matching rb1 to rb4; it keeps the default 0 when the tt extra
     * is absent or unmatched.
     */
    private int painLevel;
    /**
     * The "time" extra in yyyy-MM-dd HH:mm:ss, which the three uploads send. A day picked for the
     * love record does not change it.
     */
    private String date;
    /**
     * Written by FirstThread. The picker uses it for its day count.
     */
    private int gap;
    private final FirstThread firstThread = new FirstThread();
    /**
     * Sent with every upload; it is the token value, or token_no when token is empty.
     */
    private String uid;

    @Override
    protected View getLayoutRes() {
        binding = MonthlyxgActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // Starting at -1 makes a new screen count as no day picked until the picker is confirmed.
        option = -1;
        Intent intent = getIntent();
        binding.ivReturn.setOnClickListener(v -> finish());
        // Each known text label maps to a tip line, and 排卵日 shows the 危险期 wording. Null or empty
        // text hides tvTishi, and any other text leaves it as laid out.
        if (intent.getStringExtra("text") == null) {
            binding.tvTishi.setVisibility(View.GONE);
        } else if (intent.getStringExtra("text").equals("姨妈期")) {
            binding.tvTishi.setText("今天是姨妈期哦！");
        } else if (intent.getStringExtra("text").equals("易孕期")) {
            binding.tvTishi.setText("今天是易孕期哦！");
        } else if (intent.getStringExtra("text").equals("排卵日")) {
            binding.tvTishi.setText("今天是危险期哦！");
        }
        // tvTime keeps the time extra unchanged; FirstThread matches it against dateList, and the
        // switch-on love record parses it.
        if (intent.getStringExtra("time") != null) {
            binding.tvTime.setText(intent.getStringExtra("time"));
        }
        if ("".equals(intent.getStringExtra("text"))) {
            binding.tvTishi.setVisibility(View.GONE);
        }
        //初始化日期
        date = TimeDateUtils.date2String(DateTimeUtil.get_s2c(intent.getStringExtra("time")).getTime(), "yyyy-MM-dd HH:mm:ss");
        LogUtil.e(date);

        // The flow label fills tvLl and ticks the checkboxes cumulatively: 流量少 ticks one, 流量正常 two
        // and 流量多 all three.
        if (intent.getStringExtra("jq") != null) {
            binding.tvLl.setText(intent.getStringExtra("jq"));
            if (intent.getStringExtra("jq").equals("流量少")) {
                binding.cbNo1.setChecked(true);
            } else if (intent.getStringExtra("jq").equals("流量正常")) {
                binding.cbNo1.setChecked(true);
                binding.cbNo2.setChecked(true);
            } else if (intent.getStringExtra("jq").equals("流量多")) {
                binding.cbNo1.setChecked(true);
                binding.cbNo2.setChecked(true);
                binding.cbNo3.setChecked(true);
            }
        }
        if (intent.getStringExtra("st") != null) {
            binding.tvAdd.setText(intent.getStringExtra("st"));
        }
        if (intent.getStringExtra("tt") != null) {
            // painLevel mirrors the checked radio; 不痛 keeps the default 0.
            if (intent.getStringExtra("tt").equals("不痛")) {
                binding.rb1.setChecked(true);
            } else if (intent.getStringExtra("tt").equals("有点痛")) {
                binding.rb2.setChecked(true);
                painLevel = 1;
            } else if (intent.getStringExtra("tt").equals("超级痛")) {
                binding.rb3.setChecked(true);
                painLevel = 2;
            } else if (intent.getStringExtra("tt").equals("痛死了")) {
                binding.rb4.setChecked(true);
                painLevel = 3;
            }
        }

        if (isEmpty(MainUtil.getInstance().getString("token"))) {
            uid = MainUtil.getInstance().getString("token_no");
        } else {
            uid = MainUtil.getInstance().getString("token");
        }
        // Builds dateList, gap and todayIndex off the UI thread. The tvAdd2 picker reads calendar,
        // gap and todayIndex, so it waits for this thread to finish.
        firstThread.start();

    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void loadData() {
        // The love-record section llOpen2 shows only while scOpen2 is on.
        binding.scOpen2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.scOpen2.isChecked()) {
                    binding.llOpen2.setVisibility(View.VISIBLE);
                } else {
                    binding.llOpen2.setVisibility(View.GONE);
                }
            }
        });

        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MonthlyxgActivity.this, SymptomActivity.class);
                // Request code 1 routes the chosen symptom list back through onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        binding.tvAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These lists become the picker's day, hour and method columns, and all three are
                // rebuilt on every click.
                List<String> options1Items = new ArrayList<>();
                List<String> options2Items = new ArrayList<>();
                List<String> options3Items = new ArrayList<>();

                // 24 hour labels, 0时 through 23时.
                for (int i = 0; i <= 23; i++) {
                    options2Items.add(i + "时");
                }
                // Waits for FirstThread to finish, so gap and todayIndex are set and calendar and
                // sdf are no longer in use on that thread.
                try {
                    firstThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // FirstThread leaves calendar past endDate. Restarting at startDate makes index i
                // here the same day as dateList.get(i).
                calendar.setTime(DateTimeUtil.get_s2c(startDate).getTime());
                // The labels drop the year, so a label such as 01月01日 appears once per year and
                // only the index tells those days apart.
                for (int i = 0; i < gap + 1; i++) {
                    options1Items.add(sdf.format(calendar.getTime()));
                    calendar.add(Calendar.DAY_OF_MONTH, 1);
                }
                LogUtil.e(options1Items.toString());
                options3Items.add("无措施");
                options3Items.add("避孕药");
                options3Items.add("避孕套");
                options3Items.add("体外排精");

                // onOptionsSelect only records the choice; the upload happens in the confirm
                // handler.
                pvOptions = new OptionsPickerBuilder(MonthlyxgActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // For example, positions 0, 9 and 2 give 01月01日9时避孕套.
                        selectedText = options1Items.get(options1) + options2Items.get(options2) + options3Items.get(options3);
                        hour = options2;
                        option = options1;
                        contraceptionMethod = options3;
                        LogUtil.e(selectedText);
                    }
                })
                        .setLayoutRes(R.layout.menstrual2_popup, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                                final TextView tvDefine = (TextView) v.findViewById(R.id.tv_define);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Cancel dismisses without touching option, so if no day
                                        // was confirmed earlier, tvComplete still treats the day
                                        // as unpicked.
                                        pvOptions.dismiss();

                                    }
                                });
                                tvDefine.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // returnData hands the wheel positions to onOptionsSelect,
                                        // which sets option, hour and contraceptionMethod.
                                        // upLoveRecord() reads those fields, so it has to run
                                        // after returnData.
                                        pvOptions.returnData();
                                        pvOptions.dismiss();
                                        upLoveRecord();

                                    }
                                });
                            }
                        }).setSelectOptions(todayIndex, 0, 1)
                        .setCyclic(false, false, false)
                        .setOutSideCancelable(false)
                        .setContentTextSize(20)
                        .setLineSpacingMultiplier(1.8f)
                        .build();
                pvOptions.setNPicker(options1Items, options2Items, options3Items);
                pvOptions.show();


            }
        });
        // The flow listeners map the highest ticked box to a label: one box gives 流量少, two give
        // 流量正常, three give 流量多 and none gives 流量没有. Unticking a higher box drops the label one
        // level.
        binding.cbNo1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.cbNo1.isChecked()) {
                    binding.tvLl.setText("流量少");
                } else {
                    binding.tvLl.setText("流量没有");
                }
            }
        });
        binding.cbNo2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.cbNo2.isChecked()) {
                    binding.tvLl.setText("流量正常");
                    // Ticking cbNo1 here fires its own listener, which writes 流量少, so the next
                    // line writes 流量正常 back.
                    if (!binding.cbNo1.isChecked()) {
                        binding.cbNo1.setChecked(true);
                        binding.tvLl.setText("流量正常");
                    }
                } else {
                    binding.tvLl.setText("流量少");
                }
            }
        });
        binding.cbNo3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (binding.cbNo3.isChecked()) {
                    binding.tvLl.setText("流量多");
                    // Ticking cbNo1 and cbNo2 here can fire their listeners, which write 流量少 and
                    // then 流量正常, so the next line puts 流量多 back last.
                    if (!binding.cbNo1.isChecked() || !binding.cbNo2.isChecked()) {
                        binding.cbNo1.setChecked(true);
                        binding.cbNo2.setChecked(true);
                        binding.tvLl.setText("流量多");
                    }
                } else {
                    binding.tvLl.setText("流量正常");
                }
            }
        });
        // Level 0 is set here when rb1 starts checked, and by its click listener.
        if (binding.rb1.isChecked()) {
            painLevel = 0;
            setData();
        }
        binding.rb1.setOnClickListener(v -> { painLevel = 0; setData(); });

            // Each radio sets its level and calls setData, which rebinds tvComplete.
            binding.rb2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    painLevel = 1;
                    setData();
                }
            });



            binding.rb3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    painLevel = 2;
                    setData();
                }
            });


            binding.rb4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    painLevel = 3;
                    setData();
                }
            });

            // Binds tvComplete even when no radio has been touched.
            setData();
        }


    @Override
    protected void setData() {
        // Each call replaces the tvComplete listener. The listener reads painLevel, tvLl and tvAdd
        // only when pressed, so the uploads carry the values on screen at that moment.
        LogUtil.e(painLevel + binding.tvLl.getText().toString());
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String st = binding.tvAdd.getText().toString();
                String ll = binding.tvLl.getText().toString();

                Intent intent = new Intent();
                // tt goes back as the numeric level 0 to 3, while the incoming tt extra is a label
                // string.
                intent.putExtra("tt", painLevel);
                intent.putExtra("jq", ll);
                intent.putExtra("st", st);
                // Runs only when the switch is on and no day was picked. It logs a love
                // record at tvTime's hour with method 1, the picker's default 避孕药.
                if (binding.scOpen2.isChecked() && option == -1) {
                    String dateText = binding.tvTime.getText().toString();
                    int hour1 = DateTimeUtil.getHour(dateText);
                    LogUtil.e(dateText + hour1 + "1");
                    upLoveRecord(dateText,hour1,1);
                }
                // These three send date, the normalized time extra, rather than tvTime or any
                // picked day. Each is enqueued on its own, and none waits for another.
                upTraffic(ll);
                upSymptoms(st);
                upPain();
                // The calls are only enqueued, so the result and finish come before any server
                // reply; the caller takes the edited values from the extras.
                setResult(RESULT_OK, intent);
                finish();

            }
        });

    }

    /**
     * method is a contraception index as in options3Items. The time is sent unpadded, e.g. 2022-03-05
     * 9:0:0.
     */
    private void upLoveRecord(String dateText, int hour1, int method) {
        // Only the date part of dateText is kept and hour1 replaces its time. For example, hour1
        // 14 on a day that parses to 2022-03-05 sends 2022-03-05 14:0:0.
        Calendar cal = DateTimeUtil.get_s2c(dateText);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(cal.getTime());
        String time = format + " " + hour1 + ":0:0";
        LogUtil.e(time);
        RetrofitUtil.getRequest().upLoveRecord(uid, time, method, 0)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            // Retrofit gives a null body for non-2xx responses. The
                            // NullPointerException catch covers that case and shows
                            // load_result_fail.
                            String jo = response.body().string();
                            LogUtil.e(jo);
                            Type type = new TypeToken<ResultEntity>() {
                            }.getType();
                            ResultEntity obj = GsonUtil.getInstance().fromJson(jo, type);
                            // Status 0 counts as success; in both branches the server's msg is
                            // shown as a toast.
                            if (obj.getStatus() == 0) {

                                LogUtil.e("上传成功");
                                showShortToast(obj.getMsg());
                            } else {
                                LogUtil.e(obj.getMsg());
                                showShortToast(obj.getMsg());
                            }
                        } catch (NullPointerException | JsonSyntaxException | IOException e) {
                            e.printStackTrace();
                            showShortToast(R.string.load_result_fail);
                        }
                    }


                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        showShortToast(R.string.load_result_fail);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Only request code 1 with RESULT_OK is handled; any other result, such as a cancelled
            // SymptomActivity, leaves tvAdd as it was.
            Bundle bundle = intent.getExtras();
            ArrayList<String> sym = bundle.getStringArrayList("Symptom");

            // ArrayList.toString gives [a, b] and the substring drops the brackets, so tvAdd shows
            // a, b; an empty list shows nothing.
            binding.tvAdd.setText(sym.toString().substring(1, sym.toString().length() - 1));
            setData();
            LogUtil.e(sym.toString());
        }
    }

    private void upTraffic(String ll) {
        // Sends the flow label for date. A reply is only logged, and only onFailure shows
        // load_result_fail.
        RetrofitUtil.getRequest().upTraffic(uid, date,ll)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String jo = response.body().string();
                            LogUtil.e(jo);
                            Type type = new TypeToken<ResultEntity>() {
                            }.getType();
                            ResultEntity obj = GsonUtil.getInstance().fromJson(jo, type);
                            if (obj.getStatus() == 0) {

                                LogUtil.e("上传成功");
                            } else {
                                LogUtil.e(obj.getMsg());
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

    private void upSymptoms(String st) {
        // Sends the tvAdd symptom text for date; replies are only logged.
        RetrofitUtil.getRequest().upSymptoms(uid, date,st)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String jo = response.body().string();
                            LogUtil.e(jo);
                            Type type = new TypeToken<ResultEntity>() {
                            }.getType();
                            ResultEntity obj = GsonUtil.getInstance().fromJson(jo, type);
                            if (obj.getStatus() == 0) {

                                LogUtil.e("上传成功");
                            } else {
                                LogUtil.e(obj.getMsg());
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

    private void upPain() {
        // Reads painLevel when called, which is after tvComplete was pressed.
        RetrofitUtil.getRequest().upPain(uid, date,painLevel)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String jo = response.body().string();
                            LogUtil.e(jo);
                            Type type = new TypeToken<ResultEntity>() {
                            }.getType();
                            ResultEntity obj = GsonUtil.getInstance().fromJson(jo, type);
                            if (obj.getStatus() == 0) {

                                LogUtil.e("上传成功");
                            } else {
                                LogUtil.e(obj.getMsg());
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

    private void upLoveRecord() {
        // The picked day goes to the love record alone; upTraffic, upSymptoms and upPain keep
        // sending the record's own date.
        String date = dateList.get(option);

        // option indexes dateList, so it must be a confirmed picker index. hour is the wheel index
        // used as is, so option 0 and hour 9 send 2022-01-01 9:0:0 when startDate parses to that
        // day.
        Calendar cal = DateTimeUtil.get_s2c(date);
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String format = sdf.format(cal.getTime());
        String time = format + " " + hour + ":0:0";
        LogUtil.e(time);
        RetrofitUtil.getRequest().upLoveRecord(uid, time, contraceptionMethod, 0)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String jo = response.body().string();
                            LogUtil.e(jo);
                            Type type = new TypeToken<ResultEntity>() {
                            }.getType();
                            ResultEntity obj = GsonUtil.getInstance().fromJson(jo, type);
                            // Unlike the tvComplete variant, a non-zero status or an unreadable
                            // reply shows nothing to the user.
                            if (obj.getStatus() == 0) {

                                LogUtil.e("上传成功");
                                showShortToast(obj.getMsg());
                            } else {
                                LogUtil.e(obj.getMsg());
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
     * A Thread can be started only once, so firstThread.start() must not run twice for one
     * activity instance.
     */
    class FirstThread extends Thread {
        @Override
        public void run() {
            // dateFormat uses the same pattern as startDate, so get_s2c can parse dateList entries
            // back in upLoveRecord().
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            long time1 = DateTimeUtil.get_s2c(endDate).getTime().getTime();//具体时间转换成毫秒数
            long time2 = DateTimeUtil.get_s2c(startDate).getTime().getTime();//具体时间转换成毫秒数
            // Integer division truncates, and 86,400,000 ms per day fits in an int.
            gap = (int) ((time1 - time2) / (1000 * 60 * 60 * 24));  //天数差
            calendar = Calendar.getInstance();
            calendar.setTime(DateTimeUtil.get_s2c(startDate).getTime());
            for (int i = 0; i < gap + 1; i++) {
                // Each step writes both lists from the same day, so data and dateList stay
                // index-aligned.
                data.add(sdf.format(calendar.getTime()));
                dateList.add(dateFormat.format(calendar.getTime()));
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
            todayIndex = 0;
            for (int i = 0; i <= dateList.size() - 1; i++) {
                // tvTime is read here on the worker thread. A day matches only when tvTime holds
                // the exact yyyy年MM月dd日 text, and the last match wins.
                if (dateList.get(i).equals(binding.tvTime.getText().toString())) {
                    todayIndex = i;
                }
            }
        }
    }
}
