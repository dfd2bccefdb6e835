/*
 * Helpers shared by the calendar tests. put and records talk to the stub server directly through
 * RetrofitUtil, bypassing the UI, so tests can seed and check period records. open logs in by
 * storing the uid as the token, shows MainActivity's calendar tab and returns its root view. show,
 * tap and marks then work on that root, paging with the arrow buttons and finding a day's cell by
 * arithmetic on the month view's size. main keeps the last opened MainActivity for tests that must
 * hand results back to it.
 */
package com.taldatra.shengliqi.monthly;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.taldatra.shengliqi.MainActivity;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.TestSupport;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.MainUtil;

import org.robolectric.shadows.ShadowCanvas;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/** 月历测试共用：服务器上的记录、打开月历页、翻到某月、点某天、读某天格子的底色 */
final class Cal {
    /**
     * Read once when the class loads, so all tests in a run share the same today even if the run
     * crosses midnight.
     */
    static final LocalDate T = LocalDate.now();
    static MainActivity main;

    /**
     * Month and day are zero-padded here, unlike the page label that show compares against.
     */
    static String cn(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"));
    }

    /** 整张记录表交给服务器：日期, zt, 日期, zt … */
    static void put(String uid, Object... dayZt) throws IOException {
        // Arguments alternate date and zt; the date goes in through toString as yyyy-MM-dd and zt
        // unquoted, so put(uid, d, 0) sends [{"time":"<d>","zt":0}]. An odd count throws
        // ArrayIndexOutOfBoundsException.
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < dayZt.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"time\":\"").append(dayZt[i]).append("\",\"zt\":").append(dayZt[i + 1]).append('}');
        }
        // execute runs synchronously on the test thread, so the records are on the server when put
        // returns.
        RetrofitUtil.getRequest().upMenstrual(uid, json + "]").execute();
    }

    /** 服务器上的记录原文 */
    static String records(String uid) throws IOException {
        return RetrofitUtil.getRequest().getMenstrual(uid).execute().body().string();
    }

    static boolean has(String uid, LocalDate d, int zt) throws IOException {
        // Matches the raw response text, where zt comes back as a quoted string although put sent
        // a number.
        return records(uid).contains("\"time\":\"" + d + "\",\"zt\":\"" + zt + "\"");
    }

    /** 服务器上的经期开始日 */
    static List<LocalDate> starts(String uid) throws IOException {
        List<LocalDate> days = new ArrayList<>();
        // Walks the "results" array of the response object in the server's order; zt "0" marks a
        // start.
        for (JsonElement e : JsonParser.parseString(records(uid)).getAsJsonObject().getAsJsonArray("results")) {
            if (e.getAsJsonObject().get("zt").getAsString().equals("0")) {
                days.add(LocalDate.parse(e.getAsJsonObject().get("time").getAsString()));
            }
        }
        return days;
    }

    /** 以 uid 登录，打开主界面的第二个标签（月历），返回月历页的根视图 */
    static View open(String uid) {
        // Storing the uid under "token" is how these tests log in without the login screen.
        MainUtil.getInstance().putString("token", uid);
        main = TestSupport.launch(MainActivity.class);
        // Switching to the calendar tab and settling lets its fragment load records before its
        // view is looked up.
        main.findViewById(R.id.rb_two).performClick();
        TestSupport.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonthlyFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no calendar tab");
    }

    static String label(View root) {
        return ((TextView) root.findViewById(R.id.tv_data)).getText().toString();
    }

    /** 用左右箭头翻到 d 所在的月 */
    static void show(View root, LocalDate d) {
        // The label uses an unpadded month, so month 3 must be compared as "3月", not "03月".
        String want = d.getYear() + "年" + d.getMonthValue() + "月";
        for (int i = 0; i < 24 && !label(root).equals(want); i++) {
            String[] ym = label(root).split("[年月]");
            // Compares year*12+month of the label and of d: a label in month 1 of year Y gives
            // 12Y+1, while d in month 11 of Y-1 gives 12Y-1, which is smaller, so the left arrow
            // is pressed. After 24 clicks the loop gives up silently.
            boolean back = Integer.parseInt(ym[0]) * 12 + Integer.parseInt(ym[1]) > d.getYear() * 12 + d.getMonthValue();
            root.findViewById(back ? R.id.iv_left : R.id.iv_right).performClick();
        }
        TestSupport.settle();
    }

    private static View monthView(View root) {
        ViewGroup cv = root.findViewById(R.id.calendar_view);
        // The month page is taken to be calendar_view's last child.
        return cv.getChildAt(cv.getChildCount() - 1);
    }

    /** d 的格子中心，第一行第一格是 1 号当天或之前的星期日 */
    private static float[] cell(View mv, LocalDate d) {
        // Index in a 7-column grid that starts on Sunday: getDayOfWeek runs 1 (Monday) to 7
        // (Sunday), and %7 turns Sunday into 0. If the 1st is a Wednesday (3), the 10th gets
        // 3+9=12, which is row 1, column 5.
        int i = d.withDayOfMonth(1).getDayOfWeek().getValue() % 7 + d.getDayOfMonth() - 1;
        // Cell centre, assuming six equal rows and seven equal columns fill the view.
        return new float[]{(i % 7 + 0.5f) * mv.getWidth() / 7, (i / 7 + 0.5f) * mv.getHeight() / 6};
    }

    /** 翻到 d 所在的月并点 d */
    static void tap(View root, LocalDate d) {
        show(root, d);
        View mv = monthView(root);
        float[] c = cell(mv, d);
        // A down and an up at the same point 10 ms apart, sent straight to the month view,
        // register as a tap.
        mv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, c[0], c[1], 0));
        mv.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, c[0], c[1], 0));
        TestSupport.settle();
    }

    /** 翻到 d 所在的月，画一遍月视图，返回盖住 d 格子右侧的底色 */
    static Set<Integer> marks(View root, LocalDate d) {
        show(root, d);
        View mv = monthView(root);
        // Drawing into a fresh bitmap canvas lets ShadowCanvas record each drawRect together with
        // its paint.
        Canvas canvas = new Canvas(Bitmap.createBitmap(mv.getWidth(), mv.getHeight(), Bitmap.Config.ARGB_8888));
        mv.draw(canvas);
        ShadowCanvas sc = shadowOf(canvas);
        float[] c = cell(mv, d);
        Set<Integer> colors = new HashSet<>();
        for (int i = 0; i < sc.getRectPaintHistoryCount(); i++) {
            // Probes a quarter cell (width/7/4 = width/28) right of the centre; every rectangle
            // covering that point adds its colour, so overlapping backgrounds give several.
            if (sc.getDrawnRect(i).rect.contains(c[0] + mv.getWidth() / 28f, c[1])) {
                colors.add(sc.getDrawnRect(i).paint.getColor());
            }
        }
        return colors;
    }

    private Cal() {
    }
}
