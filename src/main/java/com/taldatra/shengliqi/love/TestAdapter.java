/*
 * List adapter for the record rows: convert fills each row from a TextEntity and wires the right
 * button of its swipe menu. Pressing that button closes the menu and sends the row back to the
 * upload endpoint with flag 1, rebuilding the date, hour and step code from the row's own strings.
 * When the server answers status 0, the row is removed from the adapter's data and the list
 * redraws.
 */
package com.taldatra.shengliqi.love;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.taldatra.shengliqi.LogUtil;
import com.taldatra.shengliqi.R;
import com.taldatra.shengliqi.ResultEntity;
import com.taldatra.shengliqi.request.RetrofitUtil;
import com.taldatra.shengliqi.util.DateTimeUtil;
import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.MainUtil;
import com.taldatra.shengliqi.util.StringUtil;
import com.taldatra.shengliqi.util.ToastUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TestAdapter extends BaseQuickAdapter<TextEntity, BaseViewHolder> {
    
    private Context mContext;
    /**
     * uid, hour and zt are rewritten on each button press, so between calls they hold only the
     * last request's values.
     */
    private String uid;
    private String hour;
    private int zt;
    
    public TestAdapter(Context context, int layoutId, List<TextEntity> data) {
        super(layoutId, data);
        mContext = context;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, TextEntity item) {
        helper.setText(R.id.tv_time, item.getDatetime());
        // The number is the per-day count set by the activity: 1 for the first record of a day.
        helper.setText(R.id.tv_number, "第" + item.getNumber() + "次");
        helper.setText(R.id.tv_time2, item.getHour() + "时");
        helper.setText(R.id.tv_step, item.getStep());
        LogUtil.e(item.toString());
        // Later rows of the same day hide the date, so only the first row of a day shows it; a
        // reused row shows it again.
        helper.getView(R.id.tv_time).setVisibility(item.isText() ? View.VISIBLE : View.GONE);
        // The handler captures this row's item, so a press acts on the record bound by the latest
        // convert call for that view.
        helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((EasySwipeMenuLayout) helper.getView(R.id.es)).resetStatus();
                upLoveRecord(item);
            }
        });
    }
    
    private void upLoveRecord(TextEntity item) {
        if (StringUtil.isEmpty(MainUtil.getInstance().getString("token"))) {
            uid = MainUtil.getInstance().getString("token_no");
        } else {
            uid = MainUtil.getInstance().getString("token");
        }
        // The row's date string uses the activity's year-month-day pattern, the same one get_s2c
        // parses for dateList entries.
        Calendar calendar = DateTimeUtil.get_s2c(item.getDatetime());
        Date time = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = format.format(time);
        hour = item.getHour();
        // Single-digit hours are padded so the time part has two digits: hour 7 gives 07:00:00,
        // and hour 15 stays 15:00:00.
        if (Integer.parseInt(item.getHour())<10){
            hour = "0" + (item.getHour());
        }
        String step = item.getStep();
        // Maps the label back to code 0 to 3 in the picker's order; an unknown label matches no
        // case and leaves zt from the previous press.
        switch (step) {
            case "无措施":
                zt = 0;
                break;
            case "避孕药":
                zt = 1;
                break;
            case "避孕套":
                zt = 2;
                break;
            case "体外排精":
                zt = 3;
                break;
        }
        LogUtil.e(hour);
        String newdateStr = dateStr + " " + hour + ":"+"00"+":"+"00";
        RetrofitUtil.getRequest().upLoveRecord(uid, newdateStr, zt, 1).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                
                try {
                    String result = response.body().string();
                    LogUtil.e(result);
                    Type type = new TypeToken<ResultEntity>() {
                    }.getType();
                    ResultEntity resultEntity = GsonUtil.getInstance().fromJson(result, type);
                    if (resultEntity.getStatus() == 0) {
                        LogUtil.e("上传成功");
                        ToastUtil.showShortToast(resultEntity.getMsg());
                        // Only the pressed row leaves the list; the numbers and date visibility of
                        // the other rows are not recomputed here.
                        getData().remove(item);
                        notifyDataSetChanged();
                    } else {
                        LogUtil.e(resultEntity.getMsg());
                    }
                } catch (NullPointerException | JsonSyntaxException | IOException e) {
                    // Read and parse failures, including a null body, are only logged.
                    e.printStackTrace();
                }
            }
            
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtil.showShortToast(getContext().getString(R.string.load_result_fail));
            }
        });
    }
}
