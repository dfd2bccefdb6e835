/*
 * Shows a month calendar of the user's period records from the server, marks derived period days,
 * fertile days and boundary days on it, and uploads new start or end records for the selected day.
 * loadData fetches the cycle settings through getDate and then the record list through
 * getMenstrual. setDatas turns that list into calendar marks and per-day flags, then setData picks
 * the panel and showDayRecords fills it. A separate chain, getTraffic to getPain to getSymptoms,
 * loads per-day entries that showDayRecords filters by uid and selectedDate. Every upload resends
 * the whole record list and, on success, calls getMenstrual, so the calendar is always rebuilt
 * from the server's answer.
 */
package com.taldatra.shengliqi.monthly;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.CalendarView;
import com.taldatra.shengliqi.BaseFragment;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.LogonActivity;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.ResultEntity;
import com.taldatra.shengliqi.TimeDateUtils;
import com.taldatra.shengliqi.databinding.MonthlyFragmentBinding;
import com.taldatra.shengliqi.home.HomeDateEntity;
import com.taldatra.shengliqi.home.HomeGetMenstrualEntity;
import com.taldatra.shengliqi.home.HomeMenstrualActivity;
import com.taldatra.shengliqi.home.HomeMenstrualEntity;
import com.taldatra.shengliqi.home.TestEntity;
import com.taldatra.shengliqi.monthly.notebook.NoteBookActivity;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state lives in fields shared by the click listeners and the network callbacks; nothing is
 * passed between them as arguments, so a callback acts on whatever selectedDate, data and the
 * flags hold at the moment it runs.
 */
