/*
 * Shows membership plans and passes the one the user picks to PayModeActivity. Each onResume works
 * out who the user is: with neither a stored token nor a device id it opens registration; with
 * only a device id it looks the user up by device (getUid); otherwise it looks the user up by
 * token (getUserInfo). Both lookups store userInfoEntity and then chain getVipInfo and
 * getVipGroup, which filters the offered plans into mData. Four option rows map to mData indices 0
 * to 3. Tapping a row restyles all rows and sets mDataPrice, which the buy button sends as the
 * "data" extra.
 */
package com.taldatra.shengliqi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.taldatra.shengliqi.databinding.VipActivityBinding;
import com.taldatra.shengliqi.pay.PayModeActivity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.LoginUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.MobileInfoUtil;
import com.taldatra.shengliqi.util.PackageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipActivity extends BaseActivity
{
    VipActivityBinding binding;
    /**
     * uid holds the stored "token" value, or the uid returned by getUid. deviceId comes from
     * MobileInfoUtil on every resume.
     */
    private String deviceId, uid;
    private UserInfoEntity userInfoEntity;
    private VipInfoEntity vipInfoEntity;
    private VipGroupEntity vipGroupEntity;
    /**
     * Plans that passed the filter in getVipGroup, in server order. It is null until that reply
     * arrives, so a row tapped earlier selects nothing.
     */
    private List<VipGroupEntity.VipBean> mData;
    /**
     * The currently selected plan. While it is null the buy button does nothing.
     */
    private VipGroupEntity.VipBean mDataPrice;

    @Override
    protected View getLayoutRes()
    {
        binding = VipActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState)
    {
        // In each row handler, the tapped row gets ic_vip_bg4, its check icon and the vips
        // colours, and the other rows get ic_vip_bg3, a hidden check and the vip colours. The
        // second row is an exception: it shows selection by swapping llL2 for flL2 rather than by
        // recolouring.
        binding.llL1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The size check maps row 1 to index 0 and leaves mDataPrice null when the
                // filtered list is empty. For example, with two plans, rows 3 and 4 select
                // nothing.
                mDataPrice = mData != null && mData.size() > 0 ? mData.get(0) : null;
                binding.llL1.setBackground(getDrawable(R.mipmap.ic_vip_bg4));
                binding.ivL1qd.setVisibility(View.VISIBLE);
                binding.tvT1.setTextColor(getResources().getColor(R.color.vips));
                binding.tvT2.setTextColor(getResources().getColor(R.color.vips2));

                binding.flL2.setVisibility(View.GONE);
                binding.llL2.setVisibility(View.VISIBLE);
                binding.tv3.setTextColor(getResources().getColor(R.color.vip));
                binding.tv4.setTextColor(getResources().getColor(R.color.vip2));

                binding.llL3.setBackground(getDrawable(R.mipmap.ic_vip_bg3));
                binding.ivL3qd.setVisibility(View.GONE);
                binding.tv5.setTextColor(getResources().getColor(R.color.vip));
                binding.tv6.setTextColor(getResources().getColor(R.color.vip2));

                binding.llL4.setBackground(getDrawable(R.mipmap.ic_vip_bg3));
                binding.ivL4qd.setVisibility(View.GONE);
            }
        });
        binding.llL2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Row 2 needs at least two filtered plans. Selecting it hides llL2 and shows flL2
                // in its place, and every other handler reverses that swap.
                mDataPrice = mData != null && mData.size() > 1 ? mData.get(1) : null;
                binding.llL1.setBackground(getDrawable(R.mipmap.ic_vip_bg3));
                binding.ivL1qd.setVisibility(View.GONE);
                binding.tvT1.setTextColor(getResources().getColor(R.color.vip));
                binding.tvT2.setTextColor(getResources().getColor(R.color.vip2));

                binding.flL2.setVisibility(View.VISIBLE);
                binding.llL2.setVisibility(View.GONE);
                binding.tv3.setTextColor(getResources().getColor(R.color.vip));
                binding.tv4.setTextColor(getResources().getColor(R.color.vip2));

                binding.llL3.setBackground(getDrawable(R.mipmap.ic_vip_bg3));
                binding.ivL3qd.setVisibility(View.GONE);
                binding.tv5.setTextColor(getResources().getColor(R.color.vip));
                binding.tv6.setTextColor(getResources().getColor(R.color.vip2));

                binding.llL4.setBackground(getDrawable(R.mipmap.ic_vip_bg3));
                binding.ivL4qd.setVisibility(View.GONE);
            }
        });
        binding.llL3.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Row 3 needs at least three plans. Its texts are tv3 and tv4, which is why those
                // turn to the vips colours here.
                mDataPrice = mData != null && mData.size() > 2 ? mData.get(2) : null;
                binding.llL1.setBackground(getDrawable(R.mipmap.ic_vip_bg3));
                binding.ivL1qd.setVisibility(View.GONE);
                binding.tvT1.setTextColor(getResources().getColor(R.color.vip));
                binding.tvT2.setTextColor(getResources().getColor(R.color.vip2));

                binding.flL2.setVisibility(View.GONE);
                binding.llL2.setVisibility(View.VISIBLE);
                binding.tv3.setTextColor(getResources().getColor(R.color.vips));
                binding.tv4.setTextColor(getResources().getColor(R.color.vips2));
                binding.ivL3qd.setVisibility(View.VISIBLE);
                binding.llL3.setBackground(getDrawable(R.mipmap.ic_vip_bg4));
                binding.tv5.setTextColor(getResources().getColor(R.color.vip));
                binding.tv6.setTextColor(getResources().getColor(R.color.vip2));

                binding.llL4.setBackground(getDrawable(R.mipmap.ic_vip_bg3));
                binding.ivL4qd.setVisibility(View.GONE);
            }
        });

        binding.llL4.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Row 4 needs four plans. Its texts are tv5 and tv6.
                mDataPrice = mData != null && mData.size() > 3 ? mData.get(3) : null;
                binding.llL1.setBackground(getDrawable(R.mipmap.ic_vip_bg3));
                binding.ivL1qd.setVisibility(View.GONE);
                binding.tvT1.setTextColor(getResources().getColor(R.color.vip));
                binding.tvT2.setTextColor(getResources().getColor(R.color.vip2));

                binding.flL2.setVisibility(View.GONE);
                binding.llL2.setVisibility(View.VISIBLE);
                binding.tv3.setTextColor(getResources().getColor(R.color.vip));
                binding.tv4.setTextColor(getResources().getColor(R.color.vip2));
                binding.ivL3qd.setVisibility(View.GONE);
                binding.llL3.setBackground(getDrawable(R.mipmap.ic_vip_bg3));
                binding.tv5.setTextColor(getResources().getColor(R.color.vips));
                binding.tv6.setTextColor(getResources().getColor(R.color.vips2));
                binding.llL4.setBackground(getDrawable(R.mipmap.ic_vip_bg4));
                binding.ivL4qd.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void initView()
    {
        // Also called at the end of getVipGroup, once vipGroupEntity and mData have been rebuilt.
        // The only thing it does is log the group.
        LogUtil.e(vipGroupEntity.toString());
    }

    @Override
    protected void setData()
    {

    }

    @Override
    protected void loadData()
    {

    }

    @Override
    protected void onViewClicked()
    {
        binding.tvBuy.setOnClickListener((v) ->
        {
            // When LoginUtil.isLogin is false, this handler does nothing further.
            if (LoginUtil.isLogin(this))
            {
                if (mDataPrice == null)
                {
                    return;
                }
                // The selected VipBean is Serializable, which is what allows it to be placed
                // directly in the intent.
                Intent intent = new Intent(this, PayModeActivity.class);
                intent.putExtra("data", mDataPrice);
                startActivity(intent);
            }
        });

        binding.ivReturn.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        uid = MainUtil.getInstance().getString("token");
        deviceId = MobileInfoUtil.getDeviceId();

        // This runs again every time the screen returns to the foreground, for example after
        // registration or payment. Each time it re-fetches the user, the membership info and the
        // plan list.
        if (isEmpty(uid) && isEmpty(deviceId))
        {
            // The registration screen opens on top of this one. When it closes, onResume runs
            // again and repeats these checks.
            startActivity(new Intent(this, RegisterActivity.class));
        }
        else if (isEmpty(uid))
        {
            getUid();
        }
        else
        {
            getUserInfo();
        }
    }

    private void getUid()
    {
        // Looks up the user by device id. A status of 0 is taken as success.
        RetrofitUtil.getUserRequest().getUserInfoByDeviceId("info", PackageUtil.getPackageName(this), deviceId).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                try
                {
                    String result = response.body().string();
                    LogUtil.e(result);

                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(result, UserInfoEntity.class);
                    if (entity.getStatus() == 0)
                    {
                        // The returned uid is kept only in this field. The "token" value in
                        // MainUtil is not changed here.
                        uid = entity.getUid();
                        userInfoEntity = entity;
                        getVipInfo();
                    }
                    else
                    {
                        showShortToast(entity.getMsg());
                    }
                }
                catch (IOException | NullPointerException | JsonSyntaxException e)
                {
                    // A body that is missing or unreadable is only logged. Nothing is shown, and
                    // the chain stops before getVipInfo.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void getUserInfo()
    {
        // Same flow as getUid, but the lookup uses the stored token value in place of the device
        // id.
        RetrofitUtil.getUserRequest().getUserInfo("info", PackageUtil.getPackageName(this), uid).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                try
                {
                    String result = response.body().string();
                    LogUtil.e(result);
                    UserInfoEntity entity = GsonUtil.getInstance().fromJson(result, UserInfoEntity.class);
                    if (entity.getStatus() == 0)
                    {
                        userInfoEntity = entity;
                        getVipInfo();
                    }
                    else
                    {
                        showShortToast(entity.getMsg());
                    }
                }
                catch (IOException | NullPointerException | JsonSyntaxException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void getVipInfo()
    {
        // Uses the uid and gid of the user just loaded. vipInfoEntity must be set before
        // getVipGroup runs, because its filter compares against it.
        RetrofitUtil.getUserRequest().getVipInfoDetail(userInfoEntity.getUid(), userInfoEntity.getGid()).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                try
                {
                    String result = response.body().string();
                    LogUtil.e(result);

                    VipInfoEntity entity = GsonUtil.getInstance().fromJson(result, VipInfoEntity.class);
                    // A non-zero status ends the chain without a message, so the plan list stays
                    // as it was.
                    if (entity != null && entity.getStatus() == 0)
                    {
                        vipInfoEntity = entity;
                        getVipGroup();
                    }
                }
                catch (IOException | NullPointerException | JsonSyntaxException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                showShortToast(R.string.load_result_fail);
            }
        });
    }

    private void getVipGroup()
    {
        // Fetches the plan list for this user and app package. The reply's status field is not
        // checked; any object that parses is used.
        RetrofitUtil.getUserRequest().getVipInfo(userInfoEntity.getUid(), PackageUtil.getPackageName(this)).enqueue(new Callback<ResponseBody>()
        {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response)
            {
                try
                {
                    String result = response.body().string();
                    LogUtil.e(result);

                    VipGroupEntity entity = GsonUtil.getInstance().fromJson(result, VipGroupEntity.class);
                    if (entity != null)
                    {
                        vipGroupEntity = entity;

                        // A fresh list is built on each load, so it holds only the plans from the
                        // latest reply.
                        mData = new ArrayList<>();

                        for (VipGroupEntity.VipBean bean : entity.getResults())
                        {
                            // The else-if belongs to the inner if, so both branches apply only to
                            // plans with dengji above 3. A plan is kept when its dengji is higher
                            // than the user's, or equal to it with a youxiaoqi other than "9999".
                            // For example, with a user dengji of 4: a plan with 5 is kept, a plan
                            // with 4 and "30" is kept, a plan with 4 and "9999" is dropped, and a
                            // plan with 3 is dropped.
                            if (bean.getDengji() > 3)
                                if (bean.getDengji() > vipInfoEntity.getDengji())
                                {
                                    mData.add(bean);
                                }
                                else if (bean.getDengji() == vipInfoEntity.getDengji() && !bean.getYouxiaoqi().equals("9999"))
                                {
                                    mData.add(bean);
                                }
                        }

                        initView();
                    }
                }
                catch (IOException | NullPointerException | JsonSyntaxException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t)
            {
                showShortToast(R.string.load_result_fail);
            }
        });
    }
}
