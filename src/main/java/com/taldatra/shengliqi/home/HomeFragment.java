/*
 * Runs the home screen for menstrual records. It resolves a user id from stored tokens, or looks
 * one up by device id, and pushes locally stored settings and a first date to the server. It then
 * fetches the user's records and the length and cycle values, and shows which phase today falls
 * in. The network steps chain through Retrofit callbacks: getMonthly fills data and calls getDate,
 * which sets length and cycle and calls initView, and each upload calls getMonthly again on
 * success. initView reads the shared fields data, length and cycle and writes ymks, yy, txt3, txt
 * and entities. onResume, onHiddenChanged and a result from the settings screen each restart the
 * fetch chain.
 */
package com.taldatra.shengliqi.home;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.BaseFragment;
import com.taldatra.shengliqi.DBManager;
import com.taldatra.shengliqi.InformationActivity;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.ResultEntity;
import com.taldatra.shengliqi.Test;
import com.taldatra.shengliqi.TimeDateUtils;
import com.taldatra.shengliqi.databinding.HomeFragmentBinding;
import com.taldatra.shengliqi.monthly.MonthlypdEntity;
import com.taldatra.shengliqi.monthly.YunEntity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.DateTimeUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.MobileInfoUtil;
import com.taldatra.shengliqi.util.PackageUtil;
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

