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

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as a user would here: starts the backend stand-in once per JVM and points the
 * app's backend setting at it, launches a program through its launcher entry, and waits on the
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
        System.setProperty("backend.domain", "http://127.0.0.1:" + port);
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
}
