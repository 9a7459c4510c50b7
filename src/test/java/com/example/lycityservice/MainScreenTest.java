/*
 * Robolectric tests of the main screen in both programs: the privacy consent dialog, declining it,
 * and exiting by pressing back twice. Dialogs are found through ShadowDialog and filtered to the
 * PrivacyDialogs still showing. Toasts are read from ShadowToast after a reset, so a null result
 * means the last action raised none. Every test first makes sure the Host backend is running.
 */
package com.example.lycityservice;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.lycityservice.common.PrivacyActivity;
import com.example.lycityservice.common.substance.AgreeActivity;
import com.example.lycityservice.tool.PrivacyDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Idempotent; the backend is started only by the first caller in the JVM.
     */
    @Before
    public void setUp() throws Exception {
        Host.startBackend();
    }

    /** Consent dialog (LE): two buttons, links to both documents, 同意 keeps it away on the next start. */
    @Test
    public void consentLe() throws Exception {
        consent("liaoyuanexcellent");
    }

    /** Consent dialog (LC): as in LE, through LC's own main screen. */
    @Test
    public void consentLc() throws Exception {
        consent("lycityservice");
    }

    /**
     * Checks the dialog in one program: its button texts, then both links, then confirm. A second
     * launch in the same test must show no dialog, so the agreement has to persist across
     * launches.
     */
    private void consent(String program) throws Exception {
        Activity main = Host.launch(program);
        List<Dialog> shown = privacyDialogs();
        assertEquals(1, shown.size());
        Dialog dialog = shown.get(0);
        assertEquals("暂不使用", ((TextView) dialog.findViewById(R.id.cancelBtn)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.confirmBtn)).getText().toString());
        dialog.findViewById(R.id.agreeFont).performClick();
        // getNextStartedActivity takes intents in the order they were started, so each link is
        // checked right after its own click.
        assertEquals(AgreeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.privacyFont).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        dialog.findViewById(R.id.confirmBtn).performClick();
        assertTrue(privacyDialogs().isEmpty());
        Host.launch(program);
        assertTrue(privacyDialogs().isEmpty());
    }

    /** Consent declined: 暂不使用 ends the process. */
    @Test
    public void declineExits() throws Exception {
        Host.launch("lycityservice");
        // Kept so the finally block can put it back, leaving later tests with the manager they
        // had.
        SecurityManager before = System.getSecurityManager();
        // Replaces System.exit with a thrown exception so the JVM keeps running. The empty
        // checkPermission allows everything else, including restoring the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // The status is carried in the message so the catch can check that the exit code
                // is 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            privacyDialogs().get(0).findViewById(R.id.cancelBtn).performClick();
            // Reached only when the cancel click returns without calling exit.
            fail();
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }

    private static List<Dialog> privacyDialogs() {
        // Dialogs that are no longer showing are left out, so a dismissed dialog does not count.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof PrivacyDialog && d.isShowing())
                .collect(Collectors.toList());
    }

    /** Back (LE and LC): once toasts 再按一次退出 and stays, again within 2 s finishes without a toast. */
    @Test
    public void backTwiceExits() throws Exception {
        for (String program : new String[]{"liaoyuanexcellent", "lycityservice"}) {
            Activity main = Host.launch(program);
            // The first press must only toast and must not finish the screen.
            assertEquals("再按一次退出", back(main));
            assertFalse(main.isFinishing());
            // An immediate second press falls within the 2 s window: no toast, and the activity
            // finishes.
            assertEquals(null, back(main));
            assertTrue(main.isFinishing());
        }
    }

    /**
     * Sends the key straight to onKeyDown and returns the toast it raised, or null.
     */
    private static String back(Activity activity) {
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return ShadowToast.getTextOfLatestToast();
    }
}