public class HomeFragment extends BaseFragment {
    private HomeFragmentBinding binding;
    private DBManager dbManager;
    private String uid;
    /**
     * Records from the last successful getMonthly. Each has a time and a zt code: initView treats
     * "0" as a start and pairs "1" rows with starts. The field is replaced as a whole, never
     * merged.
     */
    private List<HomeGetMenstrualEntity> data = new ArrayList<>();
    /**
     * Full timestamp format, used to give both arguments of DateTimeUtil.getGapCount in the form
     * it is fed throughout this class.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Calendar calendar;
    /**
     * Set only by getDate, from changdu (length) and tianshu (cycle), and both stay 0 until the
     * first successful getDate. initView offsets dates by length - 1 and divides by cycle.
     */
    private int cycle, length;
    private SpannableString ss;
    /**
     * Month key for each entry in entities, taken from that entry's start day.
     */
    private SimpleDateFormat sym = new SimpleDateFormat("yyyy年MM月");
    /**
     * Once-only guard. It holds "1" until the first listText pass, which sets it to "2" after the
     * settings upload, and getNotLogon then sets it to "3". Neither step repeats in this fragment
     * instance.
     */
    private String tx = "1";
    private String tx2 = "2";
    /**
     * Predicted periods. Each entry holds a month key and two days: index 0 is the start ("来了")
     * and index 1 the end ("走了"). Filled by menstrual or by initView, and turned into upload rows
     * by upMenstrual().
     */
    private List<TestEntity> entities = new ArrayList<>();
    private String ymks;
    /**
     * txt3 tells whether a recorded end was paired with ymks, and txt holds that end. initView
     * only ever sets txt3 to true, so getDate resets both before each pass.
     */
    private boolean txt3 = false;
    private String txt = "";
    /**
     * End of the current period: the paired recorded end when txt3 is set, otherwise ymks plus
     * length - 1.
     */
    private  String yy;
    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        // The binding is kept in a field because every later method writes its views through it.
        binding = HomeFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void loadData(View view) {
        dbManager = DBManager.getInstance(mContext);
        binding.tvTime.setText(TimeDateUtils.getCurrentDateStr("MM月dd日 E"));
        binding.tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, HomeMenstrualActivity.class);
                startActivity(intent);
            }
        });
        // Request code 1 here is the one onActivityResult checks before reloading.
        binding.tvSetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, InformationActivity.class);
                startActivityForResult(intent, 1);
            }
        });
        String psg = PackageUtil.getPackageName(mContext);
        String mb = MobileInfoUtil.getDeviceId();
        LogUtil.e(psg + mb + MobileInfoUtil.getDeviceId());
        // A non-empty "token" takes priority over "token_no". onResume and getNotLogon use the
        // same rule.
        if (isEmpty(MainUtil.getInstance().getString("token"))) {
            uid = MainUtil.getInstance().getString("token_no");
        } else {
            uid = MainUtil.getInstance().getString("token");
        }
        // With no id yet, the device-id lookup runs first and goes on to listText. Otherwise the
        // records are loaded directly.
        if (isEmpty(uid)) {
            getNotLogon(psg, mb);
        } else {
            getMonthly();
        }
    }

    /**
     * 同步本地记录的经期设置与首次日期
     */
    private void listText() {
        List<Test> oneList= dbManager.queryUserList();
        // No stored row (the first launch ended before the uid came): go as a row with nothing set.
        if (oneList.isEmpty()) {
            oneList.add(new Test(1L, 0, 0, 0));
        }
        for (Test test:oneList){
            // Rows other than id 1 are deleted, but the steps below still run on them in this
            // pass, uploads included.
            if (test.getId()!=1){
                dbManager.deleteUser(test);
            }
            // A zero value counts as unset and becomes 7 or 28. Once the first check fills both
            // values, the next two checks only act when exactly one of them was zero.
            if (test.getTwoNumber()==0&&test.getThirdNumber()==0){
                test.setTwoNumber(7);
                test.setThirdNumber(28);
                dbManager.updateUser(test);
            }
            if (test.getTwoNumber()==0){
                test.setTwoNumber(7);
                dbManager.updateUser(test);
            }
            if (test.getThirdNumber()==0){
                test.setThirdNumber(28);
                dbManager.updateUser(test);
            }

            // With no first date, the no-record view is shown. Otherwise the date is uploaded as a
            // start (zt 0), and a successful upload reloads the records through getMonthly.
            if (test.getFirstTime()==0){
                binding.llNoRecord.setVisibility(View.VISIBLE);
                binding.tvBt.setVisibility(View.GONE);
                binding.tvEstimated.setVisibility(View.GONE);
                binding.tvState.setVisibility(View.GONE);
                binding.tvNear.setVisibility(View.GONE);
            }
            if (test.getFirstTime()!=0){
                upMenstrual(String.valueOf(test.getFirstTime()), 0);
            }
            LogUtil.e(test.toString()+test.getFirstTime());
        }

        // Uploads the settings only on the first pass, taken from the first row.
        if (tx.equals("1")) {
            // update takes thirdNumber first, but the request sends twoNumber before thirdNumber.
            update(oneList.get(0).getThirdNumber(), oneList.get(0).getTwoNumber());
            tx = "2";
        }
    }

    private void update(int thirdNumber, int twoNumber) {
        // Returns without sending if no device_id is stored yet. The getDeviceId call only starts
        // another attempt to obtain one.
        if (MainUtil.getInstance().getString("device_id") == null) {
            ToastUtil.showShortToast("获取设备号失败，请稍候重试");
            MobileInfoUtil.getDeviceId();
            return;
        }
        RetrofitUtil.getRequest().update("update", uid,twoNumber,thirdNumber).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A null body throws NullPointerException here, which is caught and only
                    // logged. A non-zero status is also only logged.
                    String str = response.body().string();
                    LogUtil.e(str);
                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(str, type);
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
     * 按首次日期生成之后几个月的经期记录
     */
    private void menstrual(int firstTime, int length, int cycle) {
        // Turns the yyyyMMdd integer into the "yyyy年MM月dd日" text that DateTimeUtil.get_s2c reads.
        String time = TimeDateUtils.date2String(TimeDateUtils.string2Date(String.valueOf(firstTime), "yyyyMMdd"), "yyyy年MM月dd日");
        entities.clear();
        List<TestEntity.Rdata> rdataList1 = new ArrayList<>();
        calendar = DateTimeUtil.get_s2c(time);
        rdataList1.add(new TestEntity.Rdata(time, "来了"));
        rdataList1.add(new TestEntity.Rdata(DateTimeUtil.getDayByDate(calendar, Calendar.DAY_OF_MONTH, length - 1), "走了"));
        // The calendar has already gone through getDayByDate for the end day, so this month key is
        // formatted from its state after that call.
        entities.add(new TestEntity(sym.format(calendar.getTime()), rdataList1));
        LogUtil.e(entities.toString());
        // Adds six more cycles. Entry i starts i * cycle days after the first date, so with cycle
        // 28 and length 7, entry 2 starts at day 56 and ends at day 62.
        for (int i = 1; i <= 6; i++) {
            List<TestEntity.Rdata> rdataList = new ArrayList<>();
            // A fresh calendar per entry is needed because getDayByDate advances the one it is
            // given.
            Calendar c = DateTimeUtil.get_s2c(time);
            String day1 = DateTimeUtil.getDayByDate(c, Calendar.DAY_OF_MONTH, i * cycle);
            // c has already moved to day1, so day2 is day1 plus length - 1, not the first date
            // plus length - 1.
            String day2 = DateTimeUtil.getDayByDate(c, Calendar.DAY_OF_MONTH, length - 1);
            rdataList.add(new TestEntity.Rdata(day1, "来了"));
            rdataList.add(new TestEntity.Rdata(day2, "走了"));
            entities.add(new TestEntity(sym.format(DateTimeUtil.get_s2c(day1).getTime()), rdataList));
        }
        LogUtil.e(entities.toString() + rdataList1.get(0).getDay());
    }

    private void upMenstrual() {
        List<HomeMenstrualEntity> homeMenstrualEntities = new ArrayList<>();
        // Each prediction becomes two rows in yyyy-MM-dd form: the start with state 0 and the end
        // with state 1.
        for (int i = 0; i < entities.size(); i++) {
            Calendar c1 = DateTimeUtil.get_s2c(entities.get(i).getDate().get(0).getDay());
            Calendar c2 = DateTimeUtil.get_s2c(entities.get(i).getDate().get(1).getDay());
            Date date1 = c1.getTime();
            Date date2 = c2.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String t1 = sdf.format(date1);
            String t2 = sdf.format(date2);
            homeMenstrualEntities.add(new HomeMenstrualEntity(t1, 0));
            homeMenstrualEntities.add(new HomeMenstrualEntity(t2, 1));
        }

        // Records already on the server are appended, so each upload carries the full set of
        // predictions and stored records. Each zt must be numeric text for parseInt.
        for (HomeGetMenstrualEntity hg : data) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
           homeMenstrualEntities.add(new HomeMenstrualEntity(sdf.format(hg.getTime()), Integer.parseInt(hg.getZt())));
        }

            // 按日期从晚到早排序
            Collections.sort(homeMenstrualEntities, new Comparator<HomeMenstrualEntity>() {
                @Override
                public int compare(HomeMenstrualEntity homeMenstrualEntity, HomeMenstrualEntity t1) {
                    Date s0 = DateTimeUtil.get_symd(homeMenstrualEntity.getTime()).getTime();
                    Date s1 = DateTimeUtil.get_symd(t1.getTime()).getTime();
                    LogUtil.e(s0.toString() + s1.toString());
                    // Orders later dates first. Equal dates give 0.
                    int flag = 0;
                    if (s0.getTime() < s1.getTime()) {
                        flag = 1;
                    } else if (s0.getTime() > s1.getTime()) {
                        flag = -1;
                    }
                    if (homeMenstrualEntity.equals(t1))
                        return 0;
                    return flag;
                }
            });



        Gson gson = new Gson();
        String jsonS = gson.toJson(homeMenstrualEntities);
        LogUtil.e(homeMenstrualEntities.toString());
        // The sorted list goes out as one JSON string. A successful upload calls getMonthly, which
        // runs getDate and initView again, and initView can rebuild and upload once more if its
        // last check still passes.
        RetrofitUtil.getRequest().upMenstrual(uid, jsonS).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    LogUtil.e(str);
                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(str, type);
                    if (resultEntity.getStatus() == 0) {
                        LogUtil.e("上传成功");
                        getMonthly();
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
     * 上传本地记录的首次日期
     *
     * @param ff 首次日期（yyyyMMdd）
     * @param zt 状态
     */
    private void upMenstrual(String ff, int zt) {
        // Converts yyyyMMdd to the Chinese date text and then to yyyy-MM-dd, the form the other
        // upload rows use.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time = TimeDateUtils.date2String(TimeDateUtils.string2Date(ff, "yyyyMMdd"), "yyyy年MM月dd日");
        HomeMenstrualEntity homeMenstrualEntity = new HomeMenstrualEntity(sdf.format(DateTimeUtil.get_s2c(time).getTime()), zt);
        List<HomeMenstrualEntity> homeMenstrualEntities = new ArrayList<>();
        for (HomeGetMenstrualEntity hg : data) {
            homeMenstrualEntities.add(new HomeMenstrualEntity(sdf.format(hg.getTime()), Integer.parseInt(hg.getZt())));
        }
        // The new row is added last and the list is not sorted, unlike in upMenstrual().
        homeMenstrualEntities.add(homeMenstrualEntity);
        Gson gson = new Gson();
        String jsonS = gson.toJson(homeMenstrualEntities);
        LogUtil.e(homeMenstrualEntities.toString());
        RetrofitUtil.getRequest().upMenstrual(uid, jsonS).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    LogUtil.e(str);
                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(str, type);
                    if (resultEntity.getStatus() == 0) {
                        LogUtil.e("上传成功");

                        getMonthly();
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
     * 获取该用户的月经记录
     */
    private void getMonthly() {
        RetrofitUtil.getRequest().getMenstrual(uid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String jsonStr = response.body().string();
                    LogUtil.e(jsonStr);
                    // A null result means parseResult could not read the reply, so nothing further
                    // is done.
                    ResultEntity resultEntity = parseResult(jsonStr);
                    // parseResult has already shown data_fail for an unreadable reply; the catch
                    // below shows it for an error response without a body.
                    if (resultEntity == null) {
                        return;
                    }
                    if (resultEntity.isSuccess()) {
                        LogUtil.e("获取成功");
                        Type type = new TypeToken<List<HomeGetMenstrualEntity>>() {
                        }.getType();
                        List<HomeGetMenstrualEntity> list = parseData(jsonStr, type);
                        if (list == null) {
                            showShortToast(R.string.data_fail);
                            return;
                        }
                        // data is replaced only after the list parses, so a failed parse leaves
                        // the previous records in place.
                        data = list;
                        // An empty list shows the no-record view without calling getDate, so
                        // length, cycle and the last initView output are left unchanged.
                        if (data.size() != 0) {
                            getDate();
                        } else {
                            binding.llNoRecord.setVisibility(View.VISIBLE);
                            binding.tvBt.setVisibility(View.GONE);
                            binding.tvEstimated.setVisibility(View.GONE);
                            binding.tvState.setVisibility(View.GONE);
                            binding.tvNear.setVisibility(View.GONE);
                        }
                    } else {
                        LogUtil.e(resultEntity.getMsg());
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                    showShortToast(R.string.data_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    /**
     * 获取【经期长度】【经期周期】
     */
    private void getDate() {
        RetrofitUtil.getRequest().getDate("info", uid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    Type type = new TypeToken<HomeDateEntity>() {
                    }.getType();
                    HomeDateEntity dateEntity = GsonUtil.getInstance().fromJson(result, type);
                    // A non-zero status is ignored silently, and the views keep whatever the
                    // previous pass showed.
                    if (dateEntity.getStatus() == 0) {
                        // Non-numeric changdu or tianshu throws NumberFormatException, which is
                        // caught below and shown as a load failure.
                        length = Integer.parseInt(dateEntity.getChangdu());
                        cycle = Integer.parseInt(dateEntity.getTianshu());
                        txt3=false;
                        txt="";
                        initView();
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException | NumberFormatException e) {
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
     * 获取用户信息并登陆
     */
    private void getNotLogon(String psg, String mb) {
        // Same device-id guard as update: nothing is requested until device_id is stored.
        if (MainUtil.getInstance().getString("device_id") == null) {
            ToastUtil.showShortToast("获取设备号失败，请稍候重试");
            MobileInfoUtil.getDeviceId();
            return;
        }
        LogUtil.e(PackageUtil.getPackageName(mContext));
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", psg, mb).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    LogUtil.e(str);
                    Type type = new TypeToken<NouidEntity>() {
                    }.getType();
                    NouidEntity nouidEntity = GsonUtil.getInstance().fromJson(str, type);
                    if (nouidEntity == null) {
                        showShortToast(R.string.data_fail);
                        return;
                    }
                    String noUid = nouidEntity.getUid();
                    LogUtil.e(noUid);
                    // The looked-up id is stored as token_no, but a stored token still wins when
                    // uid is chosen.
                    MainUtil.getInstance().putString("token_no", noUid);
                    if (isEmpty(MainUtil.getInstance().getString("token"))) {
                        uid = MainUtil.getInstance().getString("token_no");
                    } else {
                        uid = MainUtil.getInstance().getString("token");
                    }
                    // listText runs at most once per instance. Its upload of the first date is
                    // what reaches getMonthly on this path.
                    if (tx.equals("1")) {
                        listText();
                        tx = "3";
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
    protected void initView() {
        // Hidden at the start and shown again only on the early return below.
        binding.llNoRecord.setVisibility(View.GONE);
        List<HomeYiMaEntity> yiMaEntities = new ArrayList<>();
        List<YunEntity> yunList=new ArrayList<>();

        // Only start rows (zt "0") are used here. Every start goes into yunList, and those that
        // pass the date check against today also go into yiMaEntities, so yunList is never shorter
        // than yiMaEntities.
        for (int i=0;i<=data.size()-1;i++){
            String time = TimeDateUtils.date2String(data.get(i).getTime(), "yyyy年MM月dd日");
            LogUtil.e(time);
            if (data.get(i).getZt().equals("0")){
                yunList.add(new YunEntity(time));
                if (DateTimeUtil.compareTwoTime(time,DateTimeUtil.getCurrentTime_ymd())){

                    yiMaEntities.add(new HomeYiMaEntity((time)));
                }
            }
        }

        List<MonthlypdEntity> monthlypdEntities=new ArrayList<>();
        // Pairs a start at index i with each later-index row k marked "1" whose gap from
        // getGapCount is at most 15. Pairing follows list order, not date order.
        for (int i=0;i<data.size();i++){
            for (int k=data.size()-1;k>i;k--){
                int days= DateTimeUtil.getGapCount(TimeDateUtils.date2String(data.get(i).getTime(), "yyyy-MM-dd HH:mm:ss"), TimeDateUtils.date2String(data.get(k).getTime(), "yyyy-MM-dd HH:mm:ss"));
                if (days<=15&&data.get(i).getZt().equals("0")&&data.get(k).getZt().equals("1")){
                    monthlypdEntities.add(new MonthlypdEntity(TimeDateUtils.date2String(data.get(i).getTime(), "yyyy年MM月dd日"), TimeDateUtils.date2String(data.get(k).getTime(), "yyyy年MM月dd日"), days));
                }
            }
        }
        LogUtil.e(yiMaEntities.toString()+data.toString()+yunList.toString());
        // ymks is the last start, in list order, that passed the date check above. Every section
        // below measures from it. Without one (only later starts) the no-record view is shown.
        if (yiMaEntities.isEmpty()) {
            binding.llNoRecord.setVisibility(View.VISIBLE);
            binding.tvBt.setVisibility(View.GONE);
            binding.tvEstimated.setVisibility(View.GONE);
            binding.tvState.setVisibility(View.GONE);
            binding.tvNear.setVisibility(View.GONE);
            return;
        }
        ymks=yiMaEntities.get(yiMaEntities.size()-1).getDay();
        // The loop does not stop at the first match, so if several ends pair with ymks, the last
        // one in the list wins.
        for (int i=0;i<monthlypdEntities.size();i++){
            if (ymks.equals(monthlypdEntities.get(i).getKs())){
                txt3=true;
                txt=monthlypdEntities.get(i).getJs();
            }

        }
        if (!txt3){
            yy=DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(ymks), Calendar.DAY_OF_MONTH, length - 1);
        }else {
            yy=txt;
        }
        LogUtil.e(ymks+yy);
        String currentDateStr = TimeDateUtils.getCurrentDateStr("yyyy年MM月dd日");
        Date date = DateTimeUtil.get_s2c(yy).getTime();
        LogUtil.e(sdf.format(date));
        // The sections below each write the same views (tvNear, tvEstimated, tvBt, tvState). When
        // several checks pass, the last one decides what is shown: period, then fertile window,
        // then ovulation, then safe period.
        if (DateTimeUtil.compareTwoTime(ymks, currentDateStr)) {
            LogUtil.e(String.valueOf(DateTimeUtil.getGapCount(TimeDateUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss"), sdf.format(DateTimeUtil.get_s2c(ymks).getTime()))));
            // Today counts as day 1, so a gap of 3 days from ymks shows "4 天".
            if (ymks.equals(currentDateStr)) {
                ss = new SpannableString("1 天");
            } else {
                int dayNumber = DateTimeUtil.getGapCount(sdf.format(DateTimeUtil.get_s2c(ymks).getTime()), TimeDateUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss")) + 1;
                ss = new SpannableString(dayNumber + " 天");
            }

            // The large size covers the count and the space, the small one 天: in "4 天", 0–2 and
            // 2–3.
            ss.setSpan(new AbsoluteSizeSpan(120), 0, ss.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new AbsoluteSizeSpan(50), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.BLACK);
            ss.setSpan(span, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvNear.setText(ss);
            binding.tvNear.setVisibility(View.VISIBLE);
            binding.llNoRecord.setVisibility(View.GONE);
            // Days left until yy, the end of the current period.
            binding.tvEstimated.setText("距离姨妈离开还有： " + DateTimeUtil.getGapCount(TimeDateUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss"), sdf.format(date)) + "天");
            LogUtil.e(DateTimeUtil.getGapCount(TimeDateUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss"), sdf.format(date))     + "1111" + TimeDateUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss"));
            binding.tvBt.setText("姨妈已到访");
            binding.tvBt.setVisibility(View.VISIBLE);
            binding.tvState.setVisibility(View.VISIBLE);
            binding.tvState.setText("姨妈期");
            binding.tvEstimated.setVisibility(View.VISIBLE);
         // toRecord reads tvState when the button is clicked, so the state sent is whatever the
         // later sections leave there.
         toRecord();

        }
        // Built from length, not from yy, so it equals yy only when no recorded end was paired
        // with ymks.
        String yunq = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(ymks), Calendar.DAY_OF_MONTH, length - 1);
        LogUtil.e(yy+yunq);
        // 易孕期
        Calendar yunqCalendar = DateTimeUtil.get_s2c(yunq);


        // getDayByDate moves yunqCalendar on, so yqq is yunq + 5, yqm (the ovulation day, compared with
        // today below) yunq + 10 and ps, where the safe period starts, the day after yqm.
        String yqq = DateTimeUtil.getDayByDate(yunqCalendar, Calendar.DAY_OF_MONTH,5);
        String yqm = DateTimeUtil.getDayByDate(yunqCalendar, Calendar.DAY_OF_MONTH, 5);
        String ps = DateTimeUtil.getDayByDate(yunqCalendar, Calendar.DAY_OF_MONTH, 1);

        LogUtil.e(yqq+yunqCalendar+ps+yqm);
        List<HomeYiYunEntity> yiYunEntityList=new ArrayList<>();
        // The window is 10 days, yunq through yunq + 9. A day equal to today, or one that passes
        // the date check, sets only tvState and leaves tvNear as it was.
        for (int k=0;k<=9;k++){
            Calendar dayCalendar=DateTimeUtil.get_s2c(yunq);
            yiYunEntityList.add(new HomeYiYunEntity(DateTimeUtil.getDayByDate(dayCalendar, Calendar.DAY_OF_MONTH, k)));
            if (yiYunEntityList.get(k).getDay().equals(currentDateStr)||DateTimeUtil.compareTwoTime(yiYunEntityList.get(k).getDay(),currentDateStr)){

                binding.tvState.setVisibility(View.VISIBLE);
                binding.tvState.setText("易孕期");
                toRecord();
            }
        }

        // 排卵日
        if (DateTimeUtil.compareTwoTime(yy, currentDateStr)) {
            String time = DateTimeUtil.getCurrentTime();
            Calendar c = DateTimeUtil.get_s2c(ps);
            // The gap is measured to ps, which is one day after yqm. Subtracting 1 below gives the
            // days to yqm: a gap of 4 shows 3 days.
            int interval = DateTimeUtil.getGapCount(time, sdf.format(c.getTime()));
            SpannableString ss = new SpannableString("排卵日提醒");
            if (!yqm.equals(TimeDateUtils.getCurrentDateStr("yyyy年MM月dd日"))) {
                // The span end 5 is the length of "排卵日提醒". Changing that text needs a matching
                // index, or setSpan throws.
                ss.setSpan(new AbsoluteSizeSpan(80), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvNear.setText(ss);
                binding.tvNear.setPadding(0, 70, 0, 0);
                binding.tvEstimated.setText("距离排卵日还有：" + (interval - 1) + "天");
                binding.tvEstimated.setPadding(0, 50, 0, 0);
            } else {
                SpannableString ss1 = new SpannableString("今天是排卵日哦！");
                // The span end 8 is the length of "今天是排卵日哦！" and must change with it.
                ss1.setSpan(new AbsoluteSizeSpan(80), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss1.setSpan(new ForegroundColorSpan(Color.RED), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                binding.tvNear.setText(ss1);
                binding.tvNear.setPadding(0, 70, 0, 0);
                binding.tvState.setVisibility(View.VISIBLE);
                binding.tvState.setText("排卵日");
                toRecord();
                binding.tvEstimated.setVisibility(View.GONE);
            }
            // tvBt is hidden in both branches because this text has no heading.
            binding.tvBt.setVisibility(View.GONE);
            LogUtil.e("间隔" + (interval));
        }
        LogUtil.e("间隔" + ps);
        //下次姨妈
        String yetime = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(ymks), Calendar.DAY_OF_MONTH, cycle);
        LogUtil.e(yetime);
        // The count shows the days from now to yetime, with the same 120/50 size layout as the
        // period count.
        if (DateTimeUtil.compareTwoTime(ps, currentDateStr)) {
            SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日");
            int interval = DateTimeUtil.getGapCount(TimeDateUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss"), sdf.format(DateTimeUtil.get_s2c(yetime).getTime()));
            LogUtil.e(TimeDateUtils.getCurrentDateStr("yyyy-MM-dd HH:mm:ss") + sdf.format(DateTimeUtil.get_s2c(yetime).getTime()) + cycle);
            SpannableString spannableString = new SpannableString(interval + " 天");
            // Same span layout as the period count above.
            spannableString.setSpan(new AbsoluteSizeSpan(120), 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(50), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvNear.setText(spannableString);
            // The padding set here and in the ovulation branch is never reset. Views keep the
            // padding from the last branch that set it.
            binding.tvNear.setPadding(0, 0, 0, 50);

            binding.tvEstimated.setVisibility(View.VISIBLE);
            binding.tvEstimated.setText("预计时间:  " + monthDayFormat.format(DateTimeUtil.get_s2c(yetime).getTime()));
            binding.tvEstimated.setPadding(0, 0, 0, 50);
            binding.tvBt.setVisibility(View.VISIBLE);
            binding.tvBt.setText("下次姨妈到访还有");
            binding.tvState.setText("安全期");
            toRecord();
            LogUtil.e(currentDateStr + "间隔" + interval);
        }

        LogUtil.e(data.toString()+yunList.toString());
        // When the latest recorded start passes the date check, predictions are rebuilt for the
        // rest of that year and uploaded. ms is 12 minus DateTimeUtil.getMonth of that start, and
        // at least enough cycles to reach past today, so a start in December still gets one.
        if (DateTimeUtil.compareTwoTime(yunList.get(yunList.size()-1).getTime(),currentDateStr)){
            entities.clear();
            // cycle must be non-zero here, because it divides the gap. The loop then adds ms
            // cycles after the latest start.
            int ms=Math.max(12-DateTimeUtil.getMonth(yunList.get(yunList.size()-1).getTime()), DateTimeUtil.getGapCount(sdf.format(DateTimeUtil.get_s2c(yunList.get(yunList.size()-1).getTime()).getTime()), DateTimeUtil.getCurrentTime())/cycle+1);
            for (int i=1;i<=ms;i++){
                List<TestEntity.Rdata> rdataList=new ArrayList<>();
                // A fresh calendar per cycle, as in menstrual, because getDayByDate advances it.
                // day2 is then day1 + length - 1.
                Calendar c = DateTimeUtil.get_s2c(yunList.get(yunList.size()-1).getTime());
                String day1 = DateTimeUtil.getDayByDate(c, Calendar.DAY_OF_MONTH, i * cycle);
                String day2 = DateTimeUtil.getDayByDate(c, Calendar.DAY_OF_MONTH, length - 1);
                rdataList.add(new TestEntity.Rdata(day1, "来了"));
                rdataList.add(new TestEntity.Rdata(day2, "走了"));
                entities.add(new TestEntity(sym.format(DateTimeUtil.get_s2c(day1).getTime()), rdataList));

            }
            LogUtil.e(entities.toString());
            // Uploading merges these predictions with data. A successful upload reloads, and
            // initView runs again.
            upMenstrual();
        }
    }

    /**
     * Replaces the click listener set in loadData with one that also sends the current tvState
     * text as the "text" extra.
     */
    private void toRecord() {
        binding.tvRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, HomeMenstrualActivity.class);
                intent.putExtra("text",binding.tvState.getText().toString());

                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent means the settings screen returned without a result Intent, and nothing is
        // reloaded.
        if (data == null) {
            return;
        }
        if (requestCode == 1) {
            LogUtil.e("111");
            getMonthly();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads uid on every resume, because getNotLogon or other screens may have stored a new
        // token meanwhile.
        if (!isEmpty(MainUtil.getInstance().getString("token"))){
            uid = MainUtil.getInstance().getString("token");
        }else {
            uid = MainUtil.getInstance().getString("token_no");
        }
        // Each resume restarts the whole fetch chain (records, then length and cycle, then
        // initView).
        getMonthly();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Maps visibility changes onto the lifecycle calls, so showing the fragment again reloads
        // through onResume.
        if(hidden){
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    protected void initStateBar() {

    }
}
