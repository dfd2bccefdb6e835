/*
 * Shows the user's profile tab: sign-in label, avatar, editable cycle and period length, and rows
 * that open other screens. Each onResume calls loadData, which picks uid from the stored "token"
 * or "token_no", wires the listeners and starts getuser. When getuser succeeds, initView renders
 * the profile and starts the chain getMenstrual → getDate → setData, which loads the history and
 * lengths and picks time2. Confirming either wheel calls update, and when that succeeds
 * upMenstrual rebuilds predicted dates from time2, cycle and length and uploads them. Each
 * Retrofit callback reads fields that the previous step set.
 */
package com.taldatra.shengliqi;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.ad.AdSwitchUtil;
import com.taldatra.shengliqi.databinding.MyFragmentBinding;
import com.taldatra.shengliqi.home.HomeDateEntity;
import com.taldatra.shengliqi.home.HomeGetMenstrualEntity;
import com.taldatra.shengliqi.home.HomeMenstrualEntity;
import com.taldatra.shengliqi.home.TestEntity;
import com.taldatra.shengliqi.love.LoveRecordActivity;
import com.taldatra.shengliqi.notice.NoticeActivity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.DateTimeUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.MobileInfoUtil;
import com.taldatra.shengliqi.util.PackageUtil;
import com.taldatra.shengliqi.util.ToastUtil;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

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

public class MyFragment extends BaseFragment {

    /**
     * Assigned in getLayoutRes; every method that touches views goes through it, so they all
     * depend on getLayoutRes having run first.
     */
    private MyFragmentBinding binding;
    /**
     * Popup holding the cycle wheel; informationPopup below holds the length wheel. Both are
     * created again on every loadData call, so their button listeners are bound again to the new
     * instances each time.
     */
    private Information2Popup information2Popup;
    private InformationPopup informationPopup;
    /**
     * Profile from the last successful getuser, null until then; setUserHead handles null, and
     * initView is only called after this is assigned.
     */
    private UserInfoEntity mData;
    /**
     * Both start at 0 and are set from the server in getDate or from a wheel (1 to 100); update
     * sends them and upMenstrual computes with them.
     */
    private int cycle;
    private int length;
    /**
     * Start date in "yyyy年MM月dd日" form, chosen in setData from entries whose zt is "0";
     * upMenstrual counts predictions from it and returns early while it is null.
     */
    private String time2;
    /**
     * Replaced wholesale by getMenstrual; setData scans it, and upMenstrual removes entries from
     * it in place before uploading what remains.
     */
    private List<HomeGetMenstrualEntity> getMenstrualEntities = new ArrayList<>();
    /**
     * Predicted cycles, cleared and refilled on each upMenstrual call; each holds a month label
     * and two days.
     */
    private List<TestEntity> entities = new ArrayList<>();
    /**
     * Month label format for each TestEntity built in upMenstrual.
     */
    private SimpleDateFormat sym = new SimpleDateFormat("yyyy年MM月");
    /**
     * Identifier sent with every request; it holds "token" when one is stored, else "token_no".
     * The label and click handlers compare it against both keys to tell a signed-in user apart.
     */
    private String uid;

    /**
     * Sets the sign-in label from uid and mData and then starts getMenstrual. Its only caller is
     * getuser, after mData is set, which the last branch needs because it reads mData without a
     * null check.
     */
    @Override
    protected void initView() {
        /**
         * 未登录的状态
         */
        if (isEmpty(uid)) {
            binding.tvSign.setText("未登录");

        } else if (uid.equals(MainUtil.getInstance().getString("token_no"))) {
            binding.tvSign.setText("未登录");
        } else {
            // With no name in the profile, the label falls back to "用户" followed by the profile's
            // uid.
            if (isEmpty(mData.getName())) {
                binding.tvSign.setText("用户" + mData.getUid());
            } else {
                binding.tvSign.setText(mData.getName());
            }
        }
        setUserHead(mData);

        // The data chain starts here rather than in loadData, so it begins only after the profile
        // request has succeeded.
        getMenstrual();
    }


