/*
 * Lets the user record one day's period details (flow, pain, symptoms and an optional love record
 * of day, hour and contraceptive measure), uploads them through Retrofit, and returns the texts to
 * the caller. initHeaderView reads the passed "time" and "text" extras, picks the user id from
 * stored tokens and starts a background pass that builds the picker's day list. loadData wires the
 * toggle, checkbox, radio button and picker listeners. The flow choice lives in tvLl's text, the
 * pain choice in painText, and symptoms come back from SymptomActivity into tvAdd's text; the
 * complete button reads all three when clicked. Confirming the picker uploads a love record at
 * once, while complete sends flow, symptom and pain, adds a love record from tvTime only when the
 * toggle is on and nothing was confirmed, then finishes.
 */
package com.taldatra.shengliqi.monthly;

import android.app.Activity;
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
import com.taldatra.shengliqi.databinding.MonthlyinformationActivityBinding;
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

//月经信息
public class MonthlyInformationActivity extends BaseActivity  {
    /**
     * Created in getLayoutRes; the other methods and FirstThread reach every view through it.
     */
    MonthlyinformationActivityBinding binding;
    /**
     * Shared by FirstThread and the picker click: FirstThread creates it and walks it forward day
     * by day, and the picker later resets and reuses it. It is null until FirstThread has run.
     */
    private Calendar dateCalendar;


