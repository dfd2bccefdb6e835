/*
 * First onboarding screen. A calendar view limits which days can be picked. The next button stores
 * the selected day in the record with id 1, which First2Activity and First3Activity also update,
 * and then opens First2Activity. On entry, an empty database first receives one zeroed record.
 * tvNo shows FirstPopup, and dismissing it opens First2Activity without saving. All wiring happens
 * in loadData, and the other BaseActivity hooks are left empty.
 */
package com.taldatra.shengliqi.first;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.DBManager;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.Test;
import com.taldatra.shengliqi.TimeDateUtils;
import com.taldatra.shengliqi.databinding.FirstActivityBinding;
import com.taldatra.shengliqi.util.DateTimeUtil;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class FirstActivity extends BaseActivity {

    FirstActivityBinding binding;
    private DBManager dbManager;
    @Override
    protected View getLayoutRes() {
        binding = FirstActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void onViewClicked() {

    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {

    }

    @Override
    protected void loadData() {
        // Created once in loadData and reused by every tvNo click.
        FirstPopup firstPopup=new FirstPopup(this);
        binding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstPopup.showPopupWindow();
            }
        });
        // Any dismissal opens First2Activity. This screen remains underneath it, so Back from the
        // second screen returns here.
        firstPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Intent intent=new Intent(FirstActivity.this,First2Activity.class);
                startActivity(intent);
            }
        });
        dbManager = DBManager.getInstance(this);
        // A zeroed record is inserted only when no record is stored yet.
        Test record=new Test();
        // Checking for an empty list keeps repeated visits from adding duplicate records. The
        // existing record keeps whatever earlier screens saved into it.
        if( dbManager.queryUserList().isEmpty()){
            record.setFirstTime(0);
            record.setTwoNumber(0);
            record.setThirdNumber(0);
            dbManager.insertUser(record);
        }

        binding.viewCalendar.getSelectedCalendar();
        binding.viewCalendar.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // 返回true的日期被拦截，不可选择
                long time=calendar.getTimeInMillis();
                java.util.Calendar c=java.util.Calendar.getInstance();
                String date=TimeDateUtils.long2String(time,"yyyy年MM月dd日");
                // A day is blocked from selection when DateTimeUtil.compareTwoTime returns false
                // for that day's date string compared with the current date string.
                return !DateTimeUtil.compareTwoTime(date,DateTimeUtil.getCurrentTime_ymd());
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

            }
        });
        //监听点击事件
        binding.viewCalendar.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {  //点击超出范围的日期时回调
                LogUtil.e(String.valueOf(calendar));
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                LogUtil.e(String.valueOf(calendar));
            }
        });
        LogUtil.e(String.valueOf(binding.viewCalendar.getSelectedCalendar()));
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int  firstNumber=Integer.parseInt( String.valueOf(binding.viewCalendar.getSelectedCalendar()));


                // Scans every stored record and updates only the one with id 1, so if that record
                // is missing the selection is lost while navigation still proceeds.
                List<Test> users = dbManager.queryUserList();
                for (Test user : users) {
                    if (user.getId() == 1) {
                        user.setFirstTime(firstNumber);
                        dbManager.updateUser(user);
                        LogUtil.e(user.toString());
                    }

                    LogUtil.e(user.toString());
                }
                // Navigation happens after the database update, so First2Activity starts only once
                // the loop has finished.
                Intent intent=new Intent(FirstActivity.this,First2Activity.class);
                startActivity(intent);
            }
        });
    }
}
