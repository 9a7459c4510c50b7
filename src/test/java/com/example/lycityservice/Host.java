package com.example.lycityservice;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would here: starts the backend stand-in once per JVM and points the
 * app's backend setting at it (through a front that lets a test give an answer of its own),
 * launches a program through its launcher entry, and waits on the
 * main looper for answers.
 */
public final class Host {

    public static synchronized void startBackend() throws Exception {
        if (System.getProperty("backend.domain") != null) {
            return;
        }
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        final Process process = new ProcessBuilder(java, "stubs/backend/Backend.java", String.valueOf(port))
                .redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        String line = new BufferedReader(new InputStreamReader(process.getInputStream())).readLine();
        if (line == null || !line.contains("listening")) {
            throw new IllegalStateException("backend did not start: " + line);
        }
        HttpServer front = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        front.createContext("/", exchange -> forward(exchange, port));
        front.start();
        System.setProperty("backend.domain", "http://127.0.0.1:" + front.getAddress().getPort());
    }

    /**
     * Makes the backend answer this body for the path until {@link #clearAnswers()}; kept in the
     * system properties so that every Robolectric sandbox sees it.
     */
    public static void answer(String path, String body) {
        System.setProperty(ANSWER + path, body);
    }

    public static void clearAnswers() {
        System.getProperties().stringPropertyNames().stream().filter(k -> k.startsWith(ANSWER))
                .forEach(System::clearProperty);
    }

    /** While on, the backend answers nothing yet: requests wait, as on a slow network. */
    public static void hold(boolean on) {
        if (on) {
            System.setProperty(HOLD, "on");
        } else {
            System.clearProperty(HOLD);
        }
    }

    private static final String ANSWER = "test.answer.";
    private static final String HOLD = "test.hold";

    /** Hands a request on to the backend stand-in, unless a test set its answer. */
    private static void forward(HttpExchange exchange, int port) throws IOException {
        while (System.getProperty(HOLD) != null) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        byte[] request = exchange.getRequestBody().readAllBytes();
        String given = System.getProperty(ANSWER + exchange.getRequestURI().getPath());
        byte[] body;
        int code;
        if (given != null) {
            code = 200;
            body = given.getBytes(StandardCharsets.UTF_8);
        } else {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port
                    + exchange.getRequestURI()).openConnection();
            connection.setRequestMethod(exchange.getRequestMethod());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null) {
                connection.setRequestProperty("Content-Type", type);
            }
            if (request.length > 0) {
                connection.setDoOutput(true);
                connection.getOutputStream().write(request);
            }
            code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? new byte[0] : in.readAllBytes();
            String contentType = connection.getContentType();
            if (contentType != null) {
                exchange.getResponseHeaders().set("Content-Type", contentType);
            }
        }
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    /** Launches the program whose launcher entry lies in the given package tree; returns its main screen. */
    public static Activity launch(String tree) throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        main.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0)) {
            if (info.activityInfo.name.startsWith("com.example." + tree + ".")) {
                main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
                Activity splash = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main).setup().get();
                ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
                Intent next = shadowOf(splash).getNextStartedActivity();
                return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        throw new IllegalArgumentException("no launcher entry in " + tree);
    }

    /** Runs the main looper until the condition holds (backend answers come from other threads). */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The texts of the shown text views under root, one a line. */
    public static String texts(View root) {
        StringBuilder builder = new StringBuilder();
        collect(root, builder);
        return builder.toString();
    }

    private static void collect(View view, StringBuilder builder) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            builder.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), builder);
            }
        }
    }

    /** Taps the shown view with this text under root (or its nearest clickable parent), as a finger would. */
    public static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("not shown: " + text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The intent of the screen started next from an activity, which must be the given one. */
    public static Intent next(Activity from, String screenClass) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screenClass, intent.getComponent().getClassName());
        return intent;
    }

    /** Starts the activity an intent names, as the system would. */
    public static Activity open(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
