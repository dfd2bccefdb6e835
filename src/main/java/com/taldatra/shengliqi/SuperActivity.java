/*
 * Base activity giving subclasses string checks, toasts and JSON reply parsing. The parse helpers
 * catch every exception, log it, show the data_fail toast and return null, so callers must handle
 * a null result rather than an exception. parseData extracts the "results" member, or a child of
 * it, from the reply as a string and can pass it to Gson with a type the caller supplies.
 */
package com.taldatra.shengliqi;

import androidx.appcompat.app.AppCompatActivity;

import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.StringUtil;
import com.taldatra.shengliqi.util.ToastUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class SuperActivity extends AppCompatActivity {

    private static final String TAG = SuperActivity.class.getSimpleName();

    /**
     * 判断字符串是否为空
     *
     * @param str
     * @return
     */
    protected boolean isEmpty(String str) {
        return StringUtil.isEmpty(str);
    }

    /**
     * 判断手机号码格式
     *
     * @param phoneNumber
     * @return
     */
    protected boolean isPhoneNumberValid(String phoneNumber) {
        return StringUtil.isPhoneNumberValid(phoneNumber);
    }

    /**
     * 短时间Toast
     *
     * @param content
     */
    protected void showShortToast(String content) {
        ToastUtil.showShortToast(content);
    }

    /**
     * Takes a string resource id and resolves it through this activity's resources before showing
     * it.
     */
    protected void showShortToast(int content) {
        ToastUtil.showShortToast(getResources().getString(content));
    }

    /**
     * 长时间Toast
     *
     * @param content
     */
    protected void showLongToast(String content) {
        ToastUtil.showLongToast(content);
    }


    /**
     * 解析返回结果
     *
     * @param result String
     *
     * @return ResultEntity or null
     */
    protected ResultEntity parseResult(String result) {
        // Stays null when Gson throws, and the caller sees that null as the failure signal.
        ResultEntity re = null;
        try {
            re = GsonUtil.getInstance().fromJson(result, ResultEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
        }
        return re;
    }

    /**
     * 解析数据
     *
     * @param result String
     * @return Object or null
     */
    protected Object parseData(String result) {
        // With no child key and no type, the raw "results" string is returned.
        return parseData(result, null, null);
    }
    /**
     * 解析数据
     *
     * @param result String
     * @param type   Type
     * @return Object or null
     */
    protected <T> T parseData(String result, Type type) {
        // Unchecked cast: a type that does not match T fails where the caller assigns the result,
        // not here.
        return (T) parseData(result, null, type);
    }

    protected Object parseData(String result, String childKey, Type type) {
        Object object = null;
        try {
            // A null result throws here and is reported like any other parse error.
            result = result.trim();
            JSONObject jsonObject;
            String dataJson;
            if (StringUtil.isEmpty(childKey)) {
                jsonObject = new JSONObject(result);
                // optString returns an empty string when "results" is missing; for
                // {"results":{"a":1}} it returns the text {"a":1}.
                dataJson = jsonObject.optString("results");
            } else {
                // Here "results" must be an object: if it is missing or not an object,
                // optJSONObject returns null and the chained call throws into the catch.
                dataJson = new JSONObject(result)
                        .optJSONObject("results")
                        .optString(childKey);
            }
            if (type == null) {
                object = dataJson;
            } else {
                object = GsonUtil.getInstance().fromJson(dataJson, type);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Result json parse error");
            showShortToast(R.string.data_fail);
        }
        return object;
    }
}
