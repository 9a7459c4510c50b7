/*
 * Robolectric tests of the tab bar in both main screens, including a main screen recreated from
 * saved state. tap clicks a radio button and returns the fragment now visible. shown idles the
 * main looper so pending fragment transactions run, then requires exactly one visible fragment.
 * pages counts only the app's own fragments, so recreate can be checked for duplicate tab pages.
 * The gateway tests load a deeper page, tap the gateway button again and expect the portal root to
 * be reloaded.
 */
package com.example.lycityservice;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.example.lycityservice.business.fragment.ServiceFragment;
import com.example.lycityservice.gateway.GatewayFragment;
import com.example.lycityservice.my.fragment.MyFragment;
import com.example.lycityservice.shopping.fragment.ShoppingMallFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void setUp() throws Exception {
        Host.startBackend();
    }

    /** LE: the splash hands over to the service tab; each of the five tab buttons shows its page. */
    @Test
    public void leTabs() throws Exception {
        Activity main = Host.launch("liaoyuanexcellent");
        // The splash must hand over to this program's own HMMainActivity.
        assertEquals(com.example.liaoyuanexcellent.main.HMMainActivity.class, main.getClass());
        // On start, the service tab is the checked button and its fragment is the one shown.
        assertTrue(((RadioButton) main.findViewById(R.id.serviceRadioBtn)).isChecked());
        assertEquals(ServiceFragment.class, shown(main).getClass());
        assertEquals(GatewayFragment.class, tap(main, R.id.gatewayBtn).getClass());
        assertEquals(com.example.liaoyuanexcellent.headline.fragment.HeadLineFragment.class, tap(main, R.id.headLineRadioBtn).getClass());
        Fragment shop = tap(main, R.id.shopRadioBtn);
        assertEquals(ShoppingMallFragment.class, shop.getClass());
        // The shop page is checked by its text as well as its class.
        assertTrue(Host.texts(shop.getView()).contains("商城"));
        assertEquals(MyFragment.class, tap(main, R.id.myRadioBtn).getClass());
        assertEquals(ServiceFragment.class, tap(main, R.id.serviceRadioBtn).getClass());
    }

    /** LC: the splash hands over to the gateway tab; three tabs; tapping the gateway button again reloads the portal. */
    @Test
    public void lcTabs() throws Exception {
        Activity main = Host.launch("lycityservice");
        assertEquals(com.example.lycityservice.main.HMMainActivity.class, main.getClass());
        assertTrue(((RadioButton) main.findViewById(R.id.gatewayBtn)).isChecked());
        Fragment gateway = shown(main);
        assertEquals(GatewayFragment.class, gateway.getClass());
        assertEquals(com.example.lycityservice.headline.fragment.HeadLineFragment.class, tap(main, R.id.headLineRadioBtn).getClass());
        assertEquals(MyFragment.class, tap(main, R.id.myRadioBtn).getClass());
        // Tapping the gateway tab again must return the same fragment instance, not a new one.
        assertEquals(gateway, tap(main, R.id.gatewayBtn));
        WebView web = gateway.getView().findViewById(R.id.webView);
        web.loadUrl("http://portal.example/news");
        // A second tap on the already selected gateway button must reload the portal root,
        // replacing the deeper page loaded just before.
        tap(main, R.id.gatewayBtn);
        assertEquals("http://portal.example", shadowOf(web).getLastLoadedUrl());
    }

    /** LE and LC: a main screen recreated from its saved state keeps one fragment per tab, the restored ones, and its tabs and gateway reload work on them. */
    @Test
    public void recreatedMainKeepsOneFragmentPerTab() throws Exception {
        // Builds the main screen directly, skipping launcher and splash, so recreate works on a
        // plain controller.
        ActivityController<com.example.liaoyuanexcellent.main.HMMainActivity> le =
                Robolectric.buildActivity(com.example.liaoyuanexcellent.main.HMMainActivity.class).setup();
        tap(le.get(), R.id.headLineRadioBtn);
        // Recreating restores the fragments from saved state. Exactly 5 app fragments means none
        // was added again beside the restored ones.
        Activity main = le.recreate().get();
        assertEquals(5, pages(main));
        // The tab chosen before recreation is still the one shown.
        assertEquals(com.example.liaoyuanexcellent.headline.fragment.HeadLineFragment.class, shown(main).getClass());
        // Tab switching must still work on the restored fragments.
        assertEquals(ServiceFragment.class, tap(main, R.id.serviceRadioBtn).getClass());

        // LC is recreated right after setup, with its default gateway tab still selected.
        main = Robolectric.buildActivity(com.example.lycityservice.main.HMMainActivity.class).setup().recreate().get();
        assertEquals(3, pages(main));
        // The visible fragment is the restored gateway page; its WebView must still take the
        // reload.
        WebView web = shown(main).getView().findViewById(R.id.webView);
        web.loadUrl("http://portal.example/news");
        tap(main, R.id.gatewayBtn);
        assertEquals("http://portal.example", shadowOf(web).getLastLoadedUrl());
    }

    /** The app's own fragments in the main screen (an image loader may add one of its own). */
    private static long pages(Activity main) {
        // Counts fragments by the app's package prefix, so a fragment added by a library does not
        // change the total.
        return ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getClass().getName().startsWith("com.example.")).count();
    }

    private static Fragment tap(Activity main, int button) {
        // The click only queues the tab switch; shown then runs the looper before reading the
        // result.
        main.findViewById(button).performClick();
        return shown(main);
    }

    private static Fragment shown(Activity main) {
        // Idling runs pending fragment transactions, so visibility reflects the last tap.
        ShadowLooper.idleMainLooper();
        List<Fragment> visible = ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .filter(Fragment::isVisible).collect(Collectors.toList());
        // Exactly one fragment may be visible; two would mean a tab page was left showing behind
        // another.
        assertEquals(1, visible.size());
        return visible.get(0);
    }
}
