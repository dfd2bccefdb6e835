/*
 * Shows the first-launch agreement dialog. Two links open the agreement pages. Agree stores
 * show_private as false, dismisses the dialog and reports agree. Disagree only reports and leaves
 * the dialog open. The owner receives both choices through OnClose.
 */
package com.taldatra.shengliqi;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.taldatra.shengliqi.databinding.PrivatePopBinding;
import com.taldatra.shengliqi.util.MainUtil;

import razerdp.basepopup.BasePopupWindow;

/**
 * 首次启动的用户协议和隐私政策弹窗。只能点同意或不同意关闭，返回键和点外面都不关闭。
 */
public class PrivatePop extends BasePopupWindow {

    /**
     * Assigned in onViewCreated, which the popup library calls for the content view set in the
     * constructor.
     */
    PrivatePopBinding binding;
    private OnClose onClose;

    public PrivatePop(Context context) {
        super(context);
        setContentView(R.layout.private_pop);
        setPopupGravity(Gravity.CENTER);
        setOutSideDismiss(false);
        setBackPressEnable(false);
    }

    public void setOnClose(OnClose onClose) {
        this.onClose = onClose;
    }

    @Override
    public void onViewCreated(View contentView) {
        binding = PrivatePopBinding.bind(contentView);
        //用户协议
        binding.tvUser.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), UserActivity.class)));
        //隐私政策
        binding.tvPrivacy.setOnClickListener(v -> getContext().startActivity(new Intent(getContext(), PrivateActivity.class)));
        //同意：以后不再弹出
        binding.tvAgree.setOnClickListener(v -> {
            // Stored before the callback runs, so code in agree already sees show_private as
            // false.
            MainUtil.getInstance().putBoolean("show_private", false);
            dismiss();
            if (onClose != null) {
                onClose.agree();
            }
        });
        //不同意
        binding.tvDisagree.setOnClickListener(v -> {
            // With no listener set, disagree does nothing and the dialog stays up, since outside
            // taps and back presses are both disabled.
            if (onClose != null) {
                onClose.disagree();
            }
        });
    }

    public interface OnClose {
        void agree();

        void disagree();
    }
}
