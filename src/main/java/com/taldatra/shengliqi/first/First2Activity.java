/*
 * Second onboarding screen. A non-cyclic wheel of the numbers 1 to 100 sets twoNumber. The next
 * button writes twoNumber into the stored record whose id is 1 and then opens First3Activity. tvNo
 * shows First2Popup, and dismissing that popup also opens First3Activity but saves nothing.
 * ivTishi shows FirstSciencePopup. All wiring happens in initHeaderView, and the other
 * BaseActivity hooks are empty.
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
import com.taldatra.shengliqi.Test;
import com.taldatra.shengliqi.databinding.First2ActivityBinding;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class First2Activity extends BaseActivity {

    First2ActivityBinding binding;
    /**
     * Holds the number shown on the wheel, which is always the wheel index plus one, never the raw
     * index.
     */
    private int twoNumber;
    private DBManager dbManager;

    @Override
    protected View getLayoutRes() {
        binding = First2ActivityBinding.inflate(getLayoutInflater());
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
        // Both popups are built once per activity and reused by every click on their buttons.
        First2Popup first2Popup=new First2Popup(this);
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
          binding.wv.setCurrentItem(6);
          // Seeds twoNumber so that tapping next without scrolling saves the preselected value:
          // index 6 gives 7.
          twoNumber= binding.wv.getCurrentItem()+1;
        LogUtil.e(String.valueOf(binding.wv.getCurrentItem()));

        binding.wv.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                 // The items are 1 through 100 in order, so this equals index + 1 and matches the
                 // seed above. For example, index 0 stores 1 and index 99 stores 100.
                 twoNumber=mOptionsItems.get(index);
            }
        });
        binding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                first2Popup.showPopupWindow();
            }
        });
        // Every dismissal moves on to First3Activity, so this path skips the save. This screen
        // stays on the back stack because finish is not called.
        first2Popup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Intent intent=new Intent(First2Activity.this,First3Activity.class);
                startActivity(intent);
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads every record and updates only the one whose id is 1, so nothing is saved
                // if no such record exists. The matched record is logged twice, once after its
                // update and once in the general log line.
                List<Test> users = dbManager.queryUserList();
                for (Test user : users) {
                    if (user.getId() == 1) {
                        user.setTwoNumber(twoNumber);
                        dbManager.updateUser(user);
                        LogUtil.e(user.toString());
                    }

                    LogUtil.e(user.toString());
                }
                Intent intent=new Intent(First2Activity.this,First3Activity.class);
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
                // Closing this screen returns to whatever activity started it, and twoNumber is
                // discarded.
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
