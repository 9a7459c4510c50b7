package com.example.lycityservice.http;

import android.content.Context;
import android.content.ContextWrapper;

import com.example.lycityservice.Host;
import com.example.myokhttp.response.DownloadResponseHandler;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.math.BigInteger;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HttpToolsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private String domain;

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
        domain = System.getProperty("backend.domain");
    }

    @After
    public void tearDown() {
        Host.clearAnswers();
    }

    /** The answer rules of HttpTools: message unwrapping, non-JSON message, bad status, unparsable body, raw text. */
    @Test
    public void answerRules() throws Exception {
        Host.answer("/t/message", "{\"flag\":\"1\",\"message\":{\"name\":\"张三\"}}");
        assertEquals("{\"name\":\"张三\"}", postJson("/t/message"));
        Host.answer("/t/text", "{\"flag\":\"1\",\"message\":\"登录失败\"}");
        assertEquals("failure 数据获取失败", postJson("/t/text"));
        assertTrue(postJson("/FH_YDT/app/none").startsWith("failure "));
        Host.answer("/t/html", "<html>ok</html>");
        assertTrue(postJson("/t/html").startsWith("failure "));

        Result raw = new Result();
        HttpTools.post(context, domain + "/t/html", new HashMap<String, Object>(), (StringResponseListener) raw);
        Host.waitUntil(() -> raw.value != null);
        assertEquals("<html>ok</html>", raw.value);
    }

    /** cancel(context) silences that context's pending request and leaves others alone. */
    @Test
    public void cancelStopsCallbacks() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            Context other = new ContextWrapper(context);
            Result cancelled = new Result();
            Result kept = new Result();
            HttpTools.post(context, "http://127.0.0.1:" + silent.getLocalPort() + "/", null, (JsonResponseListener) cancelled);
            HttpTools.post(other, domain + "/FH_YDT/app/columnList", null, (JsonResponseListener) kept);
            HttpTools.cancel(context);
            Host.waitUntil(() -> kept.value != null);
            Thread.sleep(200);
            ShadowLooper.idleMainLooper();
            assertTrue(kept.value.contains("\"flag\":\"0\""));
            assertNull(cancelled.value);
        }
    }

    /** download streams the backend's image with progress; a wrong md5 fails. */
    @Test
    public void download() throws Exception {
        String url = domain + "/FH_YDT/img/s101.png";
        File file = new File(Files.createTempDirectory("download").toFile(), "img/s101.png");
        Loader plain = load(url, file, null);
        assertEquals(file, plain.file);
        assertEquals(file.length(), plain.current);
        assertEquals(file.length(), plain.total);
        assertEquals("PNG", new String(Files.readAllBytes(file.toPath()), 1, 3, "ISO-8859-1"));
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(Files.readAllBytes(file.toPath()))));
        assertEquals(file, load(url, file, md5.toUpperCase()).file);
        assertEquals("文件校验失败", load(url, file, "0123456789abcdef0123456789abcdef").error);
    }

    private String postJson(String path) throws Exception {
        Result result = new Result();
        HttpTools.post(context, domain + path, null, (JsonResponseListener) result);
        Host.waitUntil(() -> result.value != null);
        return result.value;
    }

    private static Loader load(String url, File file, String md5) throws Exception {
        Loader loader = new Loader();
        HttpTools.download(url, file.getPath(), md5, loader);
        Host.waitUntil(() -> loader.file != null || loader.error != null);
        return loader;
    }

    private static class Result implements JsonResponseListener, StringResponseListener {
        volatile String value;

        @Override
        public void onSuccess(JSONObject data) {
            value = data.toString();
        }

        @Override
        public void onSuccess(String response) {
            value = response;
        }

        @Override
        public void onFailure(String error_msg) {
            value = "failure " + error_msg;
        }
    }

    private static class Loader extends DownloadResponseHandler {
        File file;
        String error;
        long current;
        long total;

        @Override
        public void onFinish(File downloadFile) {
            file = downloadFile;
        }

        @Override
        public void onProgress(long currentBytes, long totalBytes) {
            current = currentBytes;
            total = totalBytes;
        }

        @Override
        public void onFailure(String error_msg) {
            error = error_msg;
        }
    }
}
