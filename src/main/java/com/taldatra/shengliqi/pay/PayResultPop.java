/*
 * Modal pop shown on return to PayActivity that asks whether payment finished. It sits centered at
 * 80% of screen width and up to 90% of screen height over a half-transparent black background. The
 * finish button closes both PayActivity and PayModeActivity through MyApp.finishActivity. The
 * other button closes only PayActivity, which leaves the payment method screen open.
 */
package com.taldatra.shengliqi.pay;

import android.app.Activity;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.taldatra.shengliqi.BasePop;
import com.taldatra.shengliqi.MyApp;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.databinding.PayResultPopBinding;
import com.taldatra.shengliqi.util.ScreenUtil;

public class PayResultPop extends BasePop {

    PayResultPopBinding binding;

    public PayResultPop(Activity context) {
        // The popup gets the application context; the activity is used only to measure the screen.
        super(context.getApplicationContext());
        setPopupGravity(Gravity.CENTER);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setMaxHeight((int) (ScreenUtil.getScreenHeight(context) * 0.9));
        setWidth((int) (ScreenUtil.getScreenWidth(context) * 0.8));
        setBackground(R.color.black_t50);
        setContentView(R.layout.pay_result_pop);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public boolean onOutSideTouch(MotionEvent event, boolean outsideView, boolean contentView) {
        return false;
    }

    @Override
    public void onViewCreated(View contentView) {

        binding = PayResultPopBinding.bind(getContentView());
        // Listeners are attached here because binding exists only after the content view is
        // created.
        onViewClicked();
    }

    public void onViewClicked() {
        binding.tvFinish.setOnClickListener(view -> {
            MyApp.finishActivity(PayActivity.class);
            MyApp.finishActivity(PayModeActivity.class);
        });
        binding.tvUnfinish.setOnClickListener(view -> MyApp.finishActivity(PayActivity.class));
    }
}
