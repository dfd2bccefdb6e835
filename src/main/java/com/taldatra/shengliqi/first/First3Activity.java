/*
 * Third onboarding screen, built on the same pattern as the second. A wheel of 1 to 100 sets
 * thirdNumber, and the next button writes it into the record with id 1. The next button then
 * starts MainActivity with the task cleared. tvNo shows First3Popup, and dismissing it also starts
 * MainActivity with the task cleared but saves nothing. ivTishi shows FirstSciencePopup, and
 * ivReturn finishes only this screen. All setup lives in initHeaderView.
 */
package com.taldatra.shengliqi.first;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.DBManager;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.MainActivity;
import com.taldatra.shengliqi.Test;
import com.taldatra.shengliqi.databinding.First3ActivityBinding;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class First3Activity extends BaseActivity {

    First3ActivityBinding binding;
    /**
     * Always holds the displayed wheel number (index + 1), never the raw index.
     */
    private int thirdNumber;
    private DBManager dbManager;

    @Override
    protected View getLayoutRes() {
        binding = First3ActivityBinding.inflate(getLayoutInflater());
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
        // Each popup is created once per activity instance, and the same object is shown on every
        // click.
        First3Popup first3Popup=new First3Popup(this);
        FirstSciencePopup firstSciencePopup=new FirstSciencePopup(this);
        dbManager = DBManager.getInstance(this);
        binding.wv.setCyclic(false);
        // 滚轮数据：1到100
        final List<Integer> mOptionsItems = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            mOptionsItems.add(i);
        }
        // 设置滚轮的上下Item的内容
        binding.wv.setAdapter(new ArrayWheelAdapter<Integer>(mOptionsItems));
        // 控件文字大小
        binding.wv.setTextSize(32);
        // 上下两条线之间的间距（倍数）
        binding.wv.setLineSpacingMultiplier(2);
        // 设置文字位置偏移量
        binding.wv.setTextXOffset(0);
        // 设置当前选中Item的位置
        binding.wv.setCurrentItem(27);
        // Without this seed, tapping next before scrolling would save 0. Index 27 yields 28.
        thirdNumber=(binding.wv.getCurrentItem()+1);

        binding.wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The list holds 1 to 100 in index order, so the stored value is index + 1. For
                // example, index 27 stores 28.
                thirdNumber=mOptionsItems.get(index);
            }
        });
        binding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                first3Popup.showPopupWindow();
            }
        });
        first3Popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Uses the same flags as the next button, so declining also leaves MainActivity as
                // the task's only activity, and this screen's saved choice is not written.
                Intent intent=new Intent(First3Activity.this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the record whose id is 1 receives the value. Other records are read and
                // logged but left unchanged, and the id-1 record is logged twice.
                List<Test> users = dbManager.queryUserList();
                for (Test user : users) {
                    if (user.getId() == 1) {
                        user.setThirdNumber(thirdNumber);
                        dbManager.updateUser(user);
                        LogUtil.e(user.toString());
                    }

                    LogUtil.e(user.toString());
                }
                // MainActivity replaces the splash and the guide, so its second back leaves the app.
                Intent intent=new Intent(First3Activity.this,MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        binding.ivTishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                firstSciencePopup.showPopupWindow();
            }
        });
        binding.ivReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing only this screen returns to the previous onboarding screen, which is
                // still on the back stack.
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