public class MonthlyFragment extends BaseFragment {
    /**
     * Set in getLayoutRes and used for every view access, so no view may be touched before the
     * layout has been inflated.
     */
    private MonthlyFragmentBinding binding;
    /**
     * The "token" value, or "token_no" when token is empty. It is sent with every request and
     * compared with each entry's uid in showDayRecords. An empty uid sends the record button to
     * LogonActivity instead of the notebook.
     */
    private String uid;
   /**
    * Record list from the last successful getMenstrual, replaced wholesale on each fetch. setDatas
    * and upMenstrual(String,String) edit this same list in place, and every upload overload
    * serialises whatever it still holds at that moment.
    */
   private  List<HomeGetMenstrualEntity> data=new ArrayList<>();
   /**
    * Set to "1" by setDatas when selectedDate lies in a spread period day. tvAdd reads it to
    * choose between MonthlyInformationActivity (value "1") and HomeMenstrualActivity. The
    * selection handlers set it to " ", and tvAdd sets it to "" after opening either screen.
    */
   private String recordFlag="";
   /**
    * Projected cycles, each a TestEntity holding a month label and two Rdata entries (index 0 with
    * "来了", index 1 with "走了"). The upload overloads read getDate().get(0) and get(1) by position,
    * so that order must hold.
    */
   private  List<TestEntity> entities=new ArrayList<>();
   /**
    * The formatted date of the last start, in list order, for which compareTwoTime(start, today)
    * is true. If no start passes, it keeps its value from an earlier run of setDatas.
    */
   private  String periodStartDate;
    /**
     * periodLength and cycle come from getDate and feed every spread and projection; cycle is a
     * divisor when mpl is computed, so a value of 0 throws ArithmeticException. displayYear limits
     * the non-ovulation fertile marks to the shown year.
     */
    private int periodLength,cycle,displayYear;
    /**
     * Day string in the "yyyy年MM月dd日" pattern. Every derived date in setDatas and showDayRecords
     * is compared with it by String.equals, so all of them must use exactly this pattern.
     */
    private String selectedDate;
    private String currentMonthDate;
    /**
     * Label for the selected day, sent as the "text" extra by tvAdd and tvAdd2. In setDatas the
     * fertile-day check runs last, so it overrides the period label when both apply.
     */
    private String fertilityState;
    /**
     * symd matches the pattern of selectedDate and is used to turn parsed entry times into
     * comparable day strings; sym gives the month label of each projected cycle.
     */
    private SimpleDateFormat symd = new SimpleDateFormat("yyyy年MM月dd日");
    private SimpleDateFormat sym = new SimpleDateFormat("yyyy年MM月");
    /**
     * Per-day flags for selectedDate: setDatas and showDayRecords set them to true, and the selection
     * handlers reset them before each recalculation.
     */
    private Boolean isStartRecorded = false, isEndRecorded = false, isStartPending = false, hasTrafficToday = false, hasPainToday = false, hasSymptomToday = false, isPeriodDay = false;
    /**
     * Passed as the window bounds of all three entry requests in the getTraffic chain.
     */
    private String startTime;
    private String endTime;
    /**
     * The latest parsed responses; each stays null until its request first succeeds, and
     * showDayRecords skips any that is null.
     */
    private TrafficEntity trafficEntity;
    private PainEntity painEntity;
    private SymptomEntity symptomEntity;
    /**
     * Inflates without attaching to the container; the returned root is the fragment's view.
     */
    @Override
    protected View getLayoutRes(LayoutInflater inflater, ViewGroup container) {
        binding = MonthlyFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Only enqueues the traffic request, so the work runs asynchronously and the thread ends at
     * once; the results are handled by getTraffic's callback.
     */
    class SecondThread extends Thread {
        @Override
        public void run() {
            getTraffic();
        }
    }

    /**
     * Also re-run by both arrow buttons after each scroll. Besides the title, this listener keeps
     * displayYear in step with the shown month, which setDatas uses to filter fertile marks.
     */
    @Override
    protected void initView() {
        /**
         * 滑动日历
         */
        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                binding.tvData.setText(year + "年" + month + "月");
                displayYear = year;

            }
        });

    }

    @Override
    protected void initStateBar() {
    }

    /**
     * Re-run by every onResume, so all listeners are rebound and both fetch chains restart each
     * time the fragment resumes or is unhidden.
     */
    @Override
    protected void loadData(View view) {
        // A stored token takes precedence; otherwise the "token_no" value is used, which may
        // itself be empty and then routes the record button to login.
        if (isEmpty(MainUtil.getInstance().getString("token"))){
            uid = MainUtil.getInstance().getString("token_no");
        } else {
            uid =MainUtil.getInstance().getString("token");
        }

        // The title and displayYear start from the calendar's current date before any month change
        // is reported.
        binding.tvData.setText(binding.calendarView.getCurYear()+"年"+binding.calendarView.getCurMonth()+"月");
        displayYear = binding.calendarView.getCurYear();

        binding.tvTime.setText(TimeDateUtils.getCurrentDateStr("yyyy年MM月dd日"));

        binding.calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                binding.tvData.setText(year + "年" + month + "月");
            }
        });
       // Each arrow scrolls the calendar one month and then re-runs initView, re-registering the
       // month listener that updates the title and displayYear.
       binding.ivLeft.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               binding.calendarView.scrollToPre();
               initView();

           }
       });
        binding.ivRight.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               binding.calendarView.scrollToNext();
               initView();

           }
       });
        // An empty uid means no identity is stored, so the user is sent to log in instead of the
        // notebook screen.
        binding.ivRecord.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               if (isEmpty(uid)) {
                   Intent intent=new Intent(mContext, LogonActivity.class);
                   startActivity(intent);

               }else {
                   Intent intent=new Intent(mContext,NoteBookActivity.class);
                   startActivity(intent);
               }
           }
       });

        // Starts the async getDate, getMenstrual, setDatas chain; the lines below set the
        // selection state that setDatas reads once that chain finishes.
        getDate();
        // Selects today so that selectedDate and the upload buttons start from the current day.
        binding.calendarView.scrollToCurrent();
        long timeInMillis = binding.calendarView.getSelectedCalendar().getTimeInMillis();
        Calendar calendar = Calendar.getInstance();
        Date time = TimeDateUtils.long2Date(timeInMillis, "yyyy年MM月dd日");
        LogUtil.e(time.toString() + calendar);
        selectedDate = TimeDateUtils.long2String(timeInMillis, "yyyy年MM月dd日");
        // Same reset as in the selection listener, except that fertilityState is left unchanged
        // here. isStartRecorded is not reset in either place; only the two start buttons change
        // it.
        recordFlag=" ";
        isEndRecorded=false;
        isStartPending=false;
        hasTrafficToday = false;
        hasPainToday = false;
        hasSymptomToday = false;
        isPeriodDay = false;
        binding.tvJq.setText("");
        binding.tvTt.setText("");
        binding.tvSt.setText("");
        // Only user clicks (isClick) recalculate the day state. With an empty data list, setDatas
        // is skipped and the panels keep their previous state apart from the cleared texts.
        binding.calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

            }
            @Override
            public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
                if (isClick) {
                    long timeInMillis = calendar.getTimeInMillis();
                    Calendar calendar1 = Calendar.getInstance();
                    Date time = TimeDateUtils.long2Date(timeInMillis, "yyyy年MM月dd日");
                    LogUtil.e(time.toString() + calendar1);
                    selectedDate = TimeDateUtils.long2String(timeInMillis, "yyyy年MM月dd日");
                    recordFlag=" ";
                    isEndRecorded=false;
                    isStartPending=false;
                    hasTrafficToday = false;
                    hasPainToday = false;
                    hasSymptomToday = false;
                    isPeriodDay = false;
                    binding.tvJq.setText("");
                    binding.tvTt.setText("");
                    binding.tvSt.setText("");
                    fertilityState = "";
                    // setDatas recomputes the marks, the flags and fertilityState for the new
                    // selectedDate and ends by calling setData.
                    if (data.size()!=0){
                        setDatas();
                    }
                }
            }
        });


        // Records a period start for the day selected in the calendar. The day string and the day
        // before it are computed as in tvStart2 and tvAdd.
        binding.tvStart.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               LogUtil.e(binding.calendarView.getSelectedCalendar().toString());
               long timeInMillis = binding.calendarView.getSelectedCalendar().getTimeInMillis();
               Calendar c = Calendar.getInstance();
               Date time = TimeDateUtils.long2Date(timeInMillis, "yyyy年MM月dd日");
               LogUtil.e(time.toString() + c);
               String seldate = TimeDateUtils.long2String(timeInMillis, "yyyy年MM月dd日");
               LogUtil.e(seldate);
               // One day before the selected day, in the same pattern; it is the date compared
               // with today below.
               String forwardBydate_days = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(seldate), Calendar.DATE, -1);
               // When this check is true, only the toast is shown; the upload below needs the
               // check to be false or the selected day to be today.
               if (DateTimeUtil.compareTwoTime(DateTimeUtil.getCurrentTime_ymd(), forwardBydate_days)){
                   showShortToast("时间还没有到，先不要着急记录哦～");

               }
               if (DateTimeUtil.getCurrentTime_ymd().equals(seldate) || !DateTimeUtil.compareTwoTime(DateTimeUtil.getCurrentTime_ymd(), forwardBydate_days)) {
               // Set before the upload is sent, so the flags stay changed even if the upload later
               // fails.
               isStartRecorded = true;
               isStartPending = false;
                   // A start in today's month goes through the String overload, which adds
                   // projected cycles and drops future records; any other month uses the int
                   // overload, which only adds the new record to the existing list.
                   if (DateTimeUtil.getMonth(seldate)== DateTimeUtil.getMonth(DateTimeUtil.getCurrentTime_ymd())){
                       upMenstrual(seldate,"0");

                   }else {
                       upMenstrual(seldate,0);

                   }

            }}
        });

        // Starts the entry chain alongside the getDate chain; the two chains share no ordering, so
        // showDayRecords may run before or after setDatas.
        new SecondThread().start();

    }

    /**
     * Replaces data with the server list and redraws. A null parse shows the data_fail toast and
     * keeps the old data. A non-success result is only logged, and a network failure does nothing.
     */
    private void getMenstrual(){
        RetrofitUtil.getRequest().getMenstrual(uid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // body() is null for an unsuccessful HTTP status; the resulting
                    // NullPointerException is caught below and only printed.
                    String json = response.body().string();
                    LogUtil.e(json);
                    ResultEntity resultEntity = parseResult(json);
                    if (resultEntity.isSuccess()) {
                        LogUtil.e("获取成功");
                        Type type = new TypeToken<List<HomeGetMenstrualEntity>>() {
                        }.getType();
                        List<HomeGetMenstrualEntity> list = parseData(json, type);
                        if (list == null) {
                            showShortToast(R.string.data_fail);
                            return;
                        }
                        data = list;
                        // An empty list cannot be paired or spread, so only the old marks are
                        // cleared and the panel is chosen from the current flags.
                        if (data.size()!=0){
                            setDatas();
                        }else {
                            binding.calendarView.clearSchemeDate();
                            setData();

                        }

                    } else {
                        LogUtil.e(resultEntity.getMsg());
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Builds a library Calendar for one day with the given scheme text. setDatas keys its map by
     * this object's toString, so when two puts produce the same key the later put replaces the
     * earlier one.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setScheme(text);
        return calendar;
    }


    /**
     * Fetches the user's settings. Only a status of 0 with both fields parsing as integers sets
     * periodLength and cycle and moves on to getMenstrual; any other status stops the chain
     * without a message.
     */
    private void getDate(){
        RetrofitUtil.getRequest().getDate("info",uid).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    String json = response.body().string();
                    LogUtil.e(json);
                    Type type = new TypeToken<HomeDateEntity>() {
                    }.getType();
                    HomeDateEntity entity = GsonUtil.getInstance().fromJson(json, type);
                    if (entity.getStatus() == 0) {
                        // Both values must be numeric strings; a NumberFormatException is caught
                        // below and shows the load_result_fail toast, and getMenstrual is then not
                        // called.
                        periodLength= Integer.parseInt(entity.getChangdu());
                        cycle=Integer.parseInt(entity.getTianshu());
                        getMenstrual();

                    }
                } catch (NullPointerException | JsonSyntaxException | IOException | NumberFormatException e) {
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
     * Chooses between the start panel (llJqks) and the end panel (llJqjs). The checks run in order
     * and the last match wins. The net result: isPeriodDay shows the start panel, otherwise
     * isEndRecorded shows the end panel, otherwise the start panel. Changing the order changes
     * that result. The panel buttons are rebound on every call, and the method ends by refreshing
     * the record panel through showDayRecords.
     */
    @Override
    protected void setData() {
        // The checks below run in sequence and each matching one overwrites the visibility set by
        // the earlier ones; the method's documentation gives the net outcome.
        LogUtil.e(isStartRecorded.toString() + isEndRecorded.toString());
        if (isStartRecorded.equals(true) && isEndRecorded.equals(true)) {

            binding.llJqks.setVisibility(View.GONE);
           binding.llJqjs.setVisibility(View.VISIBLE);
        }
        if (isStartRecorded.equals(false) || isEndRecorded.equals(false)) {

            binding.llJqks.setVisibility(View.VISIBLE);
            binding.llJqjs.setVisibility(View.GONE);
        }
        if (isStartPending.equals(true)) {

            binding.llJqks.setVisibility(View.VISIBLE);
            binding.llJqjs.setVisibility(View.GONE);
        }
        if (!isStartRecorded.equals(true)) {
            binding.llJqks.setVisibility(View.VISIBLE);
            binding.llJqjs.setVisibility(View.GONE);
        }

        if (isEndRecorded.equals(true) && isStartPending.equals(false)) {
            binding.llJqks.setVisibility(View.GONE);
            binding.llJqjs.setVisibility(View.VISIBLE);
        }
        if (isEndRecorded.equals(true)) {
            binding.llJqks.setVisibility(View.GONE);
            binding.llJqjs.setVisibility(View.VISIBLE);
        }
        if (isPeriodDay.equals(true)) {
            binding.llJqks.setVisibility(View.VISIBLE);
            binding.llJqjs.setVisibility(View.GONE);
        }

        binding.tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!recordFlag.equals("1")) {
                    showShortToast("好的，经期开始了记得来记录哦～");
                } else {
                    showShortToast("好的，经期开始了记得来记录哦～");
                }
            }
        });
        binding.tvNo2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!recordFlag.equals("1")) {
                    showShortToast("好的，经期结束了记得来记录哦～");
                } else {
                    showShortToast("好的，经期结束了记得来记录哦～");
                }
            }
        });
        // Records the end of the period for the selected day through the int overload with value
        // 1, which adds that record to the existing list without projections or trimming.
        binding.tvStart2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long timeInMillis = binding.calendarView.getSelectedCalendar().getTimeInMillis();
                Calendar c = Calendar.getInstance();
                Date time = TimeDateUtils.long2Date(timeInMillis, "yyyy年MM月dd日");
                LogUtil.e(time.toString() + c);
                String seldate = TimeDateUtils.long2String(timeInMillis, "yyyy年MM月dd日");
                LogUtil.e(seldate);
                String forwardBydate_days = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(seldate), Calendar.DATE, -1);
                if (DateTimeUtil.compareTwoTime(DateTimeUtil.getCurrentTime_ymd(), forwardBydate_days)) {
                    showShortToast("时间还没有到，先不要着急记录哦～");
                }
                // Unlike the toast check, the equality test here uses selectedDate rather than
                // seldate; the two are the same whenever the last selection came through the
                // select listener.
                if (DateTimeUtil.getCurrentTime_ymd().equals(selectedDate) || !DateTimeUtil.compareTwoTime(DateTimeUtil.getCurrentTime_ymd(), forwardBydate_days)) {
                    // Sets the state setData turns into the start panel: isStartPending true and
                    // the other two flags false.
                    isStartRecorded = false;
                    isEndRecorded = false;
                    isStartPending = true;
                    upMenstrual(seldate,1);

                }
            }
        });
        /**
         * 编辑记录经历
         */
        LogUtil.e(data.toString());
        // Opens the entry editor for the selected day. It needs at least one fetched record and a
        // day that passes the same date check as the start buttons.
        binding.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e(data.toString());
                if (data.size()==0){

                    showShortToast("请先记录经期");
                    return;
                }

                long timeInMillis = binding.calendarView.getSelectedCalendar().getTimeInMillis();
                Calendar c = Calendar.getInstance();
                Date time = TimeDateUtils.long2Date(timeInMillis, "yyyy年MM月dd日");
                LogUtil.e(time.toString() + c);
                String seldate = TimeDateUtils.long2String(timeInMillis, "yyyy年MM月dd日");
                LogUtil.e(seldate);
                String forwardBydate_days = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(seldate), Calendar.DATE, -1);
                if (DateTimeUtil.compareTwoTime(DateTimeUtil.getCurrentTime_ymd(), forwardBydate_days)) {
                    showShortToast("时间还没有到，先不要着急记录哦～");

                }else {
                    // Outside a spread period day, HomeMenstrualActivity opens without a request
                    // code, so its result never reaches onActivityResult; inside one,
                    // MonthlyInformationActivity opens with code 12 and a returned result triggers
                    // the entry refetch.
                    if (!recordFlag.equals("1")) {
                        Intent intent=new Intent(mContext,HomeMenstrualActivity.class);
                        intent.putExtra("text",fertilityState);
                        intent.putExtra("time",selectedDate);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(mContext, MonthlyInformationActivity.class);
                        intent.putExtra("text", fertilityState);
                        intent.putExtra("time", selectedDate);
                        startActivityForResult(intent, 12);
                    }
                    recordFlag ="";}
            }
        });
        // Sends the texts currently shown in the three record views so the editor starts from the
        // day's existing entries; a result with code 12 refetches them.
        binding.tvAdd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext,MonthlyxgActivity.class);
                intent.putExtra("text",fertilityState);
                intent.putExtra("time",selectedDate);
                intent.putExtra("jq",binding.tvJq.getText().toString());
                intent.putExtra("st",binding.tvSt.getText().toString());
                intent.putExtra("tt",binding.tvTt.getText().toString());
                startActivityForResult(intent,12);
            }
        });
        // Refills the record panel for selectedDate from the entry data already loaded, without
        // any new request.
        showDayRecords();

    }


    /**
     * 日期渲染
     */
    private void setDatas(){

        // Every call rebuilds the whole mark set, so a record removed on the server loses its mark
        // here.
        binding.calendarView.clearSchemeDate();
        // Map of day key to marked day. Several passes below write to it, and because later writes
        // replace earlier ones for the same day, the order of those passes decides which scheme a
        // day ends with.
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        List<MonthlyYmEntity> starts = new ArrayList<>();
        List<MonthlyYjEntity> ends = new ArrayList<>();
        List<YiYunEntity> periodDays = new ArrayList<>();
        ArrayList<YmNextEntity> list6 = new ArrayList<>();
        List<MonTextEntity> list7 = new ArrayList<>();
        List<YiYunEntity> fertileDays = new ArrayList<>();
        List<SymEntity> list9 = new ArrayList<>();
        List<SdksEntity> list10 = new ArrayList<>();
        List<SdksEntity> list20 = new ArrayList<>();
        List<SdjsEntity> list11 = new ArrayList<>();
        List<MonthlypdEntity> pairs = new ArrayList<>();
        List<MonthlympdEntity> pairedDates = new ArrayList<>();
        List<MonthlympdEntity> listqd = new ArrayList<>();

        List<MonthlyqbEntity> recordDates = new ArrayList<>();
        LogUtil.e(data.toString());
        // Thins the fetched records in place. Two end records ("1") within 11 days of each other,
        // or two start records ("0") within 7 days, are reduced to one. Of two ends, the one with
        // the smaller did is removed. Because data is the field itself, this also shrinks what
        // later uploads resend. j walks downward so the indices still to be visited stay valid
        // after a removal; when index i itself is removed, the same index is checked again.
        for (int i = 0; i < data.size(); i++) {
            for (int j = data.size() - 1; j > i; j--) {
                if (data.get(i).getZt().equals("1") && data.get(j).getZt().equals("1")) {
                    // did must parse as an integer; a NumberFormatException is not among the
                    // exceptions that getMenstrual's callback catches.
                    if (DateTimeUtil.getGapCount((TimeDateUtils.date2String((data.get(i).getTime()), "yyyy-MM-dd HH:mm:ss")), (TimeDateUtils.date2String((data.get(j).getTime()), "yyyy-MM-dd HH:mm:ss"))) <= 11) {
                        if (Integer.parseInt(data.get(j).getDid()) < Integer.parseInt(data.get(i).getDid())) {
                            data.remove(j);
                            continue;
                        }

                    }
                    if (DateTimeUtil.getGapCount((TimeDateUtils.date2String((data.get(i).getTime()), "yyyy-MM-dd HH:mm:ss")), (TimeDateUtils.date2String((data.get(j).getTime()), "yyyy-MM-dd HH:mm:ss"))) <= 11) {
                        if (Integer.parseInt(data.get(j).getDid()) > Integer.parseInt(data.get(i).getDid())) {
                            data.remove(i);
                            i--;
                            break;
                        }
                    }
                }
                // Two starts within 7 days are thinned without a did check: the one at the higher
                // index goes, and j keeps walking down over the shortened list.
                if (data.get(i).getZt().equals("0") && data.get(j).getZt().equals("0")) {
                    if (DateTimeUtil.getGapCount((TimeDateUtils.date2String((data.get(i).getTime()), "yyyy-MM-dd HH:mm:ss")), (TimeDateUtils.date2String((data.get(j).getTime()), "yyyy-MM-dd HH:mm:ss"))) <= 7) {
                        data.remove(j);
                    }

                }

            }
        }

        // Drops any later record whose time equals an earlier one's, whatever the zt values. A
        // start and an end at the same instant keep only the one at the lower index.
        for (int i = 0; i < data.size(); i++) {
            for (int j = data.size() - 1; j > i; j--) {
                if (data.get(i).getTime().equals(data.get(j).getTime())) {
                    data.remove(j);
                }
            }

        }

        LogUtil.e(data.toString());
        // recordDates gets every remaining record date. A start at index i is paired with every end at
        // a later index that lies within 15 days, so pairing follows the server's list order, not
        // date order. Each pair stores both dates and their gap in days; pairedDates and listqd collect
        // the paired start and end dates.
        for (int i = 0; i < data.size(); i++) {
            MonthlyqbEntity monthlyqbEntity = new MonthlyqbEntity(TimeDateUtils.date2String((data.get(i).getTime()), "yyyy年MM月dd日"));
            recordDates.add(monthlyqbEntity);
            for (int j = data.size() - 1; j > i; j--) {
                // A pair needs zt "0" at the lower index and "1" at the higher one. A start may
                // pair with several ends, and an end with several starts, before the thinning pass
                // below.
                if (DateTimeUtil.getGapCount((TimeDateUtils.date2String((data.get(i).getTime()), "yyyy-MM-dd HH:mm:ss")), (TimeDateUtils.date2String((data.get(j).getTime()), "yyyy-MM-dd HH:mm:ss"))) <= 15) {
                    if (data.get(i).getZt().equals("0") && data.get(j).getZt().equals("1")) {
                        MonthlypdEntity monthlypdEntity = new MonthlypdEntity(TimeDateUtils.date2String((data.get(i).getTime()), "yyyy年MM月dd日"), TimeDateUtils.date2String((data.get(j).getTime()), "yyyy年MM月dd日"), DateTimeUtil.getGapCount((TimeDateUtils.date2String((data.get(i).getTime()), "yyyy-MM-dd HH:mm:ss")), (TimeDateUtils.date2String((data.get(j).getTime()), "yyyy-MM-dd HH:mm:ss"))));
                        pairs.add(monthlypdEntity);
                        MonthlympdEntity monthlympdEntity = new MonthlympdEntity(TimeDateUtils.date2String((data.get(i).getTime()), "yyyy年MM月dd日"));
                        pairedDates.add(monthlympdEntity);
                        MonthlympdEntity monthlympdEntity2 = new MonthlympdEntity(TimeDateUtils.date2String((data.get(j).getTime()), "yyyy年MM月dd日"));
                        listqd.add(monthlympdEntity2);
                    }
                }

            }

        }
        // Pairs that share a start date or an end date with another pair are thinned here, before
        // the ranges are spread into days. The pair met first goes (with records in date order,
        // the longer range), and the same index is checked again.
        for (int i = 0; i < pairs.size(); i++) {
            for (int j = pairs.size() - 1; j > i; j--) {
                if (pairs.get(i).getKs().equals(pairs.get(j).getKs())) {
                    pairs.remove(i);
                    i--;
                    break;
                }
                if (pairs.get(i).getJs().equals(pairs.get(j).getJs())) {
                    pairs.remove(i);
                    i--;
                    break;
                }
            }
        }
        LogUtil.e(pairs.toString()+pairedDates.toString()+listqd.toString()) ;
        // Any zt other than "0" goes to ends, not just "1".
        for (int i = 0; i <= data.size() - 1; i++) {
            if (data.get(i).getZt().equals("0")) {
                MonthlyYmEntity monthlyYmEntity = new MonthlyYmEntity(data.get(i).getTime());
                starts.add(monthlyYmEntity);
                SdksEntity sdksEntity = new SdksEntity(TimeDateUtils.date2String((data.get(i).getTime()), "yyyy年MM月dd日"));
                list10.add(sdksEntity);
                if (DateTimeUtil.getMonth(TimeDateUtils.date2String((data.get(i).getTime()), "yyyy年MM月dd日")) == DateTimeUtil.getMonth(DateTimeUtil.getCurrentTime_ymd())) {

                    SdksEntity sdksEntity2 = new SdksEntity(TimeDateUtils.date2String((data.get(i).getTime()), "yyyy年MM月dd日"));
                    list20.add(sdksEntity2);
                }


            } else {
                MonthlyYjEntity monthlyYjEntity2 = new MonthlyYjEntity(data.get(i).getTime());
                ends.add(monthlyYjEntity2);
                SdjsEntity sdjsEntity = new SdjsEntity(TimeDateUtils.date2String((data.get(i).getTime()), "yyyy年MM月dd日"));
                list11.add(sdjsEntity);

            }
        }
        // pairedDates was filled before pairs were thinned, so a record whose only pair was
        // dropped still counts as paired and is not spread by the unpaired pass below.
        pairedDates.addAll(listqd);
        LogUtil.e( pairedDates.toString());
        List<MonthlympdEntity> one =new ArrayList<>();

        // Records that are not part of any start/end pair
        for (MonthlyqbEntity monthlyqbEntity :recordDates) {
            int i = 0;
            for (MonthlympdEntity monthlympdEntity : pairedDates) {
                if (monthlyqbEntity.getTime().equals(monthlympdEntity.getTime())) {
                    i++;
                }
            }
            if (i == 0) {
                one.add(new MonthlympdEntity(monthlyqbEntity.getTime()));
            }
        }
        LogUtil.e(one.toString());
        // Each unpaired record, start or end, is spread forward over periodLength days from its
        // own date. The first day is labelled "0" and the rest "月经期". With periodLength 5 and a
        // record on day D, days D to D+4 are added.
        if (one.size() != 0) {
                for (int i = 0; i < one.size(); i++) {
                    String currentDate = one.get(i).getTime();
                    for (int j = 0; j <= periodLength - 1; j++) {
                        String forwardBydate_days = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(currentDate), Calendar.DATE, j);

                        if (!forwardBydate_days.equals(currentDate)) {
                            YiYunEntity yiYunEntity = new YiYunEntity(forwardBydate_days, "月经期");
                            periodDays.add(yiYunEntity);
                        } else {
                            YiYunEntity yiYunEntity = new YiYunEntity(forwardBydate_days, "0");
                            periodDays.add(yiYunEntity);
                        }

                    }
                }
            }
        // Each remaining pair is spread over getJg()+1 days from getKs(), both ends included. A
        // value of 4 yields five days, and the first one is labelled "0".
        for (int i=0;i<pairs.size();i++){
            for (int j=0;j<=pairs.get(i).getJg();j++){
                String forwardBydate_days = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(pairs.get(i).getKs()), Calendar.DATE, j);
                if (!forwardBydate_days.equals(pairs.get(i).getKs())) {
                    YiYunEntity yiYunEntity = new YiYunEntity(forwardBydate_days, "月经期");
                    periodDays.add(yiYunEntity);
                } else {
                    YiYunEntity yiYunEntity = new YiYunEntity(forwardBydate_days, "0");
                    periodDays.add(yiYunEntity);
                }
            }
        }
        LogUtil.e(periodDays.toString());
        // The fertile window is derived from every start, not from cycle. With periodLength 5 and
        // a start on day D, the last period day is D+4, the window covers D+9 to D+18, and D+14 is
        // labelled 排卵日; the other nine days are labelled 排卵期.
        for (int j = 0; j <= starts.size() - 1; j++) {
            String startDay = TimeDateUtils.date2String((starts.get(j).getDate()), "yyyy年MM月dd日");
            String forwardBydate_days = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(startDay), Calendar.DATE, periodLength - 1);
            String forwardBydate_day = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(forwardBydate_days), Calendar.DATE, 5);
            String forwardBydate_dayy = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(forwardBydate_day), Calendar.DATE, 5);
            for (int i = 0; i <= 9; i++) {
                String forwardBydate_day2 = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(forwardBydate_day), Calendar.DATE, i);
                if (!forwardBydate_day2.equals(forwardBydate_dayy)) {
                    YiYunEntity yiMaEntity = new YiYunEntity(forwardBydate_day2, "排卵期");
                    fertileDays.add(yiMaEntity);

                } else {
                    YiYunEntity yiMaEntity = new YiYunEntity(forwardBydate_day2, "排卵日");
                    fertileDays.add(yiMaEntity);
                }

            }
        }


                     for (int q = 0; q<list7.size(); q++) {
                         int recordMonth = DateTimeUtil.getMonth(list7.get(q).getTime());
                         int selectedMonth = DateTimeUtil.getMonth(selectedDate);
                         if (recordMonth == selectedMonth) {
                             currentMonthDate = list7.get(q).getTime();
                     }
                     }

                    LogUtil.e(list6.toString()+list7.toString());
                    // The ovulation day is marked in any year; the other fertile days are marked
                    // only when their year equals displayYear. These marks are written first, so
                    // period marks on the same day replace them.
                    for (int j=0;j<=fertileDays.size()-1;j++){
                        if (fertileDays.get(j).getZt().equals("排卵日")){
                            map.put(getSchemeCalendar(DateTimeUtil.getYear(fertileDays.get(j).getDay()), DateTimeUtil.getMonth(fertileDays.get(j).getDay()), DateTimeUtil.getDay(fertileDays.get(j).getDay()), "ovulation").toString(),
                                    getSchemeCalendar(DateTimeUtil.getYear(fertileDays.get(j).getDay()), DateTimeUtil.getMonth(fertileDays.get(j).getDay()), DateTimeUtil.getDay(fertileDays.get(j).getDay()), "ovulation"));
                        }else {
                            if (DateTimeUtil.getYear(fertileDays.get(j).getDay())==displayYear){
                            map.put(getSchemeCalendar(DateTimeUtil.getYear(fertileDays.get(j).getDay()), DateTimeUtil.getMonth(fertileDays.get(j).getDay()), DateTimeUtil.getDay(fertileDays.get(j).getDay()), "yiyun").toString(),
                                    getSchemeCalendar(DateTimeUtil.getYear(fertileDays.get(j).getDay()), DateTimeUtil.getMonth(fertileDays.get(j).getDay()), DateTimeUtil.getDay(fertileDays.get(j).getDay()), "yiyun"));}

                    }}
                        // Days equal to today, or for which compareTwoTime(day, today) is true,
                        // get the "cg" variant of the scheme; all other days get the plain one.
                        // The same split is applied to starts and ends below.
                        if (periodDays.size() != 0) {
                            for (int j = 0; j < periodDays.size(); j++) {
                                String currentTime_ymd = DateTimeUtil.getCurrentTime_ymd();
                                String datetime = periodDays.get(j).getDay();
                                if (!datetime.equals(currentTime_ymd) && !DateTimeUtil.compareTwoTime(datetime, currentTime_ymd)) {
                                    map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "period").toString(),
                                            getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "period"));
                                } else {
                                    map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgperiod").toString(),
                                            getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgperiod"));
                                }
                            }
                        }



                    // Start dates are marked again directly, so they carry a period scheme even
                    // where no spread reached them.
                    for (int i = 0; i < starts.size(); i++) {
                        String datetime = TimeDateUtils.date2String((starts.get(i).getDate()), "yyyy年MM月dd日");
                        String currentTime_ymd = DateTimeUtil.getCurrentTime_ymd();
                        if (!datetime.equals(currentTime_ymd) && !DateTimeUtil.compareTwoTime(datetime, currentTime_ymd)) {
                            map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "period").toString(),
                                    getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "period"));
                        } else {

                            map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgperiod").toString(),
                                    getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgperiod"));
                        }
                    }
                    // With equal counts, starts and ends are compared by index. A match re-marks
                    // every end with tysj, and a mismatch marks every start with yimaks and every
                    // end with yimajs. Because each index writes again, the last index decides the
                    // ends' final scheme, and any mismatch at all leaves the starts as yimaks.
                    if (ends.size() == starts.size()) {
                        for (int i = 0; i < ends.size(); i++) {
                            if (ends.get(i).getDate().equals(starts.get(i).getDate())) {
                                for (int j=0;j<ends.size();j++){
                                    String datetime = TimeDateUtils.date2String((ends.get(j).getDate()), "yyyy年MM月dd日");
                                    String currentTime_ymd = DateTimeUtil.getCurrentTime_ymd();
                                if (!datetime.equals(currentTime_ymd) && !DateTimeUtil.compareTwoTime(datetime, currentTime_ymd)) {
                                    map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "tysj").toString(),
                                            getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "tysj"));
                                } else {
                                    map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgtysj").toString(),
                                            getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgtysj"));
                                }}
                            }else {
                                for (int j=0;j<starts.size();j++){
                                String datetime = TimeDateUtils.date2String((starts.get(j).getDate()), "yyyy年MM月dd日");
                                String currentTime_ymd = DateTimeUtil.getCurrentTime_ymd();
                                if (!datetime.equals(currentTime_ymd) && !DateTimeUtil.compareTwoTime(datetime, currentTime_ymd)) {
                                    map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "yimaks").toString(),
                                            getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "yimaks"));
                                } else {
                                    map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgyimaks").toString(),
                                            getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgyimaks"));
                                }}
                                for (int j=0;j<ends.size();j++){
                                    String datetime = TimeDateUtils.date2String((ends.get(j).getDate()), "yyyy年MM月dd日");
                                    String currentTime_ymd = DateTimeUtil.getCurrentTime_ymd();
                                    if (!datetime.equals(currentTime_ymd) && !DateTimeUtil.compareTwoTime(datetime, currentTime_ymd)) {
                                        map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "yimajs").toString(),
                                                getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "yimajs"));
                                } else {
                                        map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgyimajs").toString(),
                                                getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgyimajs"));
                                    }
                                }}
                                }
                            }

                    // With unequal counts, the start and end schemes are written last of all, so
                    // they replace any period or fertile mark on those days.
                    if (ends.size() != starts.size()) {
                        for (int i=0;i<starts.size();i++){
                            String datetime = TimeDateUtils.date2String((starts.get(i).getDate()), "yyyy年MM月dd日");
                            String currentTime_ymd = DateTimeUtil.getCurrentTime_ymd();
                            if (!datetime.equals(currentTime_ymd) && !DateTimeUtil.compareTwoTime(datetime, currentTime_ymd)) {
                                map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "yimaks").toString(),
                                        getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "yimaks"));
                            } else {
                                map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgyimaks").toString(),
                                        getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgyimaks"));
                            }
                        }
                        for (int i=0;i<ends.size();i++){
                            String datetime = TimeDateUtils.date2String((ends.get(i).getDate()), "yyyy年MM月dd日");
                            String currentTime_ymd = DateTimeUtil.getCurrentTime_ymd();
                            if (!datetime.equals(currentTime_ymd) && !DateTimeUtil.compareTwoTime(datetime, currentTime_ymd)) {
                                map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "yimajs").toString(),
                                        getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "yimajs"));
                            } else {
                                map.put(getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgyimajs").toString(),
                                        getSchemeCalendar(DateTimeUtil.getYear(datetime), DateTimeUtil.getMonth(datetime), DateTimeUtil.getDay(datetime), "cgyimajs"));
                            }
                        }
            }

                    // Applied once with the finished map; the calendar shows exactly this set
                    // until the next clearSchemeDate.
                    binding.calendarView.setSchemeDate(map);


        // If the selected day matches none of these lists, fertilityState keeps its previous
        // value, which the selection listener has already reset to "".
        for (int i=0;i<=periodDays.size()-1;i++){
            if (periodDays.get(i).getDay().equals(selectedDate)){
                fertilityState = "姨妈期";

            }
        }

        for (int i=0;i<=ends.size()-1;i++){
            String datetime=TimeDateUtils.date2String((ends.get(i).getDate()), "yyyy年MM月dd日");
            if (datetime.equals(selectedDate)){
                fertilityState = "姨妈期";
            }
        }


        for (int i=0;i<=fertileDays.size()-1;i++){
            if (fertileDays.get(i).getDay().equals(selectedDate)){
                if (fertileDays.get(i).getZt().equals("排卵日")) {
                    fertilityState = "排卵日";
                }else {
                    fertilityState = "易孕期";
                }
            }
        }


        // Only when the selected day is the start at the highest index in the list are cycles
        // projected and uploaded through the no-argument overload; that upload resends data
        // together with the projections.
        if (starts.size() != 0) {
            if (TimeDateUtils.date2String((starts.get(starts.size() - 1).getDate()), "yyyy年MM月dd日").equals(selectedDate)) {
               entities.clear();
                // mpl is the number of months left in the year, and at least enough cycles to reach
                // past today. A start in month 3 gives 9 projections, at day offsets cycle,
                // 2·cycle and so on up to 9·cycle; a start in December gives one.
                int mpl=Math.max(12-DateTimeUtil.getMonth(TimeDateUtils.date2String((starts.get(starts.size() - 1).getDate()), "yyyy年MM月dd日")), DateTimeUtil.getGapCount(TimeDateUtils.date2String(starts.get(starts.size() - 1).getDate(), "yyyy-MM-dd HH:mm:ss"), DateTimeUtil.getCurrentTime())/cycle+1);
                for (int i = 1; i <= mpl; i++) {
                    List<TestEntity.Rdata> rdatas=new ArrayList<>();
                    Calendar calendar = DateTimeUtil.get_s2c(TimeDateUtils.date2String((starts.get(starts.size() - 1).getDate()), "yyyy年MM月dd日"));
                    String nextStart = DateTimeUtil.getDayByDate(calendar, Calendar.DATE, cycle * i);
                    String periodEnd = DateTimeUtil.getDayByDate(calendar, Calendar.DATE, periodLength - 1);
                    rdatas.add(new TestEntity.Rdata(nextStart,"来了"));
                    rdatas.add(new TestEntity.Rdata(periodEnd,"走了"));
                    // Each projection is labelled with the month of its projected start, in the
                    // sym pattern.
                    entities.add(new TestEntity(sym.format(DateTimeUtil.get_s2c(nextStart).getTime()),rdatas));

                }
                upMenstrual();

            }
            LogUtil.e(data.toString());
        }


        if (starts.size() != 0) {

            // Leaves periodStartDate at the last start in list order that passes compareTwoTime
            // against today.
            for (int i = 0; i <= starts.size() - 1; i++) {
               Date date = starts.get(i).getDate();
               String format = symd.format(date);
               boolean compareTwoTime = DateTimeUtil.compareTwoTime(format, DateTimeUtil.getCurrentTime_ymd());
               if (compareTwoTime){
                   periodStartDate=format;
               }
            }

             // For each start equal to today, or passing compareTwoTime against periodStartDate,
             // periodLength+5 days from the start are collected. With periodLength 5 that is days
             // D to D+9, and selecting any of them sets isEndRecorded.
             for (int i=0;i<=starts.size()-1;i++){

                 if (TimeDateUtils.date2String((starts.get(i).getDate()), "yyyy年MM月dd日").equals(DateTimeUtil.getCurrentTime_ymd())||DateTimeUtil.compareTwoTime(TimeDateUtils.date2String((starts.get(i).getDate()), "yyyy年MM月dd日"),periodStartDate)) {

                     for (int j=0;j<=periodLength+4;j++){
                         String day = DateTimeUtil.getDayByDate(DateTimeUtil.get_s2c(TimeDateUtils.date2String((starts.get(i).getDate()), "yyyy年MM月dd日")), Calendar.DATE, j);
                         SymEntity symEntity = new SymEntity(day);
                         list9.add(symEntity);
                     }
                 }}}
                    LogUtil.e(list6.toString() + list9.toString());
        LogUtil.e(periodDays.toString());
        // These three scans set recordFlag, isEndRecorded and isPeriodDay only to their true
        // values; the false values come from the reset done by the caller before setDatas.
        for (int y=0;y<periodDays.size();y++){
            if (periodDays.get(y).getDay().equals(selectedDate)){
                recordFlag = "1";}
        }
                    for (int i=0;i<list9.size();i++){
                        if (list9.get(i).getTime().equals(selectedDate)){
                            isEndRecorded=true;

                        }
                    }
        for (int i=0;i<starts.size();i++){
            String datetime=TimeDateUtils.date2String((starts.get(i).getDate()), "yyyy年MM月dd日");
            if (datetime.equals(selectedDate)){
                isPeriodDay=true;

            }
        }
        // setData reads the flags just computed to choose the panel, so it must run after them.
        setData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that closes without result data returns a null intent, and then nothing is
        // refetched.
        if (data == null) {
            return;
        }
        if (requestCode == 12) {
            // The query window stays open (startTime and endTime null), so the chain refetches every
            // day's entries and other days keep theirs.
            getTraffic();

        }
    }

    /**
     * Starts from the no-record state, then shows the record panel once any traffic or pain entry
     * matches selectedDate. The view texts are not cleared here; the selection handlers clear
     * them.
     */
    private void showDayRecords(){
        binding.llRecord.setVisibility(View.GONE);

        binding.llNoRecord.setVisibility(View.VISIBLE);
        List<TrafficEntity.ResultsBean> trafficEntities=new ArrayList<>();
        List<PainEntity.ResultsBean>  resultsBeans=new ArrayList<>();
        List<SymptomEntity.ResultsBean> symptomEntities=new ArrayList<>();
        // Only entries whose uid equals the current uid are kept, copied field by field into new
        // beans.
        if (trafficEntity!=null){
            for (int i=0;i<trafficEntity.getResults().size();i++){
                if (trafficEntity.getResults().get(i).getUid().equals(uid)){
                    TrafficEntity.ResultsBean resultsBean =new TrafficEntity.ResultsBean(trafficEntity.getResults().get(i).getLid(),trafficEntity.getResults().get(i).getDatetime(),trafficEntity.getResults().get(i).getContext(),trafficEntity.getResults().get(i).getOpenid(),trafficEntity.getResults().get(i).getUid());
                    trafficEntities.add(resultsBean);
                }
            }}
        if (painEntity!=null) {
            for (int i = 0; i < painEntity.getResults().size(); i++) {
                if (painEntity.getResults().get(i).getUid().equals(uid)){
                    PainEntity.ResultsBean resultsBean = new PainEntity.ResultsBean(painEntity.getResults().get(i).getLid(),painEntity.getResults().get(i).getDatetime(),painEntity.getResults().get(i).getZt(),painEntity.getResults().get(i).getOpenid(),painEntity.getResults().get(i).getUid());
                    resultsBeans.add(resultsBean);
                }
            }
        }
        if (symptomEntity!=null) {
            for (int i = 0; i < symptomEntity.getResults().size(); i++) {
                if (symptomEntity.getResults().get(i).getUid().equals(uid)) {
                    SymptomEntity.ResultsBean resultsBean2 = new SymptomEntity.ResultsBean(symptomEntity.getResults().get(i).getTid(),symptomEntity.getResults().get(i).getDatetime(),symptomEntity.getResults().get(i).getContext(),symptomEntity.getResults().get(i).getOpenid(),symptomEntity.getResults().get(i).getUid());
                    symptomEntities.add(resultsBean2);
                }
            }
        }
        // An entry counts for the selected day when its parsed datetime, formatted with symd,
        // equals selectedDate. When several entries match, the one latest in list order sets the
        // text.
        for (int i=0;i<trafficEntities.size();i++){
            Calendar yearlyTime1 = DateTimeUtil.get_ymdhms((trafficEntities.get(i).getDatetime()));
            String record = symd.format(yearlyTime1.getTime());
            if (record.equals(selectedDate)){
                hasTrafficToday = true;

            }
        }
        if (hasTrafficToday.equals(true)){
            binding.llRecord.setVisibility(View.VISIBLE);

            binding.llNoRecord.setVisibility(View.GONE);

            for (int i=0;i<trafficEntities.size();i++){
                Calendar yearlyTime1 = DateTimeUtil.get_ymdhms((trafficEntities.get(i).getDatetime()));
                String record = symd.format(yearlyTime1.getTime());
                if (record.equals(selectedDate)){
                    binding.tvJq.setText(trafficEntities.get(i).getContext());

                }
            }
        }

        for (int i=0;i<resultsBeans.size();i++){
            Calendar yearlyTime2 = DateTimeUtil.get_ymdhms((resultsBeans.get(i).getDatetime()));
            String entryDay2 = symd.format(yearlyTime2.getTime());
            if (entryDay2.equals(selectedDate)){
                hasPainToday = true;

            }
        }

        if (hasPainToday.equals(true)){
            binding.llRecord.setVisibility(View.VISIBLE);

            binding.llNoRecord.setVisibility(View.GONE);

            for (int i=0;i<resultsBeans.size();i++){
                Calendar yearlyTime2 = DateTimeUtil.get_ymdhms((resultsBeans.get(i).getDatetime()));
                String entryDay2 = symd.format(yearlyTime2.getTime());
                if (entryDay2.equals(selectedDate)){
                    // Pain values "0", "1" and "2" map to the first three texts; any other value,
                    // empty included, shows the last one.
                    switch (resultsBeans.get(i).getZt()) {
                        case "0":
                            LogUtil.e("不痛");
                            binding.tvTt.setText("不痛");
                            break;

                        case "1":
                            binding.tvTt.setText("有点痛");
                            break;
                        case "2":
                            binding.tvTt.setText("超级痛");
                            break;

                        default:
                            binding.tvTt.setText("痛死了");
                            break;


                    }
                }
            }

        }
        for (int i=0;i<=symptomEntities.size()-1;i++){
            Calendar yearlyTime3 = DateTimeUtil.get_ymdhms((symptomEntities.get(i).getDatetime()));
            String entryDay3 = symd.format(yearlyTime3.getTime());
            if (entryDay3.equals(selectedDate)){
                hasSymptomToday = true;
            }
        }

        // Symptom text is written for a matching day, but only the traffic and pain checks switch
        // the record panel to visible.
        if (hasSymptomToday.equals(true)) {
            for (int i = 0; i <= symptomEntities.size() - 1; i++) {
                Calendar yearlyTime3 = DateTimeUtil.get_ymdhms((symptomEntities.get(i).getDatetime()));
                String entryDay3 = symd.format(yearlyTime3.getTime());
                if (entryDay3.equals(selectedDate)) {
                    binding.tvSt.setText(symptomEntities.get(i).getContext());

                }
            }


        }
        LogUtil.e(entities.toString());
    }

    /**
     * First step of a strict chain: traffic, then pain, then symptoms, then showDayRecords. A step starts
     * the next only after it has parsed a non-null response, so a failure stops the chain and
     * keeps the earlier entities.
     */
    private void getTraffic(){
        RetrofitUtil.getRequest().getTraffic(uid,startTime,endTime ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    String json = response.body().string();
                    LogUtil.e(json);
                    Type type=new TypeToken<TrafficEntity>(){}.getType();
                    // Unlike getPain and getSymptoms, no result status is checked here; any
                    // non-null parse is stored and moves the chain on.
                    TrafficEntity trafficEntity=GsonUtil.getInstance().fromJson(json,type);
                    if (trafficEntity != null) {
                        LogUtil.e("获取成功" + trafficEntity.toString());
                        // The qualified name is needed because the local variable shadows the
                        // field.
                        MonthlyFragment.this.trafficEntity =trafficEntity;
                        getPain();


                    } else {
                        LogUtil.e("获取失败");

                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);

            }
        });
    }
    private void getPain(){
        RetrofitUtil.getRequest().getPain(uid,startTime,endTime ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    String json = response.body().string();
                    LogUtil.e(json);
                    ResultEntity resultEntity = parseResult(json);
                    // A non-success result ends the chain silently, so symptoms are not fetched
                    // and the panel is not refreshed.
                    if (resultEntity.isSuccess()) {
                        Type type=new TypeToken<PainEntity>(){}.getType();
                        PainEntity painEntity=GsonUtil.getInstance().fromJson(json,type);
                        if (painEntity != null) {
                            LogUtil.e("获取成功");
                            MonthlyFragment.this.painEntity = painEntity;
                            getSymptoms();
                        } else {
                            LogUtil.e("获取失败");

                        }
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);

            }
        });
    }

    private void getSymptoms(){
        RetrofitUtil.getRequest().getSymptoms(uid,startTime,endTime ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    String json = response.body().string();
                    LogUtil.e(json);
                    ResultEntity resultEntity=parseResult(json);
                    // Same rule as getPain: only a success result with a non-null parse stores the
                    // symptoms and refreshes the panel.
                    if (resultEntity.isSuccess()) {
                        Type type=new TypeToken<SymptomEntity>(){}.getType();
                        SymptomEntity symptomEntity=GsonUtil.getInstance().fromJson(json,type);
                        if (symptomEntity != null) {
                            LogUtil.e("获取成功");
                            MonthlyFragment.this.symptomEntity = symptomEntity;
                            showDayRecords();
                        } else {
                            LogUtil.e("获取失败");

                        }
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);

            }
        });
    }
    /**
     * Forwards visibility changes to onPause and onResume, so showing the fragment again reloads
     * everything through loadData.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    /**
     * Picks up a token stored since the last load before loadData runs; loadData then derives uid
     * again from the same two values.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isEmpty(MainUtil.getInstance().getString("token"))){
            uid = MainUtil.getInstance().getString("token");
        }

        loadData(mRootView);
    }
    /**
     * Builds the upload for a start in today's month: the new record with zt parsed from the
     * string, two records for each projected cycle, and the remaining fetched records. The list is
     * sorted newest first and sent as JSON. zt must be a numeric string.
     */
    private void upMenstrual(String day, String zt){
        List<HomeMenstrualEntity> list=new ArrayList<>();
        // entities is rebuilt here, so projections left by setDatas are replaced by ones counted
        // from this start.
        entities.clear();
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        HomeMenstrualEntity homeMenstrualEntity=new HomeMenstrualEntity(simpleDateFormat.format(DateTimeUtil.get_s2c(day).getTime()),Integer.parseInt(zt));
        list.add(homeMenstrualEntity);
        // Cycles to project: the months left in the year or the gap count divided by cycle plus
        // one, whichever is larger. For a start in month 10, a gap count of 100 and a cycle of 28:
        // max(2, 100/28+1) = max(2, 4) = 4.
        int mpl=Math.max(12-DateTimeUtil.getMonth(day), DateTimeUtil.getGapCount(TimeDateUtils.date2String(DateTimeUtil.get_s2c(day).getTime(), "yyyy-MM-dd HH:mm:ss"), DateTimeUtil.getCurrentTime())/cycle+1);
        for (int i = 1; i <= mpl; i++) {
            List<TestEntity.Rdata> rdatas=new ArrayList<>();
            Calendar calendar = DateTimeUtil.get_s2c(day);
            String nextStart = DateTimeUtil.getDayByDate(calendar, Calendar.DATE, cycle * i);
            String periodEnd = DateTimeUtil.getDayByDate(calendar, Calendar.DATE, periodLength - 1);
            rdatas.add(new TestEntity.Rdata(nextStart,"来了"));
            rdatas.add(new TestEntity.Rdata(periodEnd,"走了"));
            entities.add(new TestEntity(sym.format(DateTimeUtil.get_s2c(nextStart).getTime()),rdatas));

        }
        // Each projection becomes two records in "yyyy-MM-dd": its first Rdata day with zt 0 and
        // its second with zt 1.
        for (int i=0;i<=entities.size()-1;i++){
            Calendar startCalendar = DateTimeUtil.get_s2c(entities.get(i).getDate().get(0).getDay());
            Calendar endCalendar = DateTimeUtil.get_s2c(entities.get(i).getDate().get(1).getDay());
            Date time1 = startCalendar.getTime();
            Date time2 = endCalendar.getTime();
            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd");
            String format1 = simpleDateFormat2.format(time1);
            String format2 = simpleDateFormat2.format(time2);
            HomeMenstrualEntity homeMenstrualEntity2=new HomeMenstrualEntity(format1,0);
            list.add(homeMenstrualEntity2);
            HomeMenstrualEntity homeMenstrualEntity3=new HomeMenstrualEntity(format2,1);
            list.add(homeMenstrualEntity3);
        }
        // Drops fetched records dated after today (earlier predictions) before they are
        // resent. The loop stops at index 1, so the first record always stays. This also edits the
        // data field.
        for (int i=data.size()-1;i>0;i--){
            if (!DateTimeUtil.compareTwoTime(TimeDateUtils.date2String(data.get(i).getTime(), "yyyy年MM月dd日"), DateTimeUtil.getCurrentTime_ymd())){
                data.remove(i);
            }
        }
        // The trimmed fetched records are added after the new record and the projections; the sort
        // below decides the order that is sent.
        for (HomeGetMenstrualEntity getMenstrualEntity:data){
            HomeMenstrualEntity homeMenstrualEntity1=new HomeMenstrualEntity(simpleDateFormat.format(getMenstrualEntity.getTime()),Integer.parseInt(getMenstrualEntity.getZt()));
            list.add(homeMenstrualEntity1);
        }
        LogUtil.e(list.toString());
        // Compares the parsed dates with the arguments reversed, so the newest date comes first;
        // it returns 0 when equals reports the two entities equal.
        Collections.sort(list, new Comparator<HomeMenstrualEntity>() {
            @Override
            public int compare(HomeMenstrualEntity o1, HomeMenstrualEntity o2) {
                Calendar c1 = DateTimeUtil.get_symd(o1.getTime());
                Calendar c2 = DateTimeUtil.get_symd(o2.getTime());
                Date time = c1.getTime();
                Date time1 = c2.getTime();
                LogUtil.e(time.toString() + time1.toString());
                int i = Long.compare(time1.getTime(), time.getTime());
                return o1.equals(o2) ? 0 : i;
            }
        });
        String json=new Gson().toJson(list);
        LogUtil.e(list.toString());
        // A success status calls getMenstrual, which refetches and redraws. Other outcomes only log
        // or toast and leave local state unchanged.
        RetrofitUtil.getRequest().upMenstrual(uid,json).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    String json2=response.body().string();
                    LogUtil.e(json2);
                    Type type2=new TypeToken<ResultEntity>(){}.getType();
                    ResultEntity resultEntity =GsonUtil.getInstance().fromJson(json2,type2);
                    // A null result makes getStatus throw a NullPointerException, which is caught
                    // below and only printed.
                    if (resultEntity.getStatus()==0) {
                        LogUtil.e("上传成功");
                        getMenstrual();
                    }else {
                        LogUtil.e(resultEntity.getMsg());
                    }



                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }
    /**
     * Resends the projections built by setDatas together with every fetched record, with no new
     * record and no trimming.
     */
    private void upMenstrual(){
        List<HomeMenstrualEntity> list=new ArrayList<>();
        for (int i=0;i<=entities.size()-1;i++){
            Calendar startCalendar = DateTimeUtil.get_s2c(entities.get(i).getDate().get(0).getDay());
            Calendar endCalendar = DateTimeUtil.get_s2c(entities.get(i).getDate().get(1).getDay());
            Date time1 = startCalendar.getTime();
            Date time2 = endCalendar.getTime();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String format1 = simpleDateFormat.format(time1);
            String format2 = simpleDateFormat.format(time2);
            HomeMenstrualEntity homeMenstrualEntity=new HomeMenstrualEntity(format1,0);
            list.add(homeMenstrualEntity);
            HomeMenstrualEntity homeMenstrualEntity2=new HomeMenstrualEntity(format2,1);
            list.add(homeMenstrualEntity2);
        }
        for (HomeGetMenstrualEntity getMenstrualEntity:data){
            SimpleDateFormat simpleDateFormat2=new SimpleDateFormat("yyyy-MM-dd");
            HomeMenstrualEntity homeMenstrualEntity3=new HomeMenstrualEntity(simpleDateFormat2.format(getMenstrualEntity.getTime()),Integer.parseInt(getMenstrualEntity.getZt()));
            list.add(homeMenstrualEntity3);
        }
        LogUtil.e(list.toString());
        Collections.sort(list, new Comparator<HomeMenstrualEntity>() {
            @Override
            public int compare(HomeMenstrualEntity o1, HomeMenstrualEntity o2) {
                Calendar c1 = DateTimeUtil.get_symd(o1.getTime());
                Calendar c2 = DateTimeUtil.get_symd(o2.getTime());
                Date time = c1.getTime();
                Date time1 = c2.getTime();
                LogUtil.e(time.toString() + time1.toString());
                int i = Long.compare(time1.getTime(), time.getTime());
                return o1.equals(o2) ? 0 : i;
            }
        });
        String json=new Gson().toJson(list);
        LogUtil.e(list.toString());
        RetrofitUtil.getRequest().upMenstrual(uid,json).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    String json2=response.body().string();
                    LogUtil.e(json2);
                    Type type2=new TypeToken<ResultEntity>(){}.getType();
                    ResultEntity resultEntity =GsonUtil.getInstance().fromJson(json2,type2);
                    if (resultEntity.getStatus()==0) {
                        LogUtil.e("上传成功");
                        getMenstrual();
                    }else {
                        LogUtil.e(resultEntity.getMsg());
                    }



                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }
    /**
     * Appends one record with the given zt to the fetched records, with no projections and no
     * trimming, then sorts newest first and uploads. Used for starts outside today's month and for
     * ends recorded through tvStart2.
     */
    private void upMenstrual(String day, int ZT){
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd");
        HomeMenstrualEntity homeMenstrualEntity=new HomeMenstrualEntity(simpleDateFormat.format(DateTimeUtil.get_s2c(day).getTime()),ZT);
        List<HomeMenstrualEntity> list=new ArrayList<>();
        for (HomeGetMenstrualEntity getMenstrualEntity:data){
            HomeMenstrualEntity homeMenstrualEntity1=new HomeMenstrualEntity(simpleDateFormat.format(getMenstrualEntity.getTime()),Integer.parseInt(getMenstrualEntity.getZt()));
            list.add(homeMenstrualEntity1);
        }
        list.add(homeMenstrualEntity);
        Collections.sort(list, new Comparator<HomeMenstrualEntity>() {
            @Override
            public int compare(HomeMenstrualEntity o1, HomeMenstrualEntity o2) {
                Calendar c1 = DateTimeUtil.get_symd(o1.getTime());
                Calendar c2 = DateTimeUtil.get_symd(o2.getTime());
                Date time = c1.getTime();
                Date time1 = c2.getTime();
                int i = Long.compare(time1.getTime(), time.getTime());
                return o1.equals(o2) ? 0 : i;
            }
        });
        String json=new Gson().toJson(list);
        LogUtil.e(list.toString());
        RetrofitUtil.getRequest().upMenstrual(uid,json).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    String json2=response.body().string();
                    LogUtil.e(json2);
                    Type type2=new TypeToken<ResultEntity>(){}.getType();
                    ResultEntity resultEntity =GsonUtil.getInstance().fromJson(json2,type2);
                    // On success the list is refetched and redrawn; any other status is only
                    // logged, and data keeps its local contents until the next fetch.
                    if (resultEntity.getStatus()==0) {
                        LogUtil.e("上传成功");
                        getMenstrual();
                    }else {
                        LogUtil.e(resultEntity.getMsg());
                    }



                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                showShortToast(R.string.load_result_fail);
            }
        });
    }
}
