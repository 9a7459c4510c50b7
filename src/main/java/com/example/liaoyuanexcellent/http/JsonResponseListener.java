package com.example.liaoyuanexcellent.http;

import org.json.JSONObject;

/**
 * @Package: com.example.liaoyuanexcellent.http
 * @ClassName: JsonResponseListener
 * @Description: json回调listener
 */
public interface JsonResponseListener {
    /**
     * 成功回调
     *
     * @param response
     * @Description:成功回调
     */
    void onSuccess(JSONObject response);

    /**
     * 错误回调
     *
     * @param error
     * @Description: 错误回调
     */
    void onFailure(String error);
}
