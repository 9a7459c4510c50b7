/*
 * Wraps one shared OkHttpClient for form POST, GET with query parameters, multipart upload and
 * file download. POST and GET carry the caller's Context as a tag, so cancel(Context) can find
 * them; upload and download carry no tag. enqueue turns each finished call into at most one
 * handler call on the main thread, with either a parsed JSON object or raw text depending on the
 * handler given. download posts progress per chunk and then one finish or failure, also on the
 * main thread.
 */
package com.example.myokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.myokhttp.response.DownloadResponseHandler;
import com.example.myokhttp.response.JsonResponseHandler;
import com.example.myokhttp.response.RawResponseHandler;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求：表单post、get、上传、下载，回调在主线程
 */
public class MyOkHttp {

    /**
     * Created on first use; the synchronized getter makes concurrent first calls share one
     * instance.
     */
    private static MyOkHttp instance;
    /**
     * All calls go through this one client, so they share its dispatcher, which is where cancel
     * looks for tagged calls.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized MyOkHttp get() {
        if (instance == null) {
            instance = new MyOkHttp();
        }
        return instance;
    }

    /**
     * The overloads differ only by handler type; the handler slot left null tells enqueue whether
     * to parse JSON or pass raw text.
     */
    public void post(Context tag, String url, HashMap<String, String> params, JsonResponseHandler h) {
        enqueue(postRequest(tag, url, params), h, null);
    }

    public void post(Context tag, String url, HashMap<String, String> params, RawResponseHandler h) {
        enqueue(postRequest(tag, url, params), null, h);
    }

    public void get(Context tag, String url, HashMap<String, String> params, JsonResponseHandler h) {
        enqueue(getRequest(tag, url, params), h, null);
    }

    public void get(Context tag, String url, HashMap<String, String> params, RawResponseHandler h) {
        enqueue(getRequest(tag, url, params), null, h);
    }

    public void upload(String url, HashMap<String, String> params, HashMap<String, File> files, JsonResponseHandler h) {
        // Text fields are added before file parts, and each file goes out under its own file name
        // as application/octet-stream. A null params or files map is skipped.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> e : files.entrySet()) {
                File f = e.getValue();
                body.addFormDataPart(e.getKey(), f.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f));
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), h, null);
    }

    /**
     * A null or empty md5 skips the checksum check after the download.
     */
    public void download(String url, final String path, final String md5, final DownloadResponseHandler h) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response body on every path, including the early
                // returns.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        fail("下载失败：" + response.code());
                        return;
                    }
                    final File file = new File(path);
                    // Missing parent directories are created; FileOutputStream overwrites a file
                    // already at path.
                    if (file.getParentFile() != null) {
                        file.getParentFile().mkdirs();
                    }
                    // contentLength is -1 when the server sends no length, so onProgress can
                    // receive a total of -1.
                    final long total = body.contentLength();
                    long current = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            current += n;
                            // A final copy of the running count is needed for the lambda; progress
                            // is posted once per read of up to 8192 bytes, so a 20000-byte file
                            // gives at least 3 posts.
                            final long cur = current;
                            onMain(() -> h.onProgress(cur, total));
                        }
                    }
                    // The hex digest is compared ignoring case, so an uppercase checksum still
                    // matches; on mismatch the written file stays on disk and onFailure gets the
                    // message.
                    if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(md5Of(file))) {
                        fail("文件校验失败");
                        return;
                    }
                    onMain(() -> h.onFinish(file));
                } catch (Exception e) {
                    // Any exception, including a write error or a digest failure, ends in
                    // onFailure with the exception's text.
                    fail(e.toString());
                }
            }

            private void fail(final String msg) {
                onMain(() -> h.onFailure(msg));
            }
        });
    }

    public void cancel(Context tag) {
        // Queued and running calls are gathered into one list before any is cancelled. tag must be
        // non-null because equals is called on it; untagged calls have a null tag and never match.
        List<Call> calls = new ArrayList<>(client.dispatcher().queuedCalls());
        calls.addAll(client.dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    private Request postRequest(Context tag, String url, HashMap<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // Null values are sent as empty strings rather than being left out.
                body.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        return new Request.Builder().url(url).tag(tag).post(body.build()).build();
    }

    private Request getRequest(Context tag, String url, HashMap<String, String> params) {
        // HttpUrl.get throws on a malformed url, on the caller's thread before anything is queued;
        // addQueryParameter encodes each name and value.
        HttpUrl.Builder b = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                b.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return new Request.Builder().url(b.build()).tag(tag).build();
    }

    /** 状态码为0表示网络错误；非2xx或无法解析的JSON交给onFailure；已取消的请求不再回调 */
    private void enqueue(Request request, final JsonResponseHandler json, final RawResponseHandler raw) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Code 0 marks a connection-level failure, apart from any real HTTP status.
                deliver(call, 0, null, "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody b = response.body()) {
                    // The whole body is read into a string on the OkHttp thread before switching
                    // to the main thread; on a non-2xx status the code is kept and the body is not
                    // used.
                    String body = b.string();
                    deliver(call, response.code(), body, response.isSuccessful() ? null : "请求失败：" + response.code());
                } catch (IOException e) {
                    // A failure while reading the body is reported like a connection failure, with
                    // code 0.
                    deliver(call, 0, null, "网络连接失败");
                }
            }

            private void deliver(final Call call, final int code, final String body, final String error) {
                onMain(() -> {
                    // Cancellation is checked on the main thread just before the handler runs, so
                    // a cancel made after the response arrived but before this runnable runs still
                    // drops the callback.
                    if (call.isCanceled()) {
                        return;
                    }
                    // Failures go to whichever of the two handlers was given, with the HTTP code
                    // or 0.
                    if (error != null) {
                        if (json != null) {
                            json.onFailure(code, error);
                        } else {
                            raw.onFailure(code, error);
                        }
                    } else if (raw != null) {
                        raw.onSuccess(code, body);
                    } else {
                        JSONObject object;
                        try {
                            // A body that is not a JSON object, such as a JSON array or an empty
                            // string, is sent to onFailure with the same code.
                            object = new JSONObject(body);
                        } catch (Exception e) {
                            json.onFailure(code, "数据解析失败");
                            return;
                        }
                        json.onSuccess(code, object);
                    }
                });
            }
        });
    }

    private static void onMain(Runnable r) {
        // Each post makes a Handler on the main looper, so callbacks run on the main thread
        // whichever OkHttp thread calls this.
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static String md5Of(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                digest.update(buf, 0, n);
            }
        }
        // Signum 1 keeps the digest positive, and %032x pads leading zeros, so the result is
        // always 32 lowercase hex characters; a digest starting with byte 0x0f keeps its "0f".
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
