/*
 * Wraps the shared MyOkHttp client in static helpers for JSON or plain-text GET and POST requests,
 * multipart upload, file download and cancellation. The GET and POST helpers first turn the
 * caller's parameter map into a string map with Method.turnHashMapByErgodic, or use an empty map
 * when given null. They then log the URL with its parameters and pass MyOkHttp a handler that
 * forwards the result to the caller's listener. Every forwarded callback is skipped when the
 * listener is null, so a caller may send a request without listening for its result. Only the JSON
 * POST reshapes the response before handing it on.
 */
package com.example.liaoyuanexcellent.http;

import android.content.Context;
import android.util.Log;

import com.example.lycityservice.tool.Method;
import com.example.myokhttp.MyOkHttp;
import com.example.myokhttp.response.DownloadResponseHandler;
import com.example.myokhttp.response.JsonResponseHandler;
import com.example.myokhttp.response.RawResponseHandler;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Package: com.example.liaoyuanexcellent.http
 * @ClassName: HttpTools
 * @Description: http请求工具类
 */
public class HttpTools {

    /**
     * post请求
     *
     * @param context
     * @param url
     * @param params
     * @param listener
     * @Description: post请求
     */
    public static void post(Context context, String url, Map<String, ?> params, final JsonResponseListener listener) {
        // The two-way null check means MyOkHttp always receives a non-null map; with null params
        // the request goes out with no parameters.
        HashMap<String, String> paramsMap;
        if (params != null) {
            paramsMap = Method.turnHashMapByErgodic(params);
        } else {
            paramsMap = new HashMap<>();
        }
        Log.e("http", "完整URL--->" + url + Method.getParamsLog(paramsMap));
        MyOkHttp.get().post(context, url, paramsMap, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.e("http", "请求回调--->" + response.toString());
                // A flag of "0" passes the whole response through unchanged. Any other flag, or a
                // missing one, takes the else branch: message is read as a string and parsed as a
                // JSON object, and that inner object goes to onSuccess. For example
                // {"flag":"1","message":"{\"a\":1}"} reaches the listener as {"a":1}.
                if ("0".equals(response.optString("flag"))) {
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } else {
                    // 非0时数据在message字段中，以JSON字符串返回
                    JSONObject json = null;
                    try {
                        json = new JSONObject(response.optString("message"));
                        if (listener != null) {
                            listener.onSuccess(json);
                        }
                    } catch (JSONException e) {
                        // If message is absent or is not JSON object text, parsing throws and the
                        // listener gets onFailure with a fixed text instead of the server's reply.
                        // So with a non-zero flag the listener's onSuccess only ever receives the
                        // parsed inner object.
                        e.printStackTrace();
                        if (listener != null) {
                            listener.onFailure("数据获取失败");
                        }
                    }

                }

            }

            // Failures are forwarded with only the error text; the status code is dropped here and
            // in every other helper, so listeners cannot tell failures apart by code.
            @Override
            public void onFailure(int statusCode, String error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });

    }

    /**
     * post请求
     *
     * @param context
     * @param url
     * @param params
     * @param listener
     * @Description: post请求
     */
    public static void post(Context context, String url, HashMap<String, Object> params, final StringResponseListener listener) {
        HashMap<String, String> paramsMap;
        if (params != null) {
            paramsMap = Method.turnHashMapByErgodic(params);
        } else {
            paramsMap = new HashMap<>();
        }
        Log.e("http", "完整URL--->" + url + Method.getParamsLog(paramsMap));
        // Unlike the JSON POST, the raw body is handed over exactly as received, with no flag
        // check.
        MyOkHttp.get().post(context, url, paramsMap, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                Log.e("http", "请求回调--->" + response);
                if (listener != null) {
                    listener.onSuccess(response);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });

    }

    /**
     * get请求
     *
     * @param context
     * @param url
     * @param params
     * @param listener
     * @Description: get请求
     */
    public static void get(Context context, String url, HashMap<String, Object> params, final JsonResponseListener listener) {
        HashMap<String, String> paramsMap;
        if (params != null) {
            paramsMap = Method.turnHashMapByErgodic(params);
        } else {
            paramsMap = new HashMap<>();
        }
        Log.e("http", "完整URL--->" + url + Method.getParamsLog(paramsMap));
        // The JSON GET forwards the parsed response whole; any flag field is left for the listener
        // to check.
        MyOkHttp.get().get(context, url, paramsMap, new JsonResponseHandler() {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.e("http", "请求回调--->" + response.toString());
                if (listener != null) {
                    listener.onSuccess(response);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });

    }

    /**
     * get请求
     *
     * @param context
     * @param url
     * @param params
     * @param listener
     * @Description: get请求
     */
    public static void get(Context context, String url, HashMap<String, Object> params, final StringResponseListener listener) {
        HashMap<String, String> paramsMap;
        if (params != null) {
            paramsMap = Method.turnHashMapByErgodic(params);
        } else {
            paramsMap = new HashMap<>();
        }
        Log.e("http", "完整URL--->" + url + Method.getParamsLog(paramsMap));
        MyOkHttp.get().get(context, url, paramsMap, new RawResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String response) {
                Log.e("http", "请求回调--->" + response);
                if (listener != null) {
                    listener.onSuccess(response);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });

    }

    /**
     * 文件上传
     *
     * @param url
     * @param params
     * @param fileParams
     * @param listener
     * @Description: 文件上传
     */
    public static void loading(String url, HashMap<String, String> params, HashMap<String, File> fileParams, final JsonResponseListener listener) {
        // Params and fileParams go to MyOkHttp unchanged, with no null substitution and no URL
        // log, unlike the GET and POST helpers.
        MyOkHttp.get().upload(url, params, fileParams, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.e("http", "请求回调--->" + response);
                if (listener != null) {
                    listener.onSuccess(response);
                }

            }

            @Override
            public void onFailure(int statusCode, String error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }

    /**
     * 文件下载
     *
     * @param url
     * @param filePath
     * @param MD5Str
     * @param listener
     * @Description: 文件下载
     */
    public static void download(String url, String filePath, String MD5Str, final DownloadResponseHandler listener) {
        Log.e("http", "完整URL--->" + url);
        // A new handler wraps the caller's so that each of its three callbacks, finish, progress
        // and failure, is skipped when listener is null; MD5Str is passed through untouched.
        MyOkHttp.get().download(url, filePath, MD5Str, new DownloadResponseHandler() {
            @Override
            public void onFinish(File file) {
                if (listener != null) {
                    listener.onFinish(file);
                }
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                if (listener != null) {
                    listener.onProgress(currentBytes, totalBytes);
                }
            }

            @Override
            public void onFailure(String error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }
        });
    }


    /**
     * 取消网络请求
     *
     * @param context
     */
    public static void cancel(Context context) {
        // Passes the Context straight to MyOkHttp's cancel. The GET and POST helpers hand MyOkHttp
        // a Context, while loading and download pass none.
        MyOkHttp.get().cancel(context);
    }
}
