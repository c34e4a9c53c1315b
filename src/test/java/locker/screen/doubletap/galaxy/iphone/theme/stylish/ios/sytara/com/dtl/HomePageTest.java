/*
 * Drives UninstallActivity through its lock switch, launch button, privacy icon and
 * launcher-choice dialog, and also covers its return to MainActivity when no launcher is
 * installed. Each test builds the activity with Robolectric, clicks views, then checks the started
 * intents, the finishing state, the drawable ids and the Analytics labels counted from the log.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker.R;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomePageTest extends AppTest {

    /**
     * The launcher is installed before the activity is built, because without it the activity goes
     * straight back to setup during setup(), as the no-launcher test below shows.
     */
    private ActivityController<UninstallActivity> home() {
        install(U_LAUNCHER);
        return Robolectric.buildActivity(UninstallActivity.class).setup();
    }

    @Test
    public void switchTurnsTheLockOffAndBackOn() {
        grant(true);
        ActivityController<UninstallActivity> home = home();
        ImageView lockSwitch = home.get().findViewById(R.id.enable_view);
        assertEquals(R.drawable.dtlswitch, resId(lockSwitch.getDrawable()));

        // Turning the switch off removes the device admin and clears the stored flag at once, and
        // sends one off event.
        lockSwitch.performClick();
        assertEquals(R.drawable.dtlswitchgray, resId(lockSwitch.getDrawable()));
        assertFalse(enabledFlag());
        assertFalse(dpm.isAdminActive(admin));
        assertEquals(1, sent(TrackConstant.LABEL_CLICK_DOUBLETAP_OFF));

        // Turning the switch on grants nothing by itself: it only opens JumpActivity to request
        // the admin. So the test grants the admin through the shadow, and the switch refreshes
        // only on the next resume.
        lockSwitch.performClick();
        assertEquals(JumpActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(1, sent(TrackConstant.LABEL_CLICK_DOUBLETAP_ON));
        shadowOf(dpm).setActiveAdmin(admin);
        home.pause().resume();
        assertEquals(R.drawable.dtlswitch, resId(lockSwitch.getDrawable()));
        // No broadcast was sent, so this true flag must come from the activity reading the admin
        // state on resume.
        assertTrue(enabledFlag());
        // Removing the admin without a broadcast still turns the switch gray on the next resume.
        dpm.removeActiveAdmin(admin);
        home.pause().resume();
        assertEquals(R.drawable.dtlswitchgray, resId(lockSwitch.getDrawable()));
    }

    @Test
    public void launchOpensTheLauncherOrStaysWhenItCannot() {
        UninstallActivity home = home().get();
        home.findViewById(R.id.launchBtn).performClick();
        Intent launch = nextStarted();
        assertEquals(new ComponentName(U_LAUNCHER, ENTRY), launch.getComponent());
        assertTrue(newTask(launch));
        assertTrue(home.isFinishing());
        assertEquals(1, sent(TrackConstant.LABEL_CLICK_LAUNCH_BTN));

        // With checkActivities on, starting an activity that nothing resolves throws. The launch
        // click must absorb this and leave the home screen open instead of finishing it.
        shadowOf(app).checkActivities(true);
        UninstallActivity stays = home().get();
        stays.findViewById(R.id.launchBtn).performClick();
        assertFalse(stays.isFinishing());
    }

    @Test
    public void privacyIconsOpenThePolicyShippedWithTheApp() throws Exception {
        home().get().findViewById(R.id.privacemenu).performClick();
        Intent fromHome = nextStarted();
        assertEquals(WebViewActivity.class.getName(), fromHome.getComponent().getClassName());
        // The privacy icon on MainActivity must start the same component as the one on the home
        // screen.
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.privacemenu).performClick();
        assertEquals(fromHome.getComponent(), nextStarted().getComponent());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, fromHome).setup().get();
        // WebViewActivity sets the WebView as its whole content view, so the WebView is the only
        // child of android.R.id.content.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy.html", shadowOf(web).getLastLoadedUrl());
        // Reads the shipped asset itself, so the test checks the page content and not only the
        // URL.
        try (InputStream policy = page.getAssets().open("privacy.html")) {
            assertTrue(new String(policy.readAllBytes(), "UTF-8").contains("Privacy policy"));
        }
    }

    @Test
    public void withNoLauncherLeftHomeGoesBackToSetupWhichStays() {
        grant(true);
        // This activity is built without install(), so no launcher is present and it redirects to
        // MainActivity during setup.
        ActivityController<UninstallActivity> home = Robolectric.buildActivity(UninstallActivity.class).setup();
        Intent back = nextStarted();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(home.get().isFinishing());

        // The admin is active but no launcher is installed, so setup stays open and starts
        // nothing. With both present, setup moves on to the home screen, as SetupFlowTest shows.
        MainActivity setup = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertNull(nextStarted());
        assertFalse(setup.isFinishing());
    }

    @Test
    public void launcherChoiceOpensTheChosenLauncherOrLeavesTheHostOpen() {
        // The rows and the launcher packages are paired by index: the row at i must open the entry
        // activity of launchers[i].
        int[] rows = {R.id.lly_settings_u, R.id.launcher_settings_ll_c};
        String[] launchers = {U_LAUNCHER, C_LAUNCHER};
        for (int i = 0; i < rows.length; i++) {
            // home() installs only the U package, yet the C row still starts its launcher. This
            // works because the shadow does not check whether activities resolve until
            // checkActivities is turned on.
            UninstallActivity host = home().get();
            LauncherChoiceDialog choice = new LauncherChoiceDialog(host);
            choice.show();
            assertEquals(Gravity.BOTTOM, choice.getWindow().getAttributes().gravity);
            choice.findViewById(rows[i]).performClick();
            assertFalse(choice.isShowing());
            assertEquals(new ComponentName(launchers[i], ENTRY), nextStarted().getComponent());
            assertTrue(host.isFinishing());
        }

        // This is the same unresolvable-launch case as above: a click in the dialog must leave the
        // host activity open.
        shadowOf(app).checkActivities(true);
        UninstallActivity host = home().get();
        LauncherChoiceDialog choice = new LauncherChoiceDialog(host);
        choice.show();
        choice.findViewById(R.id.lly_settings_u).performClick();
        assertFalse(host.isFinishing());
    }
}
