/*
 * Fragment counterpart of the activity helpers, with the same string checks, toasts and
 * null-on-failure JSON parsing, but with a configurable top-level key. Each parseData overload
 * fills in the arguments it lacks and passes them on to the four-argument form. The parent key
 * defaults to "results", and the child key and type default to null.
 */
package com.taldatra.shengliqi;

import androidx.fragment.app.Fragment;

import com.taldatra.shengliqi.util.GsonUtil;
import com.taldatra.shengliqi.util.StringUtil;
import com.taldatra.shengliqi.util.ToastUtil;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class SuperFragment extends Fragment {

    protected boolean isEmpty(String str) {
        return StringUtil.isEmpty(str);
    }

    protected boolean isPhoneNumberValid(String phoneNumber) {
        return StringUtil.isPhoneNumberValid(phoneNumber);
    }

    protected void showShortToast(String content) {
        ToastUtil.showShortToast(content);
    }

    protected void showShortToast(int content) {
        // Fragment.getResources() needs an attached host, so this overload works only while the
        // fragment is attached.
        ToastUtil.showShortToast(getResources().getString(content));
    }

    protected ResultEntity parseResult(String result) {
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

    protected Object parseData(String result) {
        // The second argument is the parent key, not a child key: parseData(r, "list") returns the
        // raw string stored under "list".
        return parseData(result, "results");
    }

    protected Object parseData(String result, String parentKey) {
        return parseData(result, null, parentKey);
    }

    protected <T> T parseData(String result, Type type) {
        return (T) parseData(result, type, "results");
    }

    protected Object parseData(String result, Type type, String parentKey) {
        return parseData(result, null, type, parentKey);
    }

    /**
     * Without a childKey the parentKey member is read as a string; with one, parentKey must name
     * an object whose childKey member is read. A null type returns that string, otherwise Gson
     * converts it, and any exception yields null after the data_fail toast.
     */
    protected Object parseData(String result, String childKey, Type type, String parentKey) {
        Object object = null;
        try {
            result = result.trim();
            JSONObject jsonObject;
            String dataJson;
            if (StringUtil.isEmpty(childKey)) {
                jsonObject = new JSONObject(result);
                dataJson = jsonObject.optString(parentKey);
            } else {
                dataJson = new JSONObject(result)
                        .optJSONObject(parentKey)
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
