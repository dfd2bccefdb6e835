/*
 * Screen that lists the current user's records and lets the user add one. loadData picks the user
 * id from stored tokens and fetches the records. The response is parsed with Gson, filtered to
 * that user and turned into TextEntity rows with a per-day count, and initView and setData hand
 * those rows to a new TestAdapter. The add button opens a three-column picker of day, hour and
 * step; confirming copies the picked indices into the option, hour and zt fields and uploads them,
 * and a successful upload fetches the list again. dateList and the picker's day column start on
 * the same day and have the same length, so a day index means the same day in both.
 */
package com.taldatra.shengliqi.love;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.ResultEntity;
import com.taldatra.shengliqi.TimeDateUtils;
import com.taldatra.shengliqi.databinding.LoverecordActivityBinding;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.DateTimeUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MainUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoveRecordActivity extends BaseActivity {
    LoverecordActivityBinding binding;

    private String uid;
    private String starttime;
    private String endtime;
    private OptionsPickerView pvOptions;
    /**
     * Index of the picked day in dateList, set by the picker before each upload.
     */
    private int option;
    /**
     * Hour of day picked in the picker's middle column, 0 to 23.
     */
    private int hour;
    private String step;
    private String time;
    /**
     * Index of the picked step, 0 to 3, in the order of the picker's step column; it is sent as is
     * in the upload.
     */
    private int zt;
    private String date;
    private String selectedText;
    /**
     * Position of today's date in dateList; it stays 0 when today falls outside the listed range.
     */
    private int todayIndex;
    /**
     * Every day from min to max inclusive, formatted with year, month and day; filled once in
     * initHeaderView.
     */
    private List<String> dateList;
    private LoveResultEntity resultData;

    /**
     * Rows shown in the list; cleared before each fetched result is turned into rows, and passed
     * to each new adapter.
     */
    private List<TextEntity> mData;


    public LoveRecordActivity() {
        dateList = new ArrayList<>();
        mData = new ArrayList<>();
    }


    @Override
    protected View getLayoutRes() {
        binding = LoverecordActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle pBundle) {
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy年MM月dd日");
        String max = "2080年01月01日";
        String min = "2022年01月01日";
        // number of days between min and max
        int maxDate = (int) (((DateTimeUtil.get_s2c(max)).getTime().getTime() - (DateTimeUtil.get_s2c(min)).getTime().getTime()) / (24 * 60 * 60 * 1000));
        Calendar cld = Calendar.getInstance();
        cld.setTime(DateTimeUtil.get_s2c(min).getTime());
        // Walks forward one day at a time from min; the loop runs maxDate + 1 times, so both min
        // and max are included.
        for (int i = 0; i < maxDate + 1; i++) {
            dateList.add(format1.format(cld.getTime()));
            cld.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Compares whole formatted strings with today's date in the same pattern; with no match,
        // todayIndex keeps its default 0.
        for (int i = 0; i <= dateList.size() - 1; i++) {
            if (dateList.get(i).equals(TimeDateUtils.getCurrentDateStr("yyyy年MM月dd日"))) {
                todayIndex = i;
            }
        }
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cld was left one day past max by the loop above; showPickerView resets it to min
                // before building its day column.
                showPickerView(sdf, cld, maxDate, min);

            }
        });
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recycleView.setLayoutManager(linearLayoutManager);
        setData();
    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void loadData() {
        // The token_no entry becomes the user id whenever the token entry is empty.
        if (isEmpty(MainUtil.getInstance().getString("token"))) {
            uid = MainUtil.getInstance().getString("token_no");
        } else {
            uid = MainUtil.getInstance().getString("token");
        }
        getLoveRecord();
    }

    @Override
    protected void setData() {
        LogUtil.e(resultData.toString());
        time = dateList.get(todayIndex);
        // A new adapter is built over mData on each call, so every refresh replaces the previous
        // adapter.
        TestAdapter testAdapter = new TestAdapter(this, R.layout.loverecord_text_item, mData);
        binding.recycleView.setAdapter(testAdapter);
    }

    private void getLoveRecord() {
        // The date format lets Gson turn each result's datetime string into a Date.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        RetrofitUtil.getRequest().getLoveRecord(uid, starttime, endtime).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // body() is null on an error response. The resulting NullPointerException is
                    // caught below, which shows data_fail.
                    String jsonStr = response.body().string();
                    LogUtil.e(jsonStr);
                    // The common status envelope is read first; a null return shows data_fail and
                    // stops.
                    ResultEntity resultEntity = parseResult(jsonStr);
                    if (resultEntity == null) {
                        showShortToast(R.string.data_fail);
                        return;
                    }
                    // Only a success result is parsed again as the full LoveResultEntity;
                    // otherwise the rows stay unchanged.
                    if (resultEntity.isSuccess()) {
                        Type type = new TypeToken<LoveResultEntity>() {
                        }.getType();
                        LoveResultEntity loveResultEntity = gson.fromJson(jsonStr, type);
                        if (loveResultEntity != null) {
                            LogUtil.e("获取成功" + loveResultEntity.toString());
                            // Old rows are cleared before rebuilding, so a refetch after an upload
                            // does not add duplicates.
                            mData.clear();
                            resultData = loveResultEntity;
                            resultData();
                        } else {
                            LogUtil.e("获取失败");
                        }
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                    showShortToast(R.string.data_fail);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure shows load_result_fail, which differs from the data_fail shown
                // for an unreadable response.
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * Keeps only results whose uid equals the current user id, maps zt to a step label and formats
     * the date and hour, then numbers the entries per day and rebuilds the list view. A null
     * results list, uid or zt throws NullPointerException, which the catch in getLoveRecord turns
     * into data_fail.
     */
    private void resultData() {

        for (int i = 0; i < resultData.getResults().size(); i++) {
            if (resultData.getResults().get(i).getUid().equals(uid)) {
                String zt = resultData.getResults().get(i).getZt();
                // zt values "0", "1" and "2" pick the first three step labels; any other value
                // picks the fourth.
                if (zt.equals("0")) {
                    step = "无措施";
                    Date dateTime = resultData.getResults().get(i).getDatetime();
                    String format = TimeDateUtils.date2String(dateTime, "yyyy年MM月dd日");
                    String dateTimeStr = TimeDateUtils.date2String(dateTime, "yyyy-MM-dd HH:mm:ss");
                    String currenthour = String.valueOf(DateTimeUtil.getHour(dateTimeStr));
                    // Each row starts as number 1 with its date visible; the pass below raises the
                    // number and hides the date for later rows on the same day.
                    mData.add(new TextEntity(format, currenthour, 1, step, true));

                } else if (zt.equals("1")) {
                    step = "避孕药";
                    Date dateTime = resultData.getResults().get(i).getDatetime();
                    String format = TimeDateUtils.date2String(dateTime, "yyyy年MM月dd日");
                    String dateTimeStr = TimeDateUtils.date2String(dateTime, "yyyy-MM-dd HH:mm:ss");
                    String currenthour = String.valueOf(DateTimeUtil.getHour(dateTimeStr));
                    mData.add(new TextEntity(format, currenthour, 1, step, true));

                } else if (zt.equals("2")) {
                    step = "避孕套";
                    Date dateTime = resultData.getResults().get(i).getDatetime();
                    String format = TimeDateUtils.date2String(dateTime, "yyyy年MM月dd日");
                    String dateTimeStr = TimeDateUtils.date2String(dateTime, "yyyy-MM-dd HH:mm:ss");
                    String currenthour = String.valueOf(DateTimeUtil.getHour(dateTimeStr));
                    mData.add(new TextEntity(format, currenthour, 1, step, true));

                } else {
                    step = "体外排精";
                    Date dateTime = resultData.getResults().get(i).getDatetime();
                    String format = TimeDateUtils.date2String(dateTime, "yyyy年MM月dd日");
                    String dateTimeStr = TimeDateUtils.date2String(dateTime, "yyyy-MM-dd HH:mm:ss");
                    String currenthour = String.valueOf(DateTimeUtil.getHour(dateTimeStr));
                    mData.add(new TextEntity(format, currenthour, 1, step, true));

                }

            }


        }
        LogUtil.e(mData.toString());
        ArrayList<TextEntity> textBeans = new ArrayList<>();
        // later entries of the same day are numbered on and hide the date
        for (int i = 0; i < mData.size(); i++) {
            String time = mData.get(i).getDatetime();

            // Example: three rows on one day at positions 0, 1 and 2. Pass i=0 raises rows 1 and 2
            // to 2, and pass i=1 raises row 2 to 3, giving 1, 2, 3 with only row 0 showing its
            // date. Rows match by date string across the whole list, so same-day rows need not be
            // adjacent.
            for (int j = mData.size() - 1; j > i; j--) {

                if (mData.get(j).getDatetime().equals(time)) {
                    mData.get(j).setText(false);

                    mData.get(j).setNumber(mData.get(j).getNumber() + 1);
                }

            }

            LogUtil.e(textBeans.toString());
        }
        LogUtil.e(textBeans.toString() + mData.toString());
        // initView sets the layout manager and, through setData, installs a new adapter over the
        // rebuilt mData.
        initView();
    }

    private void upLoveRecord() {
        // option is the picker's day index, which equals the dateList index; dateList also holds
        // the year that the picker's day labels leave out.
        date = dateList.get(option);
        Calendar calendar = DateTimeUtil.get_s2c(date);
        Date time = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = format.format(time);
        // The hour and zero minutes and seconds are appended without padding, so hour 7 gives a
        // time part of 7:0:0.
        String newdateStr = dateStr + " " + hour + ":0" + ":0";
        LogUtil.e(newdateStr);
        // The last argument is 0 here, while TestAdapter sends 1 for a row it then removes.
        RetrofitUtil.getRequest().upLoveRecord(uid, newdateStr, zt, 0).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(result, type);
                    // Status 0 counts as success: the server message is shown and the list is
                    // fetched again so the new record appears.
                    if (resultEntity.getStatus() == 0) {
                        LogUtil.e("上传成功");
                        showShortToast(resultEntity.getMsg());
                        getLoveRecord();
                    } else {
                        LogUtil.e(resultEntity.getMsg());
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    // Read or parse failures here are only logged; no toast is shown, unlike in
                    // the fetch path.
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
     * Column 1 holds the day labels, column 2 the hours 0 to 23 inclusive (24 entries), and column
     * 3 the four step labels.
     */
    private void showPickerView(SimpleDateFormat sdf, Calendar cld, int maxDate, String min) {
        List<String> options1Items = new ArrayList<>();
        List<String> options2Items = new ArrayList<>();
        List<String> options3Items = new ArrayList<>();

        for (int i = 0; i < 24; i++) {
            options2Items.add(i + "时");
        }
        // cld is shared with initHeaderView and may already be advanced, so it is reset to min
        // before each build; the day column then matches dateList index for index.
        cld.setTime(DateTimeUtil.get_s2c(min).getTime());
        for (int i = 0; i < (maxDate + 1); i++) {
            options1Items.add(sdf.format(cld.getTime()));
            cld.add(Calendar.DAY_OF_MONTH, 1);
        }

        options3Items.add("无措施");
        options3Items.add("避孕药");
        options3Items.add("避孕套");
        options3Items.add("体外排精");

        // The listener stores the picked indices; it runs when the confirm button below calls
        // returnData.
        pvOptions = new OptionsPickerBuilder(LoveRecordActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectedText = options1Items.get(options1)
                        + options2Items.get(options2)
                        + options3Items.get(options3);
                hour = options2;

                step = options3Items.get(options3);
                option = options1;
                zt = options3;
                LogUtil.e(selectedText + time + hour + step);

            }
        }).setLayoutRes(R.layout.menstrual2_popup, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvDefine = (TextView) v.findViewById(R.id.tv_define);

                //取消按钮
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvOptions.dismiss();
                    }
                });
                //确定按钮点击事件
                tvDefine.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // returnData must run before upLoveRecord so that option, hour and zt hold
                        // the current pick and not the previous one.
                        pvOptions.returnData();
                        pvOptions.dismiss();
                        upLoveRecord();
                    }
                });
            }
        }).setSelectOptions(todayIndex, 0, 1).setCyclic(false, false, false).setOutSideCancelable(false)
                .setContentTextSize(20).setLineSpacingMultiplier((float) 1.8).build();

        // setNPicker gives the three columns independent lists, so no choice narrows the others.
        pvOptions.setNPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }


}
