/*
 * Hosts three tab fragments in one container and switches between them with a bottom radio group.
 * loadData builds the fragment list and then calls initView, which shows tab 0 and installs the
 * radio listener. showFragment needs fragmentManager, which initHeaderView sets, and the filled
 * list. On the first launch a SharedPreferences flag opens FirstActivity once. Back must be
 * pressed twice within three seconds to leave the screen.
 */
package com.taldatra.shengliqi;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.taldatra.shengliqi.databinding.ActivityMainBinding;
import com.taldatra.shengliqi.first.FirstActivity;
import com.taldatra.shengliqi.home.HomeFragment;
import com.taldatra.shengliqi.monthly.MonthlyFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {


    private FragmentManager fragmentManager;
    private List<Fragment> fragmentList;
    private boolean isFirst;
    /**
     * Index of the tab on screen, or -1 before any tab has been shown, so that showFragment knows
     * there is nothing to hide yet.
     */
    private int curPosition = -1;


    ActivityMainBinding binding;

    @Override
    protected View getLayoutRes() {
        this.binding = ActivityMainBinding.inflate(this.getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void onViewClicked() {


    }

    @Override
    protected void setData() {


    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        fragmentManager = getSupportFragmentManager();
        // The flag lives in its own preferences file, and commit() writes it synchronously before
        // FirstActivity starts, so later launches read false and skip the guide.
        SharedPreferences pref = getSharedPreferences("isFirst", MODE_PRIVATE);
        isFirst = pref.getBoolean("isFirstIn", true);
        if (isFirst) {
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isFirstIn", false);
            editor.commit();
            Intent intent = new Intent(this, FirstActivity.class);
            startActivity(intent);
        }
    }

    private void initPermissions() {

        Dexter.withContext(getApplicationContext())
                .withPermissions(
                        Manifest.permission.READ_PHONE_STATE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                loadAd();
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.cancelPermissionRequest();
            }
        }).onSameThread().check();


    }

    private void loadAd() {

    }

    @Override
    protected void initView() {
        // Tab 0 is shown before the listener is set, so the first screen appears without any radio
        // change.
        showFragment(0);
        binding.bottomRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_one:
                        showFragment(0);
                        LogUtil.e("11");

                        break;
                    case R.id.rb_two:
                        showFragment(1);
                        LogUtil.e("22");

                        break;

                    case R.id.rb_three:
                        showFragment(2);
                        LogUtil.e("33");

                        break;
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        LogUtil.e("onResume");

    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtil.e("onStop");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.e("onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LogUtil.e("onDestroy");
    }

    @Override
    protected void loadData() {

        // The list order fixes the tab indexes: 0 is home, 1 is monthly and 2 is MyFragment,
        // matching rb_one through rb_three.
        fragmentList = new ArrayList<>();
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MonthlyFragment());
        fragmentList.add(new MyFragment());

        // initView is called from here so that the list exists before showFragment(0) reads it.
        initView();

    }

    /**
     * Hides the previous tab, then either adds the new fragment tagged with its index or shows it
     * if already added, all in one transaction. For example, going from 0 to 2 hides HomeFragment
     * and adds tag "2". Going back to 0 just shows HomeFragment again, so each fragment keeps its
     * state across tab changes.
     */
    private void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (curPosition != -1) {
            Fragment fragment = fragmentList.get(curPosition);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // curPosition is updated first, so the tag below and later onActivityResult lookups use
        // the new index.
        curPosition = position;
        Fragment fragment = fragmentList.get(curPosition);
        if (fragment == null) {
            return;
        }

        if (!fragment.isAdded()) { // 如果fragment还没有added
            transaction.add(R.id.fl_content, fragment, String.valueOf(curPosition));
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the visible tab's fragment, found by the index tag that showFragment
        // gave it.
        fragmentManager.findFragmentByTag(String.valueOf(curPosition)).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * True for three seconds after a first back press; a second press inside that window closes
     * the screen.
     */
    private boolean isExit = false;

    Handler handlerExit = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Clears the flag on any message; the only message sent is the delayed one from
            // onBackPressed.
            isExit = false;
        }
    };

    @Override
    public void onBackPressed() {
        if (!isExit) {
            isExit = true;
            // 给出一个toast提示
            showShortToast(R.string.again_exit);
            // 3秒后向handlerExit发送消息，将isExit置为false
            handlerExit.sendEmptyMessageDelayed(0, 3000);
        } else {
            super.onBackPressed();
        }

    }
}
