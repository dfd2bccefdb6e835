/*
 * Robolectric tests of the profile screen and its phone-number change, run against a stub server
 * that setUp empties before each test. Each test signs up through LoginTest.signUp, launches
 * UserInfoActivity, follows the Intent it starts for the phone screen, types a number and presses
 * the top-right button. It then launches a fresh profile screen to read what number is now stored.
 * A refused change must leave the phone screen open and the old number in place.
 */
package com.taldatra.shengliqi;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.taldatra.shengliqi.LoginTest.signUp;
import static com.taldatra.shengliqi.MainTabsTest.click;
import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;

/** 个人信息与修改手机号：无效号码、已被别的账号占用的号码都不改。 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void setUp() {
        freshServer();
    }

    /**
     * Looks the id up across all open windows, newest first, through TestSupport.view; it throws
     * AssertionError when no window has it.
     */
    static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** 从个人信息点手机号，填 tel，点“完成” */
    static UserPhoneActivity changePhone(String tel) {
        // Each call builds a new profile screen, so repeated calls in one test do not depend on an
        // earlier screen's state.
        launch(UserInfoActivity.class);
        click(R.id.ll_phone);
        // The click only queues an Intent; follow builds the phone screen from it, so p exists
        // only after this line.
        UserPhoneActivity p = follow(nextStarted());
        ((EditText) p.findViewById(R.id.et_phone)).setText(tel);
        click(R.id.fl_right);
        return p;
    }

    @Test
    public void profileShowsUserAndPhoneChangeIsSaved() throws Exception {
        String uid = signUp("13800000001");
        launch(UserInfoActivity.class);
        assertEquals("用户" + uid, text(R.id.tv_name));
        assertEquals("13800000001", text(R.id.tv_phone));
        click(R.id.ll_phone);
        UserPhoneActivity p = follow(nextStarted());
        assertEquals("13800000001", text(R.id.et_phone));
        ((EditText) p.findViewById(R.id.et_phone)).setText("13912345678");
        click(R.id.fl_right);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // On success the phone screen closes itself; the refused cases below assert the opposite.
        assertTrue(p.isFinishing());

        // A newly launched profile screen shows the number that was kept, not just what the closed
        // screen displayed.
        launch(UserInfoActivity.class);
        assertEquals("13912345678", text(R.id.tv_phone));
    }

    @Test
    public void invalidOrTakenNumberIsRefused() throws Exception {
        signUp("13800000002");
        signUp("13800000001");
        // Ten digits are rejected before any ownership check, so the toast asks for a number
        // rather than reporting it taken.
        UserPhoneActivity p = changePhone("1380000000");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        // The later sign-up, 13800000001, is the signed-in account, so 13800000002 belongs to
        // another account.
        p = changePhone("13800000002");
        assertEquals("该手机号已被其他账号使用", ShadowToast.getTextOfLatestToast());
        assertFalse(p.isFinishing());
        launch(UserInfoActivity.class);
        assertEquals("13800000001", text(R.id.tv_phone));
    }
}
