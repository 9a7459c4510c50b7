/*
 * Wraps the MyOkHttp singleton for the app's network calls. Each request method turns its
 * parameter map into string values, logs the URL with those parameters, sends the call, and
 * forwards the library's success or failure callback to the caller's listener. There are JSON and
 * raw-string variants for both POST and GET, plus an upload, a download with progress, and
 * cancellation by Context. A null listener is allowed everywhere, and then the result is dropped.
 * Only the JSON POST unwraps the response body; the other methods pass it through unchanged.
 */
package com.example.lycityservice.http;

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
 * 网络请求工具类
 */
public class HttpTools {

    /**
     * This overload takes Map<String, ?>, so any map type works here, unlike the HashMap<String,
     * Object> overloads. A null map becomes an empty one, so the request is still sent, with no
     * parameters.
     */
    public static void post(Context context, String url, Map<String, ?> params, final JsonResponseListener listener) {
        HashMap<String, String> parameters;
        if (params != null) {
            //所有请求参数转为String类型
            parameters = Method.turnHashMapByErgodic(params);
        } else {
            parameters = new HashMap<>();
        }
        //打印完整请求参数url
        Log.e("http", "完整URL--->" + url + Method.getParamsLog(parameters));

        MyOkHttp.get().post(context, url, parameters, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.e("http", "请求回调--->" + response.toString());
                //flag为"0"时直接返回，否则将message解析为json返回
                if ("0".equals(response.optString("flag"))) {
                    if (listener != null) {
                        listener.onSuccess(response);
                    }
                } else {
                    try {
                        // For a flag other than "0", the message field must itself hold JSON
                        // object text. For example, {"flag":"1","message":"{\"success\":true}"}
                        // gives the listener the inner object {"success":true}. Other text throws
                        // JSONException and falls into the catch below.
                        JSONObject jsonObject = new JSONObject(response.optString("message"));
                        if (listener != null) {
                            listener.onSuccess(jsonObject);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (listener != null) {
                            // A parse failure reaches the caller only as this fixed text; the raw
                            // server response is visible just in the log line above.
                            listener.onFailure("数据获取失败");
                        }
                    }
                }
            }

            // Transport and handler failures are forwarded with their message text; the status
            // code is not passed on.
            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (listener != null) {
                    listener.onFailure(error_msg);
                }
            }
        });
    }

    /**
     * post请求返回String字符
     *
     * @param context  上下文
     * @param url      请求网址
     * @param params   请求参数
     * @param listener 请求返回的字符串
     */
    public static void post(Context context, String url, HashMap<String, Object> params, final StringResponseListener listener) {
        HashMap<String, String> parameters;
        if (params != null) {
            parameters = Method.turnHashMapByErgodic(params);
        } else {
            parameters = new HashMap<>();
        }
        Log.e("http", "完整URL--->" + url + Method.getParamsLog(parameters));

        // RawResponseHandler delivers the body as text, so there is no flag check or JSON parsing
        // here; the caller parses the string itself.
        MyOkHttp.get().post(context, url, parameters, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.e("http", "请求回调--->" + response);
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (listener != null) {
                    listener.onFailure(error_msg);
                }
            }
        });
    }

    /**
     * get请求返回json
     *
     * @param context  上下文
     * @param url      请求网址
     * @param params   请求参数
     * @param listener 请求返回的json
     */
    public static void get(Context context, String url, HashMap<String, Object> params, final JsonResponseListener listener) {
        HashMap<String, String> parameters;
        if (params != null) {
            parameters = Method.turnHashMapByErgodic(params);
        } else {
            parameters = new HashMap<>();
        }
        Log.e("http", "完整URL--->" + url + Method.getParamsLog(parameters));

        // Unlike the JSON post, the GET response object goes to the listener as-is, with no flag
        // check and no unwrapping of message.
        MyOkHttp.get().get(context, url, parameters, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.e("http", "请求回调--->" + response.toString());
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (listener != null) {
                    listener.onFailure(error_msg);
                }
            }
        });
    }

    /**
     * get请求返回String字符
     *
     * @param context  上下文
     * @param url      请求网址
     * @param params   请求参数
     * @param listener 请求返回的字符串
     */
    public static void get(Context context, String url, HashMap<String, Object> params, final StringResponseListener listener) {
        HashMap<String, String> parameters;
        if (params != null) {
            parameters = Method.turnHashMapByErgodic(params);
        } else {
            parameters = new HashMap<>();
        }
        Log.e("http", "完整URL--->" + url + Method.getParamsLog(parameters));

        MyOkHttp.get().get(context, url, parameters, new RawResponseHandler() {
            @Override
            public void onSuccess(int statusCode, String response) {
                Log.e("http", "请求回调--->" + response);
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (listener != null) {
                    listener.onFailure(error_msg);
                }
            }
        });
    }

    /**
     * 上传文件
     *
     * @param url      请求网址
     * @param imgMap   上传参数集合
     * @param files    上传文件列表
     * @param listener 上传结果回调
     */
    public static void loading(String url, HashMap<String, String> imgMap, HashMap<String, File> files, final JsonResponseListener listener) {
        // Neither map is null-checked or converted here, unlike in the request methods, so both go
        // to the library exactly as given. No URL is logged before sending.
        MyOkHttp.get().upload(url, imgMap, files, new JsonResponseHandler() {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                Log.e("http", "请求回调--->" + response);
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg) {
                if (listener != null) {
                    listener.onFailure(error_msg);
                }
            }
        });
    }

    /**
     * 下载
     *
     * @param fileUrlName 文件路径 + 文件名
     */
    public static void download(String fileUrlName, String path, final String MD5Str, final DownloadResponseHandler listener) {
        Log.e("http", "完整URL--->" + fileUrlName);
        // MD5Str and path are passed straight to the library. This wrapper only relays finish,
        // progress and failure to the caller's handler, which may be null.
        MyOkHttp.get().download(fileUrlName, path, MD5Str, new DownloadResponseHandler() {
            @Override
            public void onFinish(File downloadFile) {
                if (listener != null) {
                    listener.onFinish(downloadFile);
                }
            }

            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                if (listener != null) {
                    // Progress arrives as running byte counts, for example 512 of 2048, which is a
                    // quarter done; the caller works out any percentage itself.
                    listener.onProgress(currentBytes, totalBytes);
                }
            }

            @Override
            public void onFailure(String error_msg) {
                if (listener != null) {
                    listener.onFailure(error_msg);
                }
            }
        });
    }

    /**
     * 取消请求
     */
    public static void cancel(Context context) {
        // Cancels through the library using a Context, the same kind of value the post and get
        // methods pass when they send.
        MyOkHttp.get().cancel(context);
    }
}
