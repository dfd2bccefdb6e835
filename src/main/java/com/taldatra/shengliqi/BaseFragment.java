/*
 * Base for the app's fragments. onAttach keeps the Context, onCreateView stores the root from
 * getLayoutRes in mRootView and then calls initStateBar, and onViewCreated passes that same root
 * to loadData, so every hook after getLayoutRes can rely on mRootView.
 */
package com.taldatra.shengliqi;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment 基类。onAttach 保存 mContext；onCreateView 取 getLayoutRes 并调用 initStateBar；
 * onViewCreated 调用 loadData。initView 和 setData 由子类在数据到达后自己调用。
 */
public abstract class BaseFragment extends SuperFragment {

    /**
     * Set in onAttach, which runs before onCreateView, so it is available in every later hook.
     */
    protected Context mContext;

    protected View mRootView;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mRootView = getLayoutRes(inflater, container);
        // Called after mRootView is assigned, so status bar handling can work on the new root.
        initStateBar();
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData(view);
    }

    protected abstract View getLayoutRes(LayoutInflater inflater, ViewGroup container);

    protected abstract void loadData(View view);

    protected abstract void initView();

    protected abstract void setData();

    protected abstract void initStateBar();
}
