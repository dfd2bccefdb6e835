/*
 * Application class that sets up global state. A static block installs the default
 * SmartRefreshLayout header and footer used by every refresh layout in the app. onCreate stores
 * the instance, initialises MainUtil and pre-initialises Umeng. The fuller setup in initUmeng
 * (WeChat API, Umeng init, FileDownloader and ADUtil) is not run by onCreate and must be called
 * separately. getWXApi returns null until then.
 */
package com.taldatra.shengliqi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.PackageUtil;
import com.taldatra.shengliqi.widget.header_footer.ClassicsRefreshFooter;
import com.taldatra.shengliqi.widget.header_footer.ClassicsRefreshHeader;
import com.liulishuo.filedownloader.FileDownloader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class MyApp extends SuperApplication {

    /**
     * Created in initUmeng and shared through getWXApi; it stays null before that call.
     */
    private static IWXAPI mApi;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs each time a refresh layout needs a header, setting colours, loading icon and
            // text sizes on a new header.
            layout.setPrimaryColorsId(R.color.background_grey, R.color.grey6);//全局设置主题颜色
            ClassicsRefreshHeader header = new ClassicsRefreshHeader(context);
            header.setProgressResource(R.mipmap.ic_loading);
            header.setDrawableProgressSize(20);
            header.setTitleTextSize(13);
            header.setTextSizeTime(11);
            return header;
        });

        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsRefreshFooter footer = new ClassicsRefreshFooter(context);
            footer.setTextSizeTitle(13);
            return footer;
        });
    }

    /**
     * Set in onCreate, so getInstances returns null if read before the application is created.
     */
    private static MyApp instances;

    public static MyApp getInstances() {
        return instances;
    }

    @Override
    public void onCreate() {
        super.onCreate();


        instances = this;
        MainUtil.getInstance().init(this);
        // preInit only registers the key and channel; the full UMConfigure.init runs later, in
        // initUmeng.
        UMConfigure.preInit(this, PackageUtil.getUmengKey(this), PackageUtil.getChannel(this));

    }


    @Override
    protected void onAppExit() {

    }


    public static IWXAPI getWXApi() {
        return mApi;
    }



    public void initUmeng() {

        mApi = WXAPIFactory.createWXAPI(this, "", true);
        // The receiver registers the app with WeChat again whenever the WeChat refresh broadcast
        // arrives, using the same mApi.
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                mApi.registerApp("");
            }
        }, new IntentFilter(ConstantsAPI.ACTION_REFRESH_WXAPP));


        UMConfigure.setLogEnabled(false);

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE
                , PackageUtil.getChannel(this));

        // In manual mode each screen must report its own page start and end for page statistics.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);

        FileDownloader.setupOnApplicationOnCreate(this);


        ADUtil.init(MyApp.this, PackageUtil.getChannel(this), PackageUtil.getVersionCode(this), PackageUtil.getPackageName(this), PackageUtil.getAppName(this));


    }


}
