/*
 * Robolectric tests of the my tab in the city service program: the document pages and login. myTab
 * launches the program through Host and switches to the tab. open clicks an entry, checks the
 * started intent and builds that page from it. submit taps the login button and returns any toast
 * shown at once. Server answers arrive on other threads, so those results are awaited with
 * Host.waitUntil.
 */
package com.example.lycityservice;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.example.lycityservice.common.PrivacyActivity;
import com.example.lycityservice.common.substance.AgreeActivity;
import com.example.lycityservice.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyTabTest {

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
    }

    /** My tab: the agreement and privacy entries open their pages, which close from their back area. */
    @Test
    public void documentsOpenAndClose() throws Exception {
        // Each document page opens from its entry, shows its title and finishes when its left area
        // is tapped.
        Activity main = myTab();
        Activity agree = open(main, R.id.agreeFont, AgreeActivity.class);
        assertEquals("用户协议", ((TextView) agree.findViewById(R.id.titleTxt)).getText().toString());
        agree.findViewById(R.id.left_lay).performClick();
        assertTrue(agree.isFinishing());
        Activity privacy = open(main, R.id.privacyFont, PrivacyActivity.class);
        assertEquals("隐私服务", ((TextView) privacy.findViewById(R.id.titleTxt)).getText().toString());
        privacy.findViewById(R.id.left_lay).performClick();
        assertTrue(privacy.isFinishing());
    }

    /** Login from the my tab: empty account / password toast, a wrong password the server's message, a good account signs in and shows. */
    @Test
    public void login() throws Exception {
        Activity main = myTab();
        TextView entry = main.findViewById(R.id.loginFont);
        assertEquals("登录/注册", entry.getText().toString());
        Activity login = open(main, R.id.loginFont, LoginActivity.class);
        // With both fields empty, the account message comes first, before any request is made.
        assertEquals("请输入账号", submit(login));
        ((EditText) login.findViewById(R.id.userName)).setText("zhangsan");
        assertEquals("请输入密码", submit(login));
        ((EditText) login.findViewById(R.id.userPassword)).setText("000000");
        // The wrong-password result arrives asynchronously, so the toast is awaited rather than
        // taken from submit's return.
        submit(login);
        Host.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected login keeps the login screen open.
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.userPassword)).setText("123456");
        submit(login);
        // A good account ends with the login screen finishing.
        Host.waitUntil(login::isFinishing);
        // The main screen goes through pause and resume before the entry is checked; the assertion
        // expects that cycle to show the signed-in account name.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        ShadowLooper.idleMainLooper();
        assertEquals("zhangsan", entry.getText().toString());
    }

    /**
     * Launches the city service program and opens its my tab, idling the looper so the tab switch
     * completes.
     */
    private static Activity myTab() throws Exception {
        Activity main = Host.launch("lycityservice");
        main.findViewById(R.id.myRadioBtn).performClick();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /**
     * Builds the page from the started intent itself, so any extras the entry put on it reach the
     * page.
     */
    private static Activity open(Activity main, int entry, Class<? extends Activity> page) {
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * Only a toast raised directly by this click is returned; otherwise null.
     */
    private static String submit(Activity login) {
        ShadowToast.reset();
        login.findViewById(R.id.submitBtn).performClick();
        return ShadowToast.getTextOfLatestToast();
    }
}
