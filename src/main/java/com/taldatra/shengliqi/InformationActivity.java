/*
 * Lets the user set period length, cycle length and the latest period start, and uploads these
 * settings along with a list of predicted start and end dates. On start it loads the stored
 * records into mData through getMenstrual. Its callback then calls getDate, which loads the stored
 * length and cycle into length2 and cycle2. Only after both does initView fill the labels and the
 * time3 base date. Picking a start date uploads the records plus that date and reloads them.
 * Pressing Complete sends a changed length or cycle through update, whose success rebuilds the
 * predictions in upMenstrual(int, int).
 */
package com.taldatra.shengliqi;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.databinding.InformationAtivityBinding;
import com.taldatra.shengliqi.home.HomeDateEntity;
import com.taldatra.shengliqi.home.HomeGetMenstrualEntity;
import com.taldatra.shengliqi.home.HomeMenstrualEntity;
import com.taldatra.shengliqi.home.TestEntity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.DateTimeUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.MobileInfoUtil;
import com.taldatra.shengliqi.util.ToastUtil;

import java.io.IOException;
import java.lang.reflect.Type;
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

public class InformationActivity  extends BaseActivity {
   /**
    * View binding inflated in getLayoutRes; every label and button on the screen is reached
    * through it.
    */
   InformationAtivityBinding binding;
    /**
     * Rebuilt on each tap of tvTime; kept as a field so the custom layout's buttons can read and
     * dismiss the picker that contains them.
     */
    private TimePickerView pvTime;
    private InformationPopup informationPopup;
    private Information2Popup information2Popup;
    /**
     * Period length in days from the wheel; 0 until its 确定 is pressed.
     */
    private int length;
    /**
     * Chosen start date as MM月dd日, shown on tvTime.
     */
    private String time;
    /**
     * Same chosen date as yyyy年MM月dd日, the form upMenstrual(String, int) parses.
     */
    private String time2;
    /**
     * Base start date for predictions, set by initView from the loaded records; null until
     * initView finds a qualifying record.
     */
    private String time3;
    /**
     * Predicted months built by upMenstrual(int, int); cleared at the start of each run so
     * repeated saves do not pile up.
     */
    private List<TestEntity> entities = new ArrayList<>();
    /**
     * Cycle length in days from the second wheel; 0 until its 确定 is pressed.
     */
    private int cycle;
    /**
     * 存储日历数据
     */
    private List<HomeGetMenstrualEntity> mData = new ArrayList<>();
    /**
     * Account key sent with every request: the token, or token_no when the token is empty.
     */
    private String uid;
    /**
     * Stored period and cycle lengths as strings from getDate; null until that call succeeds,
     * which the Complete listener checks before parsing them.
     */
    private String length2;
    private String cycle2;
    /**
     * Month label that groups each predicted entity.
     */
    private SimpleDateFormat sym = new SimpleDateFormat("yyyy年MM月");
    @Override
    protected View getLayoutRes() {
        binding = InformationAtivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle mBundle) {

        // Falls back to the token_no value when no token is stored, so requests still carry an
        // account key.
        if (isEmpty(MainUtil.getInstance().getString("token"))) {
            uid = MainUtil.getInstance().getString("token_no");
        } else {
            uid = MainUtil.getInstance().getString("token");
        }


        // Wheel values 1 to 100; index i holds i + 1, which getDate relies on when it positions
        // the wheels at value - 1.
        final List<Integer> mOptionsItems = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            mOptionsItems.add(i);
        }

