/*
 * Checks the 我的 tab's login row and its length and cycle wheels against what the server stores.
 * wheel() opens a row's popup, rolls it and confirms. periods() fetches the device user's raw
 * record JSON, and day() builds the exact time/zt text a record must contain.
 */
package com.taldatra.shengliqi;

import android.widget.TextView;

import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.LocalDate;

import static com.taldatra.shengliqi.LoginTest.signUp;
import static com.taldatra.shengliqi.MainTabsTest.*;
import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;

/** “我的”：登录状态，经期长度和周期的滚轮保存到服务器并据此重新推算。 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() {
        freshServer();
    }

    static String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** 打开 row 的滚轮弹窗，滚 n 项，确定 */
    static void wheel(int row, int n) {
        click(row);
        drag(view(R.id.wv), n);
        click(R.id.tv_define);
    }

    static String periods() throws IOException {
        return RetrofitUtil.getRequest().getMenstrual(MainUtil.getInstance().getString("token_no")).execute().body().string();
    }

    /** 服务器记录里 today+days 这天的开始(zt 0)或结束(zt 1) */
    static String day(int days, int zt) {
        // Gives text like "time":"yyyy-MM-dd","zt":"0", with zt quoted, so a match needs the
        // server to write zt as a string right after time.
        return "\"time\":\"" + LocalDate.now().plusDays(days) + "\",\"zt\":\"" + zt + "\"";
    }

    @Test
    public void loginStateAndWheelsAreSaved() throws Exception {
        main();
        click(R.id.rb_three);
        assertEquals("未登录", text(R.id.tv_sign));
        assertEquals("7天", text(R.id.tv_length));
        click(R.id.tv_sign);
        assertEquals(LogonActivity.class.getName(), nextStarted().getComponent().getClassName());

        wheel(R.id.ll_length, 2);
        wheel(R.id.ll_cycle, -3);
        // From 7 days, +2 on length gives 9, and -3 on cycle gives 25, so the cycle wheel starts
        // at 28.
        assertEquals("9天", text(R.id.tv_length));
        assertEquals("25天", text(R.id.tv_cycle));
        // 换个标签再回来，从服务器重新读
        click(R.id.rb_one);
        click(R.id.rb_three);
        assertEquals("9天", text(R.id.tv_length));
        assertEquals("25天", text(R.id.tv_cycle));
        // 滚了长度又取消，再确定周期：长度还是 9 天
        click(R.id.ll_length);
        drag(view(R.id.wv), 3);
        click(R.id.tv_cancel);
        wheel(R.id.ll_cycle, 0);
        click(R.id.rb_one);
        click(R.id.rb_three);
        assertEquals("9天", text(R.id.tv_length));

        String uid = signUp("13800000001");
        click(R.id.rb_one);
        click(R.id.rb_three);
        assertEquals("用户" + uid, text(R.id.tv_sign));
        click(R.id.tv_sign);
        assertEquals(UserInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void newCycleRepredictsFromLastStartKeepingHistory() throws Exception {
        main();
        click(R.id.rb_three);
        // 没有记录时不凭空推算
        wheel(R.id.ll_length, 1);
        // A reply without any time field shows that no record was created.
        assertFalse(periods(), periods().contains("time"));

        // 200 天前一次、10 天前一次，还有按 28 天推算的下一次
        String json = "[{time:'%s',zt:0},{time:'%s',zt:1},{time:'%s',zt:0},{time:'%s',zt:1},{time:'%s',zt:0},{time:'%s',zt:1}]";
        LocalDate t = LocalDate.now();
        RetrofitUtil.getRequest().upMenstrual(MainUtil.getInstance().getString("token_no"), String.format(json,
                t.minusDays(200), t.minusDays(196), t.minusDays(10), t.minusDays(6), t.plusDays(18), t.plusDays(25))).execute();
        click(R.id.rb_one);
        click(R.id.rb_three);
        wheel(R.id.ll_cycle, 2);
        String p = periods();
        // Raising the cycle from 28 to 30 repredicts from the last start: -10 + 30 gives day 20,
        // ending on day 27, an eight-day span matching the length raised from 7 to 8 above. Both
        // past periods stay, and the day-18 start goes.
        for (String kept : new String[]{day(-200, 0), day(-196, 1), day(-10, 0), day(-6, 1), day(20, 0), day(27, 1)}) {
            assertTrue(kept + " in " + p, p.contains(kept));
        }
        assertFalse(p, p.contains(day(18, 0)));
    }
}
