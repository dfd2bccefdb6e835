/*
 * Follows the splash flow across two launches. The first launch shows the consent popup and starts
 * nothing until tv_agree is clicked, which opens the guide (FirstActivity). The second launch
 * skips the popup and starts MainActivity, which asks for a record because none exists.
 */
package com.taldatra.shengliqi;

import android.content.Intent;

import com.taldatra.shengliqi.first.FirstActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        TestSupport.freshServer();
    }

    @Test
    public void firstLaunchAsksConsentThenOpensGuideAndLaterLaunchesGoToMain() {
        TestSupport.launch(SplashActivity.class);
        assertTrue(TestSupport.screenTexts().contains("同意"));
        // A null from nextStarted() shows that no activity starts before consent is given.
        assertEquals(null, TestSupport.nextStarted());

        TestSupport.view(R.id.tv_agree).performClick();
        TestSupport.settle();
        Intent guide = TestSupport.nextStarted();
        assertEquals(FirstActivity.class.getName(), guide.getComponent().getClassName());

        TestSupport.launch(SplashActivity.class);
        assertTrue(!TestSupport.screenTexts().contains("同意"));
        Intent main = TestSupport.nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // 上次在首页取到匿名用户之前就结束了，本地没有引导的设置：按默认值，提示先记录
        TestSupport.follow(main);
        assertTrue(TestSupport.screenTexts().contains("还没有经期记录，请先记录经期"));
    }
}
