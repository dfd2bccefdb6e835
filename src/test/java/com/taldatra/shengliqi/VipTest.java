/*
 * Robolectric tests of the membership purchase flow against the stub server. A test reaches
 * VipActivity from the My tab or launches it, uses buy to click a plan card and the buy button and
 * capture the Intent the app wants to start, follows that to PayModeActivity, then builds
 * PayActivity with pay and checks the URL its WebView loaded and which screens its finish buttons
 * close. offers records the plan name each card hands over, so a test can compare what is offered
 * before and after paying.
 */
package com.taldatra.shengliqi;

import android.content.Intent;
import android.view.View;

import com.taldatra.shengliqi.pay.PayActivity;
import com.taldatra.shengliqi.pay.PayModeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static com.taldatra.shengliqi.LoginTest.signUp;
import static com.taldatra.shengliqi.MainTabsTest.*;
import static com.taldatra.shengliqi.MyTabTest.text;
import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** 会员：从“我的”去广告进入，套餐来自服务器，选卡片购买，经支付方式到支付结果；会员始终未开通。 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * The four plan cards in screen order; offers walks them in this order, so its list positions
     * match the cards.
     */
    private static final int[] CARDS = {R.id.ll_l1, R.id.ll_l2, R.id.ll_l3, R.id.ll_l4};

    @Before
    public void setUp() {
        freshServer();
    }

    /** 点卡片再点购买（都不联网），应用要打开的界面（没有时为 null） */
    static Intent buy(int card) {
        // Drains every queued Intent so the value returned below comes from this click alone; the
        // loop stops at the first null.
        while (nextStarted() != null) {
            // 先前打开过的界面不算
        }
        view(card).performClick();
        view(R.id.tv_buy).performClick();
        // null when the buy button started no screen.
        return nextStarted();
    }

    /** 依次选每张卡片购买，交给支付方式的套餐名（不打开时为 null） */
    static List<String> offers() {
        List<String> names = new ArrayList<>();
        for (int card : CARDS) {
            Intent i = buy(card);
            // The plan travels as the Serializable extra "data"; a card that starts nothing adds
            // null, so the list always has four entries.
            names.add(i == null ? null : ((VipGroupEntity.VipBean) i.getSerializableExtra("data")).getName());
        }
        return names;
    }

    static ActivityController<PayActivity> pay(Intent intent) {
        // setup loads the payment page into the WebView; the pause and resume below imitate coming
        // back from it, so whatever the activity does on resume runs before the test looks.
        ActivityController<PayActivity> c = Robolectric.buildActivity(PayActivity.class, intent).setup();
        settle();
        // 从支付页面回来
        c.pause().resume();
        settle();
        return c;
    }

    @Test
    public void buyThroughPayModeToPayResultAndStayUnpaid() throws Exception {
        String uid = signUp("13800000001");
        main();
        click(R.id.rb_three);
        click(R.id.ll_qgg);
        follow(nextStarted());
        List<String> offered = offers();
        // containsAll leaves room for other names or nulls; only these two must be among the four.
        assertTrue(offered.toString(), offered.containsAll(List.of("月度会员", "永久会员")));

        PayModeActivity mode = follow(buy(R.id.ll_l1));
        assertEquals("¥6", text(R.id.tv_price));
        click(R.id.tv_wx);
        click(R.id.tv_buy);
        ActivityController<PayActivity> c = pay(nextStarted());
        String url = shadowOf((android.webkit.WebView) c.get().findViewById(R.id.web_view)).getLastLoadedUrl();
        // Choosing tv_wx selects the /weixin/ path, and the signed-up uid must follow gid in the
        // query.
        assertTrue(url, url.contains("/weixin/") && url.contains("gid=4&uid=" + uid));
        click(R.id.tv_finish);
        // Finishing on the result screen closes both the payment screen and the pay-mode screen
        // behind it.
        assertTrue(c.get().isFinishing() && mode.isFinishing());

        launch(VipActivity.class);
        // An unchanged list shows that going through payment altered nothing the membership screen
        // offers.
        assertEquals(offered, offers());
    }

    @Test
    public void buyNeedsLoginAndUnfinishedReturnsToPayMode() throws Exception {
        // 未登录：按设备号取到套餐，购买先去登录；点卡片之前没有哪张看着像选中
        launch(VipActivity.class);
        // Before any click the first card's selected mark is GONE.
        assertEquals(View.GONE, view(R.id.iv_l1qd).getVisibility());
        // Without a login the buy button starts LogonActivity instead of the pay-mode screen.
        assertEquals(LogonActivity.class.getName(), buy(R.id.ll_l1).getComponent().getClassName());

        signUp("13800000001");
        launch(VipActivity.class);
        PayModeActivity mode = follow(buy(R.id.ll_l1));
        // No method is clicked here, yet the URL below holds /alipay/, so that is the pay-mode
        // screen's default.
        click(R.id.tv_buy);
        ActivityController<PayActivity> c = pay(nextStarted());
        assertTrue(shadowOf((android.webkit.WebView) c.get().findViewById(R.id.web_view)).getLastLoadedUrl().contains("/alipay/"));
        click(R.id.tv_unfinish);
        assertTrue(c.get().isFinishing());
        // The unfinished button closes only PayActivity, leaving the pay-mode screen open to try
        // again.
        assertFalse(mode.isFinishing());
    }
}
