/*
 * Shows the user's menstrual periods as a list, with average cycle and period lengths in the
 * header. loadData requests the user's default length and cycle and, on status 0, calls
 * getMonthly. getMonthly fetches the records, stores them in data and calls initView. initView
 * prunes near-duplicate records, pairs "0" records with later "1" records, builds NoteBookEntity
 * rows into mData, sorts them newest first, writes the averages and hands mData to a
 * NoteBookAdapter through setData. Both requests send uid, which initHeaderView sets.
 */
package com.taldatra.shengliqi.monthly.notebook;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.taldatra.shengliqi.BaseActivity;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.ResultEntity;
import com.taldatra.shengliqi.TimeDateUtils;
import com.taldatra.shengliqi.databinding.NotebookActivityBinding;
import com.taldatra.shengliqi.home.HomeDateEntity;
import com.taldatra.shengliqi.home.HomeGetMenstrualEntity;
import com.taldatra.shengliqi.home.HomeYiMaEntity;
import com.taldatra.shengliqi.monthly.MonthlympdEntity;
import com.taldatra.shengliqi.monthly.MonthlypdEntity;
import com.taldatra.shengliqi.monthly.MonthlyqbEntity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.DateTimeUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MainUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoteBookActivity extends BaseActivity {

    /**
     * Set in getLayoutRes; every view access below goes through it, so getLayoutRes must run
     * before initHeaderView or initView.
     */
    NotebookActivityBinding binding;

    /**
     * Records from getMenstrual, replaced on each successful load; initView removes entries from
     * it in place, so after one pass it no longer matches the server reply.
     */
    private List<HomeGetMenstrualEntity> data = new ArrayList<>();
    /**
     * Rows for the list; the adapter built in setData holds this same list, and the header
     * averages are taken over it.
     */
    private List<NoteBookEntity> mData = new ArrayList<>();

    /**
     * Gives Dates the same text form the other getGapCount calls receive, so the last row loop
     * measures gaps from the same kind of input.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private List<HomeYiMaEntity> yiMaEntities = new ArrayList<>();

    /**
     * Parsed from changdu and tianshu in the getDate reply; length is the fixed period length of
     * rows built from two adjacent "0" records, and both fill the header when no row exists.
     */
    private int length, cycle;
    /**
     * Averages over mData, set by integer division in initView.
     */
    private int zqpj, jqpj;
    /**
     * Token sent with both requests.
     */
    private String uid;


    private String starttime;//开始时间
    private String endtime;  //结束时间


    @Override
    protected View getLayoutRes() {
        binding = NotebookActivityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initHeaderView(Bundle savedInstanceState) {
        binding.ivReturn.setOnClickListener(v -> finish());

        // An empty token falls back to the value stored under token_no.
        if (isEmpty(MainUtil.getInstance().getString("token"))) {
            uid = MainUtil.getInstance().getString("token_no");
        } else {
            uid = MainUtil.getInstance().getString("token");
        }
    }

    @Override
    protected void initView() {

        // pd holds each pairing (start, end, gap); mpd and mpd1 hold the start and end dates of
        // every pairing; qb holds every record's date.
        List<MonthlypdEntity> pd = new ArrayList<>();
        List<MonthlympdEntity> mpd = new ArrayList<>();
        List<MonthlympdEntity> mpd1 = new ArrayList<>();
        List<MonthlyqbEntity> qb = new ArrayList<>();

        //去除相差不超过11天的重复"1"记录，以及相差不超过7天的重复"0"记录
        for (int k = 0; k < data.size(); k++) {
            // Walks from the end down to k+1, so removing index i does not move the entries still
            // to be visited below it. Removing index k restarts the walk for the record moved to k.
            for (int i = data.size() - 1; i > k; i--) {
                if (data.get(k).getZt().equals("1") && data.get(i).getZt().equals("1")) {
                    // Two "1" records no more than 11 apart: the one with the lower did is dropped,
                    // so the last entered stays. did must be numeric text, and NumberFormatException
                    // is not among the exceptions caught in getMonthly.
                    if (DateTimeUtil.getGapCount(TimeDateUtils.date2String(data.get(k).getTime(),
                            "yyyy-MM-dd HH:mm:ss"), TimeDateUtils.date2String(data.get(i).getTime(),
                            "yyyy-MM-dd HH:mm:ss")) <= 11
                            && Integer.parseInt(data.get(i).getDid()) < Integer.parseInt(data.get(k).getDid())) {
                        data.remove(i);
                    } else if (DateTimeUtil.getGapCount(TimeDateUtils.date2String(data.get(k).getTime(),
                            "yyyy-MM-dd HH:mm:ss"), TimeDateUtils.date2String(data.get(i).getTime(),
                            "yyyy-MM-dd HH:mm:ss")) <= 11
                            && Integer.parseInt(data.get(i).getDid()) > Integer.parseInt(data.get(k).getDid())) {
                        //后录入的 data[i] 留下，删掉 data[k]，移到 k 的下一条从头再比
                        data.remove(k);
                        k--;
                        break;
                    }
                }

                // Two "0" records no more than 7 apart: the one at the higher index goes, with no
                // did check, unlike the "1" case, and the walk continues downward.
                if (data.get(k).getZt().equals("0") && data.get(i).getZt().equals("0")) {

                    if (DateTimeUtil.getGapCount(TimeDateUtils.date2String(data.get(k).getTime(),
                            "yyyy-MM-dd HH:mm:ss"), TimeDateUtils.date2String(data.get(i).getTime(),
                            "yyyy-MM-dd HH:mm:ss")) <= 7) {
                        data.remove(i);
                    }
                }
            }
        }


        //删除重复的数据
        for (int i = 0; i < data.size(); i++) {
            // An exact time match removes index j, so the first of the two stays.
            for (int j = data.size() - 1; j > i; j--) {
                if (data.get(i).getTime().equals(data.get(j).getTime())) {
                    data.remove(j);
                }
            }
        }

        //记录所有日期，并把相差不超过15天、前为"0"后为"1"的两条记录配成一段
        for (int k = 0; k < data.size(); k++) {

            // Dates are kept as yyyy年MM月dd日 text from here on, and all later matching compares
            // these strings.
            qb.add(new MonthlyqbEntity(TimeDateUtils.date2String(data.get(k).getTime(), "yyyy年MM月dd日")));
            for (int j = data.size() - 1; j > k; j--) {
                // A "0" record pairs with every later-index "1" record within 15, not only the
                // nearest, so one start can give several pd entries; the dedupe loop below keeps
                // one per start.
                if (DateTimeUtil.getGapCount(TimeDateUtils.date2String(data.get(k).getTime(),
                        "yyyy-MM-dd HH:mm:ss"), TimeDateUtils.date2String(data.get(j).getTime(),
                        "yyyy-MM-dd HH:mm:ss")) <= 15
                        && data.get(k).getZt().equals("0") && data.get(j).getZt().equals("1")) {

                    // The third value, read back as getJg, is the start-to-end gap; the last row
                    // loop shows it plus one as the period length.
                    pd.add(new MonthlypdEntity(TimeDateUtils.date2String(data.get(k).getTime(), "yyyy年MM月dd日"),
                            TimeDateUtils.date2String(data.get(j).getTime(), "yyyy年MM月dd日"),
                            DateTimeUtil.getGapCount(
                                    TimeDateUtils.date2String(data.get(k).getTime(), "yyyy-MM-dd HH:mm:ss"),
                                    TimeDateUtils.date2String(data.get(j).getTime(), "yyyy-MM-dd HH:mm:ss"))));

                    mpd.add(new MonthlympdEntity(TimeDateUtils.date2String(data.get(k).getTime(),
                            "yyyy年MM月dd日")));
                    mpd1.add(new MonthlympdEntity(TimeDateUtils.date2String(data.get(j).getTime(),
                            "yyyy年MM月dd日")));
                }
            }
        }

        //排除开始时间和结束时间重复的数据
        for (int index = 0; index < pd.size(); index++) {
            for (int i = pd.size() - 1; i > index; i--) {
                // A later pd with the same getKs or getJs (the nearer end or the later start)
                // replaces pd[index]; the walk then restarts for the entry moved to index.
                if (pd.get(index).getKs().equals(pd.get(i).getKs())) {
                    pd.remove(index);
                    index--;
                    break;
                }
                if (pd.get(index).getJs().equals(pd.get(i).getJs())) {
                    pd.remove(index);
                    index--;
                    break;
                }
            }
        }

        LogUtil.e(pd.toString());

        // yiMaEntities keeps the "0" dates in data order, and the pd loop below reads the one
        // after each pd's start. It and mData are fields that are not cleared here, so each
        // initView call appends to them.
        for (int i = 0; i <= data.size() - 1; i++) {
            if (data.get(i).getZt().equals("0")) {
                String starttime = TimeDateUtils.date2String(data.get(i).getTime(), "yyyy年MM月dd日");
                yiMaEntities.add(new HomeYiMaEntity(starttime));
            }
        }

        // mpd now holds every date that took part in a pairing, starts and ends alike, including
        // pairs that the dedupe above dropped from pd.
        mpd.addAll(mpd1);

        LogUtil.e(mpd.toString() + mpd1.toString() + yiMaEntities.toString());

        // mpd2 collects the qb dates that match no paired date, that is, records left unpaired; it
        // is logged below.
        List<MonthlympdEntity> mpd2 = new ArrayList<>();
        int matchCount;
        for (MonthlyqbEntity key : qb) {
            matchCount = 0;
            for (MonthlympdEntity value : mpd) {
                if (key.getTime().equals(value.getTime())) {
                    matchCount++;
                }
            }
            if (matchCount == 0) {
                mpd2.add(new MonthlympdEntity(key.getTime()));
            }
        }

        LogUtil.e(mpd2.toString() + data.toString());

        // Each two adjacent "0" records give a row whose period length is the fixed length and
        // whose cycle is the gap between the two starts; the text runs to the day before the
        // second start. Example: length 5 and gap 28 show 5 and 28 with bars 100 and 504 wide.
        for (int i = 0; i < data.size(); i++) {
            // Keeps data.get(i + 1) in range, so the last record never opens such a row.
            if (i + 1 < data.size()) {
                if (data.get(i).getZt().equals("0") && data.get(i + 1).getZt().equals("0")) {
                    String startTime = TimeDateUtils.date2String(data.get(i).getTime(), "yyyy年MM月dd日");
                    String endTime = TimeDateUtils.date2String(data.get(i + 1).getTime(), "yyyy年MM月dd日");
                    //例假
                    mData.add(new NoteBookEntity(
                            startTime + "-" + DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(
                                    endTime), Calendar.DAY_OF_MONTH, -1),
                            data.get(i).getTime(),
                            length,
                            DateTimeUtil.getGapCount(
                                    TimeDateUtils.date2String(data.get(i).getTime(), "yyyy-MM-dd HH:mm:ss"),
                                    TimeDateUtils.date2String(data.get(i + 1).getTime(), "yyyy-MM-dd HH:mm:ss")),
                            String.valueOf(length),
                            String.valueOf(DateTimeUtil.getGapCount(
                                    TimeDateUtils.date2String(data.get(i).getTime(), "yyyy-MM-dd HH:mm:ss"),
                                    TimeDateUtils.date2String(data.get(i + 1).getTime(),
                                            "yyyy-MM-dd HH:mm:ss"))),
                            length * 20,
                            DateTimeUtil.getGapCount(
                                    TimeDateUtils.date2String(data.get(i).getTime(), "yyyy-MM-dd HH:mm:ss"),
                                    TimeDateUtils.date2String(data.get(i + 1).getTime(),
                                            "yyyy-MM-dd HH:mm:ss")) * 18));
                }
            }
        }


        LogUtil.e(mData.toString() + pd.toString());

        // Each pd left after the dedupe can add a second kind of row, whose length comes from the
        // pair's own gap instead of from length; only starts for which compareTwoTime(start,
        // today's date) returns true are used.
        for (int i = 0; i < pd.size(); i++) {
            if (DateTimeUtil.compareTwoTime(pd.get(i).getKs(),
                    TimeDateUtils.getCurrentDateStr("yyyy年MM月dd日"))) {
                // Row i is closed by the "0" date after its own start (a start with no end has no
                // pd), so the last start never gets a row. Example: Jg 4 shows 5 and gives a bar
                // 100 wide.
                int n = 0;
                // The search stays in range, because each pd start is the date of a "0" record and
                // every such date is in yiMaEntities.
                while (!yiMaEntities.get(n).getDay().equals(pd.get(i).getKs())) {
                    n++;
                }
                if ((n + 1) < yiMaEntities.size()) {
                    mData.add(new NoteBookEntity(
                            pd.get(i).getKs() + "-" + DateTimeUtil.getDayByDate(
                                    DateTimeUtil.get_s2c(yiMaEntities.get(n + 1).getDay()), Calendar.DAY_OF_MONTH,
                                    -1),
                            DateTimeUtil.get_s2c(pd.get(i).getKs()).getTime(),
                            pd.get(i).getJg() + 1,
                            DateTimeUtil.getGapCount(
                                    sdf.format(DateTimeUtil.get_s2c(pd.get(i).getKs()).getTime()),
                                    sdf.format(DateTimeUtil.get_s2c(
                                            yiMaEntities.get(n + 1).getDay()).getTime())),
                            String.valueOf(pd.get(i).getJg() + 1),
                            String.valueOf(DateTimeUtil.getGapCount(
                                    sdf.format(DateTimeUtil.get_s2c(pd.get(i).getKs()).getTime()),
                                    sdf.format(DateTimeUtil.get_s2c(
                                            yiMaEntities.get(n + 1).getDay()).getTime()))),
                            (pd.get(i).getJg() + 1) * 20,
                            DateTimeUtil.getGapCount(
                                    sdf.format(DateTimeUtil.get_s2c(pd.get(i).getKs()).getTime()),
                                    sdf.format(DateTimeUtil.get_s2c(
                                            yiMaEntities.get(n + 1).getDay()).getTime())) * 18));
                }
            }
        }
        LogUtil.e(mData.toString());

        //对数据进行排序，从大到小排列
        Collections.sort(mData, new Comparator<NoteBookEntity>() {
            @Override
            public int compare(NoteBookEntity o1, NoteBookEntity o2) {
                // Each row needs a non-null time, since both times are dereferenced here.
                Date item1 = o1.getTime();
                Date item2 = o2.getTime();
                LogUtil.e(item1.toString() + item2.toString());
                int flag;
                // Arguments are swapped so that a later time sorts ahead of an earlier one.
                flag = Long.compare(o2.getTime().getTime(), o1.getTime().getTime());
                // NoteBookEntity does not override equals, so this is an identity check; distinct
                // rows with equal times still get 0 through flag.
                return o1.equals(o2) ? 0 : flag;
            }
        });

        LogUtil.e(mData.toString());

        // With no rows the header falls back to the server's cycle and length (0 if loadData has
        // not yet set them), and no adapter is set.
        if (mData == null || mData.size() == 0) {
            binding.tvZq.setText(cycle + "天");
            binding.tvJq.setText(length + "天");
            binding.tvPj.setText("(平均" + cycle + "天)");
        } else {
            int jq = 0, zq = 0;
            for (int i = 0; i <= mData.size() - 1; i++) {
                jq += mData.get(i).getJq();
                zq += mData.get(i).getZq();
            }

            LogUtil.e(jq + "" + zqpj);

            // Sums run over both kinds of row, and integer division drops the remainder: cycles 28
            // and 31 average 59 / 2 = 29.
            jqpj = jq / mData.size();
            zqpj = zq / mData.size();

            binding.tvZq.setText(zqpj + "天");
            binding.tvJq.setText(jqpj + "天");
            binding.tvPj.setText("(平均" + zqpj + "天)");

            // A new layout manager and, through setData, a new adapter are set on every call that
            // has rows.
            binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
            setData();
        }
    }

    @Override
    protected void loadData() {

        Call<ResponseBody> call;
        // Retrofit delivers these callbacks on the main thread, so initView may touch views from
        // them. A null body on an error response throws NullPointerException, which is caught
        // and toasted.
        call = RetrofitUtil.getRequest().getDate("info", uid);

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    //拿到响应结果的字符串
                    String jsonStr = response.body().string();
                    LogUtil.e(jsonStr);
                    Type type = new TypeToken<HomeDateEntity>() {
                    }.getType();
                    HomeDateEntity dateEntity = GsonUtil.getInstance().fromJson(jsonStr, type);
                    // Any other status leaves length and cycle unchanged and skips getMonthly, so
                    // no records are loaded.
                    if (dateEntity.getStatus() == 0) {
                        // Empty or non-numeric changdu or tianshu throws NumberFormatException,
                        // caught below like a malformed response.
                        length = Integer.parseInt(dateEntity.getChangdu());
                        cycle = Integer.parseInt(dateEntity.getTianshu());

                        // Records are requested only after length and cycle are parsed, since
                        // initView builds rows and fallbacks from them.
                        getMonthly();

                    }
                } catch (NullPointerException | JsonSyntaxException | NumberFormatException | IOException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }


    /**
     * 获取例假记录列表
     */
    private void getMonthly() {
        Call<ResponseBody> call = null;
        call = RetrofitUtil.getRequest().getMenstrual(uid);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String str = response.body().string();
                    LogUtil.e(str);
                    ResultEntity<String> r = parseResult(str);
                    // parseResult has already shown data_fail for an unreadable reply.
                    if (r == null) {
                        return;
                    }
                    // A reply that is not success is only logged; the list and header keep what
                    // they showed.
                    if (r.isSuccess()) {
                        LogUtil.e("获取成功");

                        Type JsonType = new TypeToken<List<HomeGetMenstrualEntity>>() {
                        }.getType();
                        List<HomeGetMenstrualEntity> records = parseData(str, JsonType);
                        // A null list keeps the previous data and shows data_fail.
                        if (records == null) {
                            showShortToast(R.string.data_fail);
                            return;
                        }
                        // The new list replaces data instead of being merged, and initView then
                        // prunes it.
                        data = records;

                        initView();

                    } else {
                        LogUtil.e(r.getMsg());
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                    showShortToast(R.string.load_result_fail);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }


    @Override
    protected void setData() {
        // A new adapter is built on each call over the mData list itself, with notebook_item as
        // each row's layout.
        NoteBookAdapter mAdapter = new NoteBookAdapter(R.layout.notebook_item, mData);
        binding.recycleView.setAdapter(mAdapter);
    }

    @Override
    protected void onViewClicked() {

    }
}