    /**
     * Called from getDate once cycle and length have arrived; it shows both values, binds the
     * label click and picks time2.
     */
    @Override
    protected void setData() {
        //月经周期，经期长度
        binding.tvCycle.setText(cycle + "天");
        binding.tvLength.setText(length + "天");
        //我的
        binding.tvSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                if (isEmpty(uid)) {
                    Intent intent = new Intent(mContext, LogonActivity.class);
                    startActivity(intent);
                } else {
                    if (uid.equals(MainUtil.getInstance().getString("token"))) {
                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                        startActivity(intent);

                    } else {
                        Intent intent = new Intent(mContext, LogonActivity.class);
                        startActivityForResult(intent,1);
                    }
                }
            }
        });


        // Keeps the last entry in list order whose zt is "0" and whose date passes compareTwoTime
        // against today. time2 is not cleared first, so if nothing matches it keeps its earlier
        // value; if entries 0, 3 and 5 all match, time2 ends as entry 5's date.
        for (int i = 0; i <= getMenstrualEntities.size() - 1; i++) {
            if (getMenstrualEntities.get(i).getZt().equals("0")) {
                if (DateTimeUtil.compareTwoTime(TimeDateUtils.date2String(getMenstrualEntities.get(i).getTime(), "yyyy年MM月dd日"), DateTimeUtil.getCurrentTime_ymd())) {
                    time2 = TimeDateUtils.date2String(getMenstrualEntities.get(i).getTime(), "yyyy年MM月dd日");
                }
            }
        }

    }

    /**
     * The binding is created before anything else reads views, and the permission request starts
     * as the view is built.
     */
    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        binding = MyFragmentBinding.inflate(inflater, container, false);
        // 权限申请
        initPermissions();
        return binding.getRoot();
    }

    //申请权限
    private void initPermissions() {
        Dexter.withContext(mContext).withPermissions(
                Manifest.permission.READ_PHONE_STATE
        ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {

            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Cancelling instead of continuing ends the request without showing any rationale.
                token.cancelPermissionRequest();
            }
        }).onSameThread().check();
    }

    /**
     * Runs on every onResume and after a login result, so it rebuilds the popups and listeners
     * each time and ends by fetching the profile again.
     */
    @Override
    protected void loadData(View view) {
        // "token" is preferred; "token_no" is used only when no "token" is stored.
        if (isEmpty(MainUtil.getInstance().getString("token"))) {
            uid = MainUtil.getInstance().getString("token_no");
        } else {
            uid = MainUtil.getInstance().getString("token");
        }
        // With neither key stored, uid takes the "token" value, which isEmpty then reports as
        // empty, so the click handlers route to login.
        if (isEmpty(MainUtil.getInstance().getString("token")) && isEmpty(MainUtil.getInstance().getString("token_no"))) {
            uid = MainUtil.getInstance().getString("token");
        }
        // Resets the label and avatar to the signed-out look; initView overwrites them once
        // getuser succeeds.
        binding.tvSign.setText("未登录");
        binding.ivTx.setImageResource(R.mipmap.ic_my_tx);
        //意见反馈
        binding.llYjfk.setOnClickListener(v -> startActivity(new Intent(mContext, FeedbackActivity.class)));
        //关于我们
        binding.llGywm.setOnClickListener(v -> startActivity(new Intent(mContext, AboutActivity.class)));
        //去广告
        binding.llQgg.setOnClickListener(v-> startActivity(new Intent(mContext,VipActivity.class)));
        //经期提醒
        binding.llNotice.setOnClickListener(v -> startActivity(new Intent(mContext, NoticeActivity.class)));

        /**
         *     普通单项选项
         */
        List<Integer> mOptionsItems = new ArrayList<>();
        // Values 1 to 100 are added in order, so wheel index i holds value i + 1; getDate relies
        // on this when it positions each wheel at value - 1.
        for (int i = 1; i <= 100; i++) {
            mOptionsItems.add(i);
        }

        // A separate list with the same 1 to 100 range backs the cycle wheel.
        List<Integer> options2Items = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            options2Items.add(i);
        }
        information2Popup = new Information2Popup(mContext);
        informationPopup = new InformationPopup(mContext);
        //月经周期点击事件
        binding.llCycle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter is set on every open; the wheel's value is taken on 确定 only.
                information2Popup.binding.wv.setCyclic(false);
                information2Popup.binding.wv.setAdapter(new ArrayWheelAdapter<>(options2Items));
                information2Popup.showPopupWindow();
            }
        });

        information2Popup.binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                information2Popup.dismiss();
            }
        });
        // Reads the wheel index on confirm (index 27 gives 28), stores it as cycle, shows it and
        // posts both values through update before closing.
        information2Popup.binding.tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cycle = options2Items.get(information2Popup.binding.wv.getCurrentItem());
                binding.tvCycle.setText(cycle + "天");
                update();
                information2Popup.dismiss();
            }
        });


        //经期长度
        binding.llLength.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                informationPopup.binding.wv.setCyclic(false);
                informationPopup.binding.wv.setAdapter(new ArrayWheelAdapter<>(mOptionsItems));
                informationPopup.showPopupWindow();
            }
        });

        informationPopup.binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                informationPopup.dismiss();
            }
        });
        // Mirrors the cycle confirm; update sends the current cycle along with the new length, so
        // both are always posted together.
        informationPopup.binding.tvDefine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                length = mOptionsItems.get(informationPopup.binding.wv.getCurrentItem());
                binding.tvLength.setText(length + "天");
                update();
                informationPopup.dismiss();
            }
        });

        //历史记录
        binding.llRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoveRecordActivity.class);
                startActivity(intent);
            }
        });

        LogUtil.e(uid);
        // Same three-way routing as the label click in setData.
        binding.ivTx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断是否登录
                if (isEmpty(uid)) {
                    //没有登录 跳转登录界面
                    Intent intent = new Intent(mContext, LogonActivity.class);
                    startActivity(intent);
                } else {
                    if (uid.equals(MainUtil.getInstance().getString("token"))) {
                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                        startActivity(intent);
                    } else {
                        //没有登录 跳转登录界面
                        Intent intent = new Intent(mContext, LogonActivity.class);
                        startActivityForResult(intent,1);
                    }

                }
            }
        });

        // getuser is asynchronous, so the setUserHead call below sees the previous mData (null on
        // first load) until initView renders the new profile.
        getuser();
        setUserHead(mData);

    }

    /**
     * Request codes 1 and 2 are handled the same way: uid is taken from "token", shown in the
     * label, and loadData rebuilds the screen. A null data Intent skips all of this, and only code
     * 1 is started in this class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data ==null){
            return;
        }
        if (requestCode==1) {
            LogUtil.e("111");
            uid=MainUtil.getInstance().getString("token");
            binding.tvSign.setText(uid);
            loadData(mRootView);
        }
        if (requestCode==2) {
            LogUtil.e("121");
            uid=MainUtil.getInstance().getString("token");
            binding.tvSign.setText(uid);
            loadData(mRootView);
        }
    }

    /**
     * 用户头像初始化
     */
    private void setUserHead(UserInfoEntity userInfo) {
        // A null profile or an empty picture URL shows the bundled default; otherwise the URL
        // loads with that default as both placeholder and error image, and Glide.with(this) ties
        // the load to this fragment's lifecycle.
        Integer defaultPic = R.mipmap.ic_my_tx;
        if (null == userInfo) {
            Glide.with(this).load(defaultPic).into(binding.ivTx);
            return;
        }
        if (isEmpty(userInfo.getUserpic())) {
            Glide.with(this).load(defaultPic).into(binding.ivTx);
        } else {
            Glide.with(this)
                    .load(userInfo.getUserpic())
                    .placeholder(R.mipmap.ic_my_tx)
                    .error(R.mipmap.ic_my_tx)
                    .into(binding.ivTx);
        }
    }

    @Override
    protected void initStateBar() {

    }

    /**
     * Hiding or showing the fragment, as in show/hide transactions, calls onPause or onResume
     * directly, so returning to this tab reloads the data.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.e("onResume" + uid);
        //查询去广告状态
        new AdSwitchUtil(mContext, "50716", true, (result, isAd) -> {
            if (isAd) {
                binding.llQgg.setVisibility(View.VISIBLE);
            } 
        });
        loadData(mRootView);
    }
    
    /**
     * Fetches the stored period length and cycle. Without a stored device_id it shows a toast,
     * asks MobileInfoUtil for the id and returns without a request, leaving cycle, length and
     * time2 unchanged.
     */
    private void getDate() {
        if (MainUtil.getInstance().getString("device_id") == null) {
            ToastUtil.showShortToast("获取设备号失败，请稍候重试");
            MobileInfoUtil.getDeviceId();
            return;
        }

        RetrofitUtil.getRequest().getDate("info", uid)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            Type type = new TypeToken<HomeDateEntity>() {
                            }.getType();
                            HomeDateEntity dateEntity = GsonUtil.getInstance().fromJson(json, type);
                            if (dateEntity.getStatus() == 0) {
                                // changdu fills length and tianshu fills cycle; a non-numeric
                                // value throws NumberFormatException, which the catch below
                                // reports as a load failure.
                                length = Integer.parseInt(dateEntity.getChangdu());
                                cycle = Integer.parseInt(dateEntity.getTianshu());
                                // Each position is the value minus one because item 0 holds 1; a
                                // length of 5 selects index 4.
                                informationPopup.binding.wv.setCurrentItem(length - 1);//初始化时显示的数据
                                information2Popup.binding.wv.setCurrentItem(cycle - 1);
                                // setData scans getMenstrualEntities, which getMenstrual has
                                // already replaced before it calls getDate.
                                setData();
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
     * Posts uid, length and cycle, behind the same device_id guard as getDate. Only a status of 0
     * leads on to upMenstrual, so predictions are rebuilt only after the server accepts the new
     * values.
     */
    private void update() {
        if (MainUtil.getInstance().getString("device_id") == null) {
            ToastUtil.showShortToast("获取设备号失败，请稍候重试");
            MobileInfoUtil.getDeviceId();
            return;
        }
        // The int addition happens before the concatenation, so this logs the sum: 28 and 5 log
        // "33".
        LogUtil.e(cycle + length + "");
        RetrofitUtil.getRequest().update("update", uid, length, cycle)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            Type type = new TypeToken<ResultEntity>() {
                            }.getType();
                            ResultEntity resultEntity = GsonUtil.getInstance().fromJson(json, type);
                            if (resultEntity.getStatus() == 0) {
                                LogUtil.e("上传成功");
                                upMenstrual();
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
     * 获取服务器经期信息
     */
    private void getMenstrual() {
        // parseResult checks the status first, and only then does parseData read the list; a null
        // list shows data_fail and stops the chain before getDate.
        RetrofitUtil.getRequest().getMenstrual(uid)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String result = response.body().string();
                            LogUtil.e(result);
                            ResultEntity status = parseResult(result);
                            if (status.isSuccess()) {
                                LogUtil.e("获取成功");
                                Type type = new TypeToken<List<HomeGetMenstrualEntity>>() {
                                }.getType();
                                final List<HomeGetMenstrualEntity> list = parseData(result, type);
                                if (list == null) {
                                    showShortToast(R.string.data_fail);
                                    return;
                                }
                                // The list is replaced, not merged, so entries that an earlier
                                // upMenstrual removed come back from the server.
                                getMenstrualEntities = list;
                                getDate();
                            } else {
                                LogUtil.e(status.getMsg());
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

    private void upMenstrual() {
        // 没有不晚于今天的开始日，就没有推算的起点
        if (time2 == null) {
            return;
        }
        // Cleared so that repeated calls do not add new predictions on top of old ones.
        entities.clear();
        // Walks backwards so a removal does not shift indices still to be visited. Drops the
        // entries after today (the earlier predictions); they are predicted again below.
        for (int i = getMenstrualEntities.size() - 1; i >= 0; i--) {
            if (!DateTimeUtil.compareTwoTime(TimeDateUtils.date2String(getMenstrualEntities.get(i).getTime(), "yyyy年MM月dd日"),
                    DateTimeUtil.getCurrentTime_ymd())) {
                getMenstrualEntities.remove(i);
            }
        }
        // Upload list in "yyyy-MM-dd" form: a start (flag 0) and an end (flag 1) for each
        // predicted cycle, followed by the remaining history.
        List<HomeMenstrualEntity> menstrualEntities = new ArrayList<>();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // This is the number of predicted cycles. For example, if getMonth(time2) returns 9, three
        // cycles are generated; and at least enough to reach past today (time2 in December too).
        int month = Math.max(12 - DateTimeUtil.getMonth(time2), DateTimeUtil.getGapCount(time2, DateTimeUtil.getCurrentTime()) / cycle + 1);
        for (int i = 1; i <= month; i++) {
            List<TestEntity.Rdata> days = new ArrayList<>();
            // c is parsed again from time2 on each pass, so every start is offset from time2
            // itself; with cycle 28, i = 2 asks for 56 days after it.
            Calendar c = DateTimeUtil.get_s2c(time2);

            String day1 = DateTimeUtil.getDayByDate(c, Calendar.DAY_OF_MONTH, cycle * i);
            String day2 = DateTimeUtil.getDayByDate(c, Calendar.DAY_OF_MONTH, length - 1);
            days.add(new TestEntity.Rdata(day1, "来了"));
            days.add(new TestEntity.Rdata(day2, "走了"));

            // The month label comes from the cycle's start day, so a period that runs into the
            // next month is filed under the month in which it starts.
            entities.add(new TestEntity(sym.format(DateTimeUtil.get_s2c(day1).getTime()), days));
        }

        //获取的经期
        for (int i = 0; i <= entities.size() - 1; i++) {
            // Index 0 is the start and index 1 the end, matching the order in which the days were
            // added above.
            String date1 = entities.get(i).getDate().get(0).getDay();
            String date2 = entities.get(i).getDate().get(1).getDay();
            Calendar startCalendar = DateTimeUtil.get_s2c(date1);
            Calendar endCalendar = DateTimeUtil.get_s2c(date2);
            Date startDate = startCalendar.getTime();
            Date endDate = endCalendar.getTime();
            String start = sdf.format(startDate);
            String end = sdf.format(endDate);
            HomeMenstrualEntity m1 = new HomeMenstrualEntity(start, 0);
            HomeMenstrualEntity m2 = new HomeMenstrualEntity(end, 1);
            menstrualEntities.add(m1);
            menstrualEntities.add(m2);
        }

        //历史经期
        for (HomeGetMenstrualEntity entity : getMenstrualEntities) {
            // History entries keep their own zt, parsed to int, as the flag; a non-numeric zt
            // throws here, outside any catch in this method.
            HomeMenstrualEntity m1 = new HomeMenstrualEntity(sdf.format(entity.getTime()), Integer.parseInt(entity.getZt()));
            menstrualEntities.add(m1);
        }

        // The whole list goes out as one JSON array string, sent with uid in a single request.
        String json = new Gson().toJson(menstrualEntities);
        LogUtil.e(menstrualEntities.toString());
        RetrofitUtil.getRequest().upMenstrual(uid, json)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            Type type = new TypeToken<ResultEntity>() {
                            }.getType();
                            ResultEntity resultEntity = GsonUtil.getInstance().fromJson(json, type);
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
     * Requests the profile for uid under this app's package name. A status of 0 stores it in mData
     * and calls initView, any other status shows the server's message, and parse errors are only
     * printed.
     */
    private void getuser() {

        RetrofitUtil.getUserRequest().getUserInfo("info",PackageUtil.getPackageName(mContext), uid)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        try {
                            String json = response.body().string();
                            LogUtil.e(json);
                            Type type = new TypeToken<UserInfoEntity>() {
                            }.getType();

                            final UserInfoEntity userInfo = GsonUtil.getInstance().fromJson(json, type);
                            if (userInfo.getStatus() == 0) {
                                mData = userInfo;
                                initView();
                            } else {
                                showShortToast(userInfo.getMsg());
                            }

                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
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