    @Override
    protected View getLayoutRes() {
        binding=MonthlyinformationActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {



    }

    @Override
    protected void loadData() {
        // The checked state of this switch also decides, in the complete listener, whether a love
        // record is built from tvTime.
        binding.scOpen2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(binding.scOpen2.isChecked()){
                    binding.llOpen2.setVisibility(View.VISIBLE);
                }else {
                    binding.llOpen2.setVisibility(View.GONE);
                }
            }
        });

        /**
         * 点击事件
         * */
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MonthlyInformationActivity.this, SymptomActivity.class);
                // Request code 1 is the one onActivityResult matches to read the returned
                // "Symptom" list.
                startActivityForResult(intent, 1);
            }
        });

        /**
         * 生孩子点击
         * */
        binding.tvAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three lists are the picker's columns: day labels, hours and measures. They
                // are rebuilt on every click, and a new picker replaces optionsPicker each time.
                List<String> options1Items = new ArrayList<>();
                List<String> options2Items = new ArrayList<>();
                List<String> options3Items = new ArrayList<>();
                // 24 entries, 0 through 23. The picked position is used directly as the hour in
                // the upload.
                for (int h = 0; h <= 23; h++){
                    options2Items.add(h + "时");
                }
                // Waits for FirstThread to finish, so dayGap and initialDateIndex are set and
                // dateCalendar and displayFormat are no longer in use on that thread.
                try {
                    firstThread.join();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The shared calendar was left past endDate by FirstThread, so it is reset to
                // startDate. The labels are then rebuilt in dateList order.
                dateCalendar.setTime(DateTimeUtil.get_s2c(startDate).getTime());
                // Builds dayGap+1 labels in dateList's order, so picker date position i names the
                // same day as dateList index i, which upLoveRecord() relies on.
                for (int x = 0; x < dayGap+1; x++) {
                    options1Items.add(displayFormat.format(dateCalendar.getTime()));
                    // 加一天
                    dateCalendar.add(Calendar.DATE, 1);
                }
                LogUtil.e(options1Items.toString());
                    // A measure's position, 0 to 3, is what gets uploaded. The picker opens on
                    // position 1, and complete's fallback upload also sends 1.
                    options3Items.add("无措施");
                    options3Items.add("避孕药");
                    options3Items.add("避孕套");
                    options3Items.add("体外排精");
                // 设置联动时间
                optionsPicker = new OptionsPickerBuilder(MonthlyInformationActivity.this, new OnOptionsSelectListener() {
                    //返回的分别是三个级别的选中位置
                    @Override
                    public void onOptionsSelect(int date, int hour, int measure, View v) {
                        // Example: date 3, hour 9, measure 2 gives "01月04日9时避孕套" with the default
                        // start date, and later sends hour 9 and measure 2.
                        selectedSummary = options1Items.get(date) + options2Items.get(hour) + options3Items.get(measure);
                        selectedHour = hour;
                        selectedDateIndex = date;
                        measureIndex = measure;
                        LogUtil.e(painText);
                }})
                        .setLayoutRes(R.layout.menstrual2_popup, new CustomListener() {
                            @Override
                            public void customLayout(View v) {
                                final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                                final TextView tvConfirm = (TextView) v.findViewById(R.id.tv_define);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                            // Cancel only closes the dialog; the selected fields
                                            // keep their earlier values, so selectedDateIndex
                                            // stays -1 if nothing was ever confirmed.
                                            optionsPicker.dismiss();
                                    }
                                });
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                            // returnData makes the picker pass its current
                                            // positions to onOptionsSelect, so the selected fields
                                            // are set before upLoveRecord() reads them. Calling
                                            // upLoveRecord() first would index dateList with -1 or
                                            // with stale values.
                                            optionsPicker.returnData();
                                            optionsPicker.dismiss();
                                            // Only the love record takes the picked day. Traffic,
                                            // symptom and pain uploads keep the record's own date.
                                            upLoveRecord();
                                    }
                                });
                            }
                        })
                        .setSelectOptions(initialDateIndex, 0,1)
                        .setCyclic(false, false, false)
                        .setOutSideCancelable(false)
                        .setContentTextSize(20)
                        .setLineSpacingMultiplier(1.8f)
                        .build();
                // setNPicker sets the three columns independently, so the hour and measure choices
                // do not depend on the chosen day.
                optionsPicker.setNPicker(options1Items, options2Items, options3Items);
                optionsPicker.show();
            }
        });

        /**
         * 是否有月经
         * */
        binding.cbNo1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The three boxes act as a ladder: cbNo1 alone reads as light flow, cbNo2 as
                // normal, cbNo3 as heavy, and no box as none.
                if (binding.cbNo1.isChecked()) {
                    binding.tvLl.setText("流量少");
                } else {

                    binding.tvLl.setText("流量没有");

                }
            }
        });
        binding.cbNo2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (binding.cbNo2.isChecked()) {
                    binding.tvLl.setText("流量正常");
                    // setChecked fires a listener only when the state changes, hence this guard.
                    if (!binding.cbNo1.isChecked()) {
                        binding.cbNo1.setChecked(true);
                        // Written again because setChecked(true) just ran cbNo1's listener, which
                        // set "流量少".
                        binding.tvLl.setText("流量正常");
                    }
                } else {
                    binding.tvLl.setText("流量少");

                }
            }
        });
        binding.cbNo3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (binding.cbNo3.isChecked()) {
                    binding.tvLl.setText("流量多");
                    // Checking cbNo3 forces both lower boxes on. Example with both off: cbNo1's
                    // listener writes "流量少", then cbNo2's writes "流量正常", and the heavy text is
                    // restored afterwards.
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
        /**
         * 痛经
         * */
        if (binding.rb1.isChecked()) {
            painText="不痛";
            setData();
        }
        // Each button stores a label that upPain() maps to a level: 不痛 0, 有点痛 1, 超级痛 2, 痛死了 3. Of
        // the four, only rb1's checked state is read at load time.
        binding.rb1.setOnClickListener(view -> { painText="不痛"; setData(); });
        binding.rb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                painText="有点痛";
                setData();
            }
        });
        binding.rb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                painText="超级痛";
                setData();
            }
        });
        binding.rb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                painText="痛死了";
                setData();
            }
        });
        // setData only logs and re-registers the complete listener, which reads painText when
        // clicked, so repeated calls change no stored choice.
        setData();
    }

    @Override
    protected void onViewClicked() {

    }
    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        // -1 means no picker choice has been confirmed; the complete listener tests for this
        // value.
        selectedDateIndex=-1;
        Intent intent = getIntent();
        binding.ivReturn.setOnClickListener(view -> finish());
        // For any other non-empty "text" value, the tip keeps its layout text and stays visible.
        if (intent.getStringExtra("text") == null) {
            binding.tvTishi.setVisibility(View.GONE);
        } else if (intent.getStringExtra("text").equals("姨妈期")) {
            binding.tvTishi.setText("今天是姨妈期哦！");
        } else if (intent.getStringExtra("text").equals("易孕期")) {
            binding.tvTishi.setText("今天是易孕期哦！");

        } else if (intent.getStringExtra("text").equals("排卵日")) {
            binding.tvTishi.setText("今天是危险期哦！");

        }
        if (intent.getStringExtra("time") != null) {
            binding.tvTime.setText(intent.getStringExtra("time"));
        }
            // Catches the empty string, which matches none of the branches above; "".equals(...)
            // also copes with a missing extra.
            if ("".equals(intent.getStringExtra("text"))) {
                binding.tvTishi.setVisibility(View.GONE);

            }


        // The field date holds the passed day as "yyyy-MM-dd HH:mm:ss"; the traffic, symptom and
        // pain uploads send this value.
        date=TimeDateUtils.date2String(DateTimeUtil.get_s2c(intent.getStringExtra("time")).getTime(),
                "yyyy-MM-dd HH:mm:ss");
        LogUtil.e(date);
        // The login token is preferred; token_no is used only when token is empty.
        if (isEmpty(MainUtil.getInstance().getString("token"))) {
            uid=MainUtil.getInstance().getString("token_no");
        } else {
            uid=MainUtil.getInstance().getString("token");
        }
        // Fills dateList, displayDates, dateCalendar and initialDateIndex off the main thread. The
        // date picker waits for this run to finish before it reads them. tvTime is set above first
        // so the match inside sees the passed time.
        firstThread.start();
    }
    /**
     * Both bounds are in dateList's yyyy年MM月dd日 form, and both ends are included in the picker.
     */
    private String startDate = "2022年01月01日";
    private String endDate = "2080年01月01日";
    /**
     * Whole days from startDate to endDate, truncated. If get_s2c gives both dates the same time
     * of day, the default bounds give 21184, so 21185 list entries.
     */
    private int dayGap;
    /**
     * Filled by FirstThread with one string per day; a confirmed picker position indexes it to get
     * the love record's day.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * Started once, in initHeaderView; a Thread can be started only once, and join() on a finished
     * thread returns at once, so later picker opens do not wait.
     */
    private final FirstThread firstThread = new FirstThread();
    private String uid;
    private String date;
    /**
     * Set by upPain(); it keeps its previous value (0 at first) when painText matches none of the
     * four labels.
     */
    private int painLevel;
    private String painText;
    /**
     * Positions saved by onOptionsSelect: measure 0 to 3, hour 0 to 23, and the day as an index
     * into dateList.
     */
    private int measureIndex;
    private int selectedHour;
    private int selectedDateIndex;
    private SimpleDateFormat displayFormat = new SimpleDateFormat("MM月dd日");
    /**
     * Filled by FirstThread in the picker's label form; the picker builds its own list instead of
     * reading this one.
     */
    private List<String> displayDates = new ArrayList<>();
    private OptionsPickerView optionsPicker;
    /**
     * Day label, hour label and measure name of the last confirmed choice, joined.
     */
    private String selectedSummary;
    /**
     * Index of the dateList entry equal to tvTime's text, or 0 when none matches; the picker opens
     * on this day.
     */
    private int initialDateIndex;
    @Override
    protected void setData() {
        LogUtil.e(painText+binding.tvLl.getText().toString());
        // Each call replaces the listener, and its values are read at click time, not when setData
        // runs.
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After onActivityResult, tvAdd holds the comma-joined symptom list; tvLl holds
                // the flow label set by the checkboxes.
                String symptomText = binding.tvAdd.getText().toString();
                String flowText = binding.tvLl.getText().toString();
                Intent intent = new Intent();
                intent.putExtra("tt", painText);
                intent.putExtra("jq", flowText);
                intent.putExtra("st", symptomText);
                // selectedDateIndex starts at -1 and changes only when a picker choice is
                // confirmed. This upload uses tvTime's hour and measure 1.
                if (binding.scOpen2.isChecked() && selectedDateIndex==-1) {
                    String timeText = binding.tvTime.getText().toString();
                    int hour = DateTimeUtil.getHour(timeText);
                    LogUtil.e(timeText+hour+"1");
                    upLoveRecord(timeText,hour,1);
                }
                // These three are sent whether or not a love record is, and report only through
                // logs, plus a toast on network failure.
                upTraffic(flowText);
                upSymptoms(symptomText);
                upPain();
                // Extras: tt pain text, jq flow text, st symptom text. The
                // uploads are only enqueued, so their callbacks may run after finish().
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    /**
     * Fallback love record for the complete button; the parameter date (tvTime's text) shadows the
     * field. The hour is not zero-padded: if the day parses as 5 March 2024 and hour is 8,
     * donatedon is "2024-03-05 8:0:0".
     */
    private void upLoveRecord(String date,int hour,int myMeasure) {

        Calendar calendar = DateTimeUtil.get_s2c(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String donatedon = sdf.format(calendar.getTime())+" "+hour+":0:0";
        LogUtil.e(donatedon);
        RetrofitUtil.getRequest().upLoveRecord(uid,donatedon, myMeasure,0).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx response Retrofit's body() is null, so this throws a
                    // NullPointerException that the catch absorbs. In the parsed ResultEntity,
                    // status 0 counts as success.
                    String string = response.body().string();
                    LogUtil.e(string);
                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(string, type);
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
     * 工具
     * */
 class FirstThread extends Thread {
        /**
         * Runs once, off the main thread. It fills displayDates and dateList a day at a time, then
         * scans every entry, so the last one equal to tvTime's text becomes initialDateIndex.
         */
        public void run() {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            // Millisecond difference divided by the length of one day, then cast to int.
            dayGap =(int)((DateTimeUtil.get_s2c(endDate).getTime().getTime() - DateTimeUtil.get_s2c(startDate).getTime().getTime())/(24*60*60*1000));

            dateCalendar = Calendar.getInstance();
            // 设置起始时间
            dateCalendar.setTime(DateTimeUtil.get_s2c(startDate).getTime());
            for (int x = 0; x < dayGap+1; x++) {
                displayDates.add(displayFormat.format(dateCalendar.getTime()));
                dateList.add(dateFormat.format(dateCalendar.getTime()));
                // 加一天
                dateCalendar.add(Calendar.DATE, 1);
            }
            initialDateIndex = 0;
            for (int index = 0; index <= dateList.size() - 1; index++) {
                if (dateList.get(index).equals(binding.tvTime.getText().toString())) {
                    initialDateIndex = index;
                }
            }
        }
    }
    /**
     * 上传流量
     * */
    private void upTraffic(String text) {

        // Sends the flow label text itself rather than a level; unlike the love uploads, success
        // here shows no toast.
        RetrofitUtil.getRequest().upTraffic(uid,date,text).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtil.e(string);
                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(string, type);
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
     * 上传症状
     * */
    private void upSymptoms(String text) {

        // Sends tvAdd's text exactly as shown.
        RetrofitUtil.getRequest().upSymptoms(uid,date,text).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtil.e(string);

                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(string, type);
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
     * 上传疼痛
     * */
    private void upPain() {
        // Example: "超级痛" sends level 2.
        if (painText.equals("不痛")){
            painLevel=0;
        }else if (painText.equals("有点痛")){
            painLevel=1;
        }else if (painText.equals("超级痛")){
            painLevel=2;
        }else if (painText.equals("痛死了")){
            painLevel=3;
        }
        RetrofitUtil.getRequest().upPain(uid,date,painLevel).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtil.e(string);
                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(string, type);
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
     * 添加同房
     * */
    private void upLoveRecord() {
        // Looks up the day at the confirmed picker position. Example: position 0 with the default
        // bounds is "2022年01月01日", sent as "2022-01-01 9:0:0" for hour 9 if get_s2c parses it as
        // that day.
        String date = dateList.get(selectedDateIndex);
        Calendar calendar = DateTimeUtil.get_s2c(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String donatedon = sdf.format(calendar.getTime())+" "+selectedHour+":0:0";
        LogUtil.e(donatedon);
        // Sends measureIndex, the picker's measure position; both love uploads pass 0 as the last
        // argument.
        RetrofitUtil.getRequest().upLoveRecord(uid,donatedon, measureIndex,0).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String string = response.body().string();
                    LogUtil.e(string);
                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(string, type);
                    if (resultEntity.getStatus() == 0) {
                        LogUtil.e("上传成功");
                        showShortToast(resultEntity.getMsg());
                    } else {
                        // Unlike the fallback version, a non-zero status here is only logged, with
                        // no toast.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1, from the symptom button, is handled; other codes and cancelled
        // results change nothing.
        if (resultCode == Activity.RESULT_OK) {
            List<String> list;
            switch (requestCode) {
                case 1:
                    list  = data.getExtras().getStringArrayList("Symptom");
                    // list.toString() gives "[a, b]"; the substring drops the brackets, so tvAdd
                    // shows "a, b", and an empty list leaves an empty string.
                    binding.tvAdd.setText((list.toString().substring(1, list.toString().length() -1)));
                    setData();
                    LogUtil.e(list.toString());
                    break;
            }
        }
    }

}
