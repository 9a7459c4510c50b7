package com.example.liaoyuanexcellent.http;

/**
 * @Package: com.example.liaoyuanexcellent.http
 * @ClassName: StringResponseListener
 * @Description: String回调
 */
public interface StringResponseListener {

    /**
     * 成功回调
     *
     * @param response
     * @Description:成功回调
     */
    void onSuccess(String response);

    /**
     * 错误回调
     *
     * @param error
     * @Description: 错误回调
     */
    void onFailure(String error);
}
