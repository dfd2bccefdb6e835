/*
 * Drives LogonActivity and RegisterActivity through their views and judges each case by its toast,
 * whether the screen finishes, the result code and the uid stored under token. submit() fills in
 * and sends one form, signUp() creates an account directly on the server, and token() reads back
 * the stored uid. Refusal cases also check that token stays null.
 */
package com.taldatra.shengliqi;

import android.app.Activity;
import android.widget.EditText;

import com.google.gson.Gson;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.PackageUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.taldatra.shengliqi.MainTabsTest.click;
import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 密码登录、免密登录、注册，以及未同意协议、手机号太短、设备号缺失、密码错误、重复注册的拒绝。 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /** 准备一个已登录的手机号账号（经服务器免密注册），返回 uid */
    static String signUp(String tel) throws IOException {
        String json = RetrofitUtil.getUserRequest().registerNoPwd("nologin",
                PackageUtil.getPackageName(RuntimeEnvironment.getApplication()), tel, "x", "d").execute().body().string();
        // Only the uid is kept, and it goes under token, the login key, not token_no, which other
        // tests use for the device user.
        String uid = new Gson().fromJson(json, LoginEntity.class).getUid();
        MainUtil.getInstance().putString("token", uid);
        return uid;
    }

    /** 填手机号和密码（密码为 null 时不填），按需勾选协议，点登录/注册 */
    static <T extends Activity> T submit(Class<T> cls, String tel, String pwd, boolean agree) {
        T a = launch(cls);
        ((EditText) a.findViewById(R.id.et_phone)).setText(tel);
        if (pwd != null) {
            ((EditText) a.findViewById(R.id.et_number)).setText(pwd);
        }
        // iv_agree is clicked only when agree is true, on a freshly launched screen; click() from
        // MainTabsTest then settles, so the toast and finishing state can be asserted at once.
        if (agree) {
            a.findViewById(R.id.iv_agree).performClick();
        }
        click(R.id.tv_fix);
        return a;
    }

    static String token() {
        return MainUtil.getInstance().getString("token");
    }

    @Test
    public void registerThenLogInWithPasswordAndWithout() {
        // 从登录界面去注册
        LogonActivity asked = launch(LogonActivity.class);
        asked.findViewById(R.id.tv_sign).performClick();
        // The register screen is started for a result; its intent is kept so the result can be fed
        // back to the login screen below.
        ShadowActivity.IntentForResult register = shadowOf(asked).getNextStartedActivityForResult();
        RegisterActivity r = follow(register.intent);
        r.findViewById(R.id.tv_set_password).performClick();
        ((EditText) r.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) r.findViewById(R.id.et_number)).setText("abc123");
        r.findViewById(R.id.iv_agree).performClick();
        click(R.id.tv_fix);
        assertEquals("注册登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(r.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        // 注册完登录界面也关掉
        shadowOf(asked).receiveResult(register.intent, shadowOf(r).getResultCode(), shadowOf(r).getResultIntent());
        assertTrue(asked.isFinishing());
        String uid = token();
        assertNotNull(uid);

        // With token cleared, logging in again with the same number and password must restore the
        // same uid.
        MainUtil.getInstance().putString("token", null);
        LogonActivity l = submit(LogonActivity.class, "13800000001", "abc123", true);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(l.isFinishing());
        assertEquals(uid, token());

        // A new number without a password registers on the spot, returns RESULT_OK and stores a
        // different uid.
        l = submit(LogonActivity.class, "13800000002", null, true);
        assertEquals("注册登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(l).getResultCode());
        assertNotEquals(uid, token());
    }

    @Test
    public void refusals() throws IOException {
        LogonActivity l = launch(LogonActivity.class);
        EditText phone = l.findViewById(R.id.et_phone);
        phone.setText("12345");
        // Five digits leave tv_fix disabled and six enable it, so six is the shortest phone number
        // accepted.
        assertFalse(l.findViewById(R.id.tv_fix).isEnabled());
        phone.setText("123456");
        assertTrue(l.findViewById(R.id.tv_fix).isEnabled());

        // 未同意协议
        l = submit(LogonActivity.class, "13800000003", "abc123", false);
        assertEquals("您必须同意隐私政策和用户协议才能登录", ShadowToast.getTextOfLatestToast());
        RegisterActivity r = submit(RegisterActivity.class, "13800000003", null, false);
        assertEquals("您必须同意隐私政策和用户协议才能登录", ShadowToast.getTextOfLatestToast());
        // A refusal must leave both screens open.
        assertFalse(l.isFinishing() || r.isFinishing());
        assertNull(token());

        // 免密登录先要设备号：第一次取号并提示，再点就成
        MainUtil.getInstance().putString("device_id", null);
        l = submit(LogonActivity.class, "13800000003", null, true);
        assertEquals("获取设备号失败，请稍候重试", ShadowToast.getTextOfLatestToast());
        assertNull(token());
        click(R.id.tv_fix);
        assertEquals("注册登录成功", ShadowToast.getTextOfLatestToast());
        MainUtil.getInstance().putString("token", null);

        // 已有账号：密码错误、重复注册
        signUp("13800000004");
        // Clears the token that signUp() stored, so each failure below shows up as token() staying
        // null.
        MainUtil.getInstance().putString("token", null);
        l = submit(LogonActivity.class, "13800000004", "wrong", true);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        r = launch(RegisterActivity.class);
        r.findViewById(R.id.tv_set_password).performClick();
        ((EditText) r.findViewById(R.id.et_phone)).setText("13800000004");
        ((EditText) r.findViewById(R.id.et_number)).setText("abc123");
        r.findViewById(R.id.iv_agree).performClick();
        click(R.id.tv_fix);
        assertEquals("该账号已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(l.isFinishing() || r.isFinishing());
        assertNull(token());
    }
}
