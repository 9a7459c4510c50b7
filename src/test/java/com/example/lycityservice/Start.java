package com.example.lycityservice;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start command of a program (not a test): -Dprogram=liaoyuanexcellent or lycityservice picks
 * the launcher entry. Starts the backend stand-in, launches the program as the launcher would, lets
 * the splash hand over, prints what the main screen shows and writes target/<program>.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String program = System.getProperty("program", "liaoyuanexcellent");
        Host.startBackend();
        Activity activity = Host.launch(program);
        long end = System.currentTimeMillis() + 3000;
        Host.waitUntil(() -> System.currentTimeMillis() > end);
        View screen = activity.getWindow().getDecorView();
        System.out.println("=== " + program + ": " + activity.getClass().getName());
        System.out.print(Host.texts(screen));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("=== dialog");
                System.out.print(Host.texts(dialog.getWindow().getDecorView()));
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + program + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== screen written to target/" + program + ".png");
    }
}