        // Separate list for the cycle wheel, with the same 1 to 100 range.
        final List<Integer> options2Items = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            options2Items.add(i);
        }
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Both popups are created once and reused; their buttons are wired below.
        informationPopup = new InformationPopup(this);
        information2Popup = new Information2Popup(this);

        binding.tvLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is set on every open; non-cyclic, so the wheel stops at 1 and at 100
                // instead of wrapping.
                informationPopup.binding.wv.setCyclic(false);
                informationPopup.binding.wv.setAdapter(new ArrayWheelAdapter(mOptionsItems));
                informationPopup.showPopupWindow();
            }
        });


        informationPopup.binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                informationPopup.dismiss();
            }
        });
        informationPopup.binding.tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel's value is taken here only, so 取消 leaves length as it was.
                length = mOptionsItems.get(informationPopup.binding.wv.getCurrentItem());
                setData();
                binding.tvLength.setText(length + "天");
                informationPopup.dismiss();
            }
        });

        binding.tvCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                information2Popup.binding.wv.setCyclic(false);
                information2Popup.binding.wv.setAdapter(new ArrayWheelAdapter(options2Items));
                information2Popup.showPopupWindow();
            }
        });


        information2Popup.binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                information2Popup.dismiss();
            }
        });
        information2Popup.binding.tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As with the length wheel, only 确定 stores the pick, so 取消 leaves cycle as it was.
                cycle = options2Items.get(information2Popup.binding.wv.getCurrentItem());
                setData();
                binding.tvCycle.setText(cycle + "天");

                information2Popup.dismiss();
            }
        });


        binding.tvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A fresh picker is built on every tap, with this screen's own button layout.
                pvTime = new TimePickerBuilder(InformationActivity.this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // Runs when returnData is called from 确定 below, not while the wheels
                        // scroll; fills the label form and the upload form of the same date.
                        time = getTime(date);
                        time2 = TimeDateUtils.date2String(date, "yyyy年MM月dd日");
                        LogUtil.e(time2+time);
                    }
                })
                        .setLayoutRes(R.layout.information3_popup, new CustomListener() {
                            @Override
                            public void customLayout(View v) {

                                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                                TextView tvDefine = v.findViewById(R.id.tv_define);
                                tvCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvTime.dismiss();
                                    }
                                });
                                tvDefine.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // returnData hands the wheel date to onTimeSelect, which
                                        // fills time and time2 before the next lines read them;
                                        // swapping these steps would show and upload the previous
                                        // pick.
                                        pvTime.returnData();
                                        pvTime.dismiss();
                                        binding.tvTime.setText(time);
                                        // Uploads the records with this date added as a start (zt
                                        // 0); on success the records are reloaded.
                                        upMenstrual(time2,0);

                                    }
                                });

                            }
                        })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .build();
                pvTime.show();
            }
        });


    if(isEmpty(MainUtil.getInstance().getString("token")))
    {
        uid= MainUtil.getInstance().getString("token_no");
    }else {
        uid= MainUtil.getInstance().getString("token");
    }
        // Loads records first; getDate and initView follow from its callback, so the labels fill
        // only after both requests succeed.
        getMenstrual();


    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void initView() {

        // Both server strings must be present, otherwise the labels keep their layout text.
        if (cycle2 != null&&length2 != null) {
            // A value already picked on the wheel stays on its label when the records reload.
            binding.tvLength.setText((length != 0 ? String.valueOf(length) : length2) + "天");
            binding.tvCycle.setText((cycle != 0 ? String.valueOf(cycle) : cycle2) + "天");
        }
        if(mData==null)
        {
            // With no record list there is no start date to show.
            binding.tvTime.setText("");
        }else {
            // Keeps the last zt "0" record in list order that passes the same date check against
            // today that upMenstrual uses; if none passes, time3 and tvTime are left unchanged.
            for (int i = 0; i <= mData.size() - 1; i++) {
                if (mData.get(i).getZt().equals("0") && DateTimeUtil.compareTwoTime(TimeDateUtils.date2String(mData.get(i).getTime(), "yyyy年MM月dd日"), DateTimeUtil.getCurrentTime_ymd())) {
                    time3 = TimeDateUtils.date2String(mData.get(i).getTime(), "yyyy年MM月dd日");
                    binding.tvTime.setText(TimeDateUtils.date2String(mData.get(i).getTime(), "MM月dd日"));
                }
            }
        }
        // Registers the Complete listener again with the fresh state.
        setData();
    }

    @Override
    protected void setData() {
        LogUtil.e(cycle + length + "");
        binding.tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A changed cycle is sent with the changed or the server's period length, a changed
                // length with the server's cycle; if the load failed and that value is still null,
                // nothing is sent and the screen stays open.
                if(cycle !=0 && length == 0 && length2 == null || length != 0 && cycle == 0 && cycle2 == null)
                {
                    showShortToast(R.string.load_result_fail);
                    return;
                }
                // When both values changed only this call runs, because the next branch needs
                // cycle == 0; e.g. length 0, cycle 30 and length2 "5" give update(5, 30).
                if(cycle !=0)
                {
                    update(length != 0 ? length : Integer.parseInt(length2),cycle);
                }

                // Only a changed length goes out with the server's cycle.
                if(length  !=0 && cycle == 0)
                {
                    update(length,Integer.parseInt(cycle2));
                }

                // The screen closes without waiting for the enqueued requests; if neither value
                // changed, nothing is sent at all.
                finish();




            }
        });


    }
    /**
     * Formats a picked date as MM月dd日 for the label, logging its epoch millis first.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        return format.format(date);
    }

    /**
     * Saves period length and cycle on the server, then on success rebuilds and uploads the
     * predictions with the same two numbers. Without a stored device_id it asks MobileInfoUtil for
     * one and sends nothing, so Complete must be pressed again.
     */
    private void update(int length,int cycle)
    {

        if(  MainUtil.getInstance().getString("device_id")==null)
        {
            ToastUtil.showShortToast("获取设备号失败，请稍候重试");
            MobileInfoUtil.getDeviceId();
            return;
        }

        RetrofitUtil.getRequest().update("update",uid,length,cycle)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String json = null;
                        try {
                            json = response.body().string();
                            LogUtil.e(json);
                            Type type = new TypeToken<ResultEntity>() {
                            }.getType();

                            ResultEntity resultEntity = GsonUtil.getInstance().fromJson(json, type);
                            // Status 0 means the save was accepted; only then are the predictions
                            // rebuilt.
                            if (resultEntity.getStatus()==(0)) {
                                LogUtil.e("上传成功");
                                // length becomes zq and cycle becomes pl in the prediction
                                // routine.
                                upMenstrual(length,cycle);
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
     * Rebuilds predicted start and end dates from time3 and uploads them with the kept records; zq
     * is the period length and pl the cycle length, in days. Needs time3 set and pl above 0, since
     * pl divides the day gap.
     */
    private void upMenstrual(int zq,int pl) {
        entities.clear();
        // Walks backwards so removals do not shift unvisited indices.
        // Entries after today (earlier predictions) are dropped.
        for(int i=mData.size()-1;i>=0;i--)
        {
            if(!DateTimeUtil.compareTwoTime(TimeDateUtils.date2String(mData.get(i).getTime(), "yyyy年MM月dd日"),DateTimeUtil.getCurrentTime_ymd())) {

                // mData itself shrinks, so later uploads from this screen also lack these entries
                // until getMenstrual reloads them.
                mData.remove(i);
            }
        }
            List<HomeMenstrualEntity> list = new ArrayList<>();
            // Date format of every uploaded entry.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // One prediction per month left in the year, and at least enough cycles to reach past
        // today: a time3 in September gives 3, one in December gives one.
        int month=Math.max(12-DateTimeUtil.getMonth(time3), DateTimeUtil.getGapCount(TimeDateUtils.date2String(DateTimeUtil.get_s2c(time3).getTime(), "yyyy-MM-dd HH:mm:ss"), DateTimeUtil.getCurrentTime())/pl+1);

            // Each pass starts from a fresh calendar of time3, and the start offset passed is i *
            // pl days: with pl 28, passes 1 and 2 pass 28 and 56.
            for (int i = 1; i <= month; i++) {
                List<TestEntity.Rdata> data = new ArrayList<>();
                Calendar c = DateTimeUtil.get_s2c(time3);
                String day = DateTimeUtil.getDayByDate(c, Calendar.DAY_OF_MONTH, i * pl);
                // The end passes offset zq - 1 on the same calendar c; a 5-day period passes 4.
                String day2 = DateTimeUtil.getDayByDate(c, Calendar.DAY_OF_MONTH, zq - 1);
                data.add(new TestEntity.Rdata(day, "来了"));
                data.add(new TestEntity.Rdata(day2, "走了"));

                // Labels the entity with the month of its start day.
                entities.add(new TestEntity(sym.format(DateTimeUtil.get_s2c(day).getTime()), data));

            }

        // Turns each predicted pair into two upload entries, the start tagged 0 and the end tagged
        // 1, the same code 0 the date picker uses for a start.
        for(int i= 0;i<=entities.size()-1;i++)
        {
            Calendar c1 = DateTimeUtil.get_s2c(entities.get(i).getDate().get(0).getDay());
            Calendar c2 = DateTimeUtil.get_s2c(entities.get(i).getDate().get(1).getDay());
            Date startDate = c1.getTime();
            Date endDate = c2.getTime();
            String start = sdf.format(startDate);
            String end = sdf.format(endDate);

            list.add(new HomeMenstrualEntity(start,0));
            list.add(new HomeMenstrualEntity(end,1));

        }
        // Kept real records follow the predictions with their own zt codes; this list is not
        // sorted.
        for (HomeGetMenstrualEntity entity : mData) {

            list.add(new HomeMenstrualEntity(sdf.format(entity.getTime()),Integer.parseInt(entity.getZt())));
        }
            Gson gson = new Gson();
            String json = gson.toJson(list);
            LogUtil.e(list.toString());
            // Sends the whole list as one JSON string, so the request carries the full set rather
            // than only the new entries.
            RetrofitUtil.getRequest().upMenstrual(uid,json).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        String json = response.body().string();
                        LogUtil.e(json);
                        Type type = new TypeToken<ResultEntity>() {
                        }.getType();

                        ResultEntity resultEntity = GsonUtil.getInstance().fromJson(json, type);
                        // Unlike the single-date upload, success here does not reload the records.
                        if (resultEntity.getStatus()==(0)) {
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
     * Uploads the loaded records plus one new entry for the given yyyy年MM月dd日 date with status zt,
     * sorted latest first. An existing entry for the same day is not replaced, so both are sent.
     */
    private void upMenstrual(String time,int zt) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        HomeMenstrualEntity newEntry = new HomeMenstrualEntity(sdf.format(DateTimeUtil.get_s2c(time).getTime()),zt);

        List<HomeMenstrualEntity> list = new ArrayList<>();
        for (HomeGetMenstrualEntity entity : mData) {

            list.add(new HomeMenstrualEntity(sdf.format(entity.getTime()),Integer.parseInt(entity.getZt())));
        }

        list.add(newEntry);
        Collections.sort(list, new Comparator<HomeMenstrualEntity>() {
            @Override
            public int compare(HomeMenstrualEntity o1, HomeMenstrualEntity o2) {
                Calendar c1 = DateTimeUtil.get_symd(o1.getTime());
                Calendar c2 = DateTimeUtil.get_symd(o2.getTime());
                Date date1 = c1.getTime();
                Date date2 = c2.getTime();
                // Positive when o1 is earlier, so later dates sort ahead of earlier ones; 0 for the same day.
                int diff = Long.compare(date2.getTime(), date1.getTime());

                return o1.equals(o2) ? 0 : diff;
            }

        });

        Gson gson = new Gson();
        String json = gson.toJson(list);
        LogUtil.e(list.toString());
        // mData is not changed here; the reload on success brings the server's records back into
        // it.
        RetrofitUtil.getRequest().upMenstrual(uid,json).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json = response.body().string();
                    LogUtil.e(json);
                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();

                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(json, type);
                    if (resultEntity.getStatus()==(0)) {
                        LogUtil.e("上传成功");
                        // Reloads mData and time3, so Complete re-sends the new date too.
                        getMenstrual();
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
     * Loads the stored period and cycle lengths and moves both wheels to them; it is called only
     * after getMenstrual has set mData, since initView scans it.
     */
    private void getDate() {

        RetrofitUtil.getRequest().getDate("info",uid)

                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            Type type = new TypeToken<HomeDateEntity>() {
                            }.getType();

                            HomeDateEntity datesEntity = GsonUtil.getInstance().fromJson(json, type);
                            if (datesEntity.getStatus()==(0)) {
                                length2 = datesEntity.getChangdu();
                                cycle2 = datesEntity.getTianshu();
                                // The wheel index is value - 1 because index 0 holds 1: a stored
                                // 28 selects index 27.
                                informationPopup.binding.wv.setCurrentItem(Integer.parseInt(length2)-1);
                                information2Popup.binding.wv.setCurrentItem(Integer.parseInt(cycle2)-1);
                                initView();

                            }
                        } catch (NullPointerException | JsonSyntaxException | IOException e) {
                            // A parse failure here leaves length2 and cycle2 null, so Complete
                            // refuses a single changed value.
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

    /**
     * Fetches the user's records; on success with a parsable list it replaces mData and chains
     * into getDate.
     */
    private void getMenstrual() {

        RetrofitUtil.getRequest().getMenstrual(uid)

                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            ResultEntity resultEntity = parseResult(json);

                            if (resultEntity.isSuccess()) {
                                LogUtil.e("获取成功");
                                Type type = new TypeToken<List<HomeGetMenstrualEntity>>() {
                                }.getType();
                                List<HomeGetMenstrualEntity> list = parseData(json, type);
                                // A list that fails to parse stops the chain, so the labels and
                                // time3 stay unset.
                                if (list == null) {
                                    showShortToast(R.string.data_fail);
                                    return;
                                }

                                // Replaces rather than merges, so entries dropped earlier by
                                // upMenstrual(int, int) come back from the server.
                                mData = list;

                               getDate();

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
}
