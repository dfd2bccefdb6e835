/*
 * Drives LoveRecordActivity. add() enters a record through the picker's three wheels, rows() reads
 * the list as text with the date shown only on each day's first row, and delete() swipes a row
 * open and taps delete. Relaunching after deletions checks that the list read back no longer holds
 * the deleted rows.
 */
package com.taldatra.shengliqi;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taldatra.shengliqi.love.LoveRecordActivity;
import com.taldatra.shengliqi.util.MainUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static com.taldatra.shengliqi.MainTabsTest.*;
import static com.taldatra.shengliqi.TestSupport.*;
import static org.junit.Assert.*;

/** 爱爱记录：用选择器添加，按天分组编号列出，左滑删除（服务器上也删掉）。 */
@RunWith(RobolectricTestRunner.class)
public class LoveRecordTest {

    private static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy年MM月dd日");
    private static final String TODAY = LocalDate.now().format(F);
    private static final String YESTERDAY = LocalDate.now().minusDays(1).format(F);

    @Before
    public void setUp() {
        freshServer();
        // A fixed token_no gives the screen a device user without asking the server for one.
        MainUtil.getInstance().putString("token_no", "100001");
    }

    /** 选择器从（今天, 0时, 避孕药）起，三列各滚 day/hour/step 项后确定 */
    static void add(int day, int hour, int step) {
        click(R.id.tv_add);
        // drag is MainTabsTest's, so negative counts roll back; the assertions show that day -1 is
        // yesterday and that steps -1, 1 and 2 give 无措施, 避孕套 and 体外排精.
        drag(view(R.id.options1), day);
        drag(view(R.id.options2), hour);
        drag(view(R.id.options3), step);
        click(R.id.tv_define);
    }

    static ViewGroup list() {
        return view(R.id.recycleView);
    }

    /** 每行：看得见的日期、第几次、几时、措施 */
    static List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            View r = list().getChildAt(i);
            TextView date = r.findViewById(R.id.tv_time);
            // tv_time is visible only on a day's first row, so later rows of that day begin with
            // the number.
            rows.add((date.getVisibility() == View.VISIBLE ? date.getText() + " " : "")
                    + ((TextView) r.findViewById(R.id.tv_number)).getText() + " "
                    + ((TextView) r.findViewById(R.id.tv_time2)).getText() + " "
                    + ((TextView) r.findViewById(R.id.tv_step)).getText());
        }
        return rows;
    }

    /** 左滑第 i 行露出删除，点删除 */
    static void delete(int i) {
        View es = list().getChildAt(i).findViewById(R.id.es);
        // A leftward drag from x 1000 to 500 must leave the swipe layout scrolled before the
        // revealed right view is clicked.
        touch(es, MotionEvent.ACTION_DOWN, 1000, 10);
        touch(es, MotionEvent.ACTION_MOVE, 800, 10);
        touch(es, MotionEvent.ACTION_MOVE, 500, 10);
        touch(es, MotionEvent.ACTION_UP, 500, 10);
        assertTrue(es.getScrollX() > 0);
        es.findViewById(R.id.right).performClick();
        settle();
    }

    @Test
    public void addListSwipeAndDelete() {
        launch(LoveRecordActivity.class);
        assertEquals(List.of(), rows());
        add(0, 0, 0);
        assertEquals("记录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(TODAY + " 第1次 0时 避孕药"), rows());

        delete(0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), rows());
        launch(LoveRecordActivity.class);
        assertEquals(List.of(), rows());
    }

    @Test
    public void recordsGroupByDayNewestFirstAndEachDeletesOnlyItself() {
        launch(LoveRecordActivity.class);
        add(-1, 15, 2);
        add(0, 9, -1);
        add(0, 0, 1);
        // Days run newest first and, within a day, records are numbered by hour, so the 0时 record
        // is 第1次 even though it was added after the 9时 one.
        assertEquals(List.of(TODAY + " 第1次 0时 避孕套", "第2次 9时 无措施", YESTERDAY + " 第1次 15时 体外排精"), rows());

        // 删掉当天第 2 次：下一行（前一天的第一行）照样显示日期
        delete(1);
        assertEquals(List.of(TODAY + " 第1次 0时 避孕套", YESTERDAY + " 第1次 15时 体外排精"), rows());
        delete(1);
        launch(LoveRecordActivity.class);
        assertEquals(List.of(TODAY + " 第1次 0时 避孕套"), rows());
    }
}
