/*
 * Covers the first-run path. It checks StartActivity's choice between setup and home, and
 * MainActivity's install and enable steps, which depend on whether a launcher is installed. It
 * also covers the fallback from the Play Store to a browser, and the confirmation dialog that
 * leads through JumpActivity to the system device admin request. Finally, it checks how a grant or
 * a removal moves setup along and updates the stored flag. The assertions read started intents,
 * drawable ids, clickability and analytics log lines.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker.R;

import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.BaseSharPrefrence;
import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class SetupFlowTest extends AppTest {

    @Test
    public void firstStartIsRecordedOnceAndOpensSetup() {
        // On first start, with no admin and no launcher, StartActivity opens MainActivity,
        // finishes itself and clears the first-launch flag.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertFalse(BaseSharPrefrence.getInstance(app).isFirstLaunch());

        // The second start must not send the first_launch event again, while Firebase logs
        // select_content on both starts. That gives counts of 1 and 2.
        Robolectric.buildActivity(StartActivity.class).setup();
        assertEquals(1, logged("Tracker", "category=first_launch, action=launch, label=sytara_not_installed}"));
        assertEquals(2, logged("FirebaseAnalytics", "select_content"));
    }

    @Test
    public void startWithActiveAdminStoresFlagAndOpensHome() {
        install(U_LAUNCHER);
        // The admin is set through the shadow with no broadcast, so the true flag checked below
        // must be written by StartActivity itself.
        shadowOf(dpm).setActiveAdmin(admin);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(UninstallActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());
        assertTrue(enabledFlag());
        // With the launcher installed and the admin active, the installed label is sent, rather
        // than the sytara_not_installed label seen in the first test.
        assertEquals(1, sent(TrackConstant.LABEL_SYTARA_INSTALLED));
    }

    @Test
    public void setupWithoutLauncherOffersOnlyInstall() {
        // With no launcher installed, install is the active step and enable is grayed out and not
        // clickable.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView install = main.findViewById(R.id.install_img);
        TextView enable = main.findViewById(R.id.enable_view);
        assertEquals("Install", install.getText().toString());
        assertEquals(R.drawable.enable_bg, resId(install.getBackground()));
        assertEquals(R.drawable.doc, resId(((TextView) main.findViewById(R.id.install_tip)).getCompoundDrawables()[0]));
        assertTrue(install.isClickable());
        assertEquals(R.drawable.enable_bg_gray, resId(enable.getBackground()));
        assertEquals(R.drawable.docgray, resId(((TextView) main.findViewById(R.id.enable_tip)).getCompoundDrawables()[0]));
        assertFalse(enable.isClickable());

        // Opening setup a second time must not add a second open-app hit.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, logged("Tracker", "action=Open app"));
    }

    @Test
    public void setupWithEitherLauncherOffersEnable() {
        // The launcher is installed after the first setup, so the screen has to recheck on resume
        // and not only in onCreate.
        ActivityController<MainActivity> setup = Robolectric.buildActivity(MainActivity.class).setup();
        // C_LAUNCHER on its own is enough: either launcher package unlocks the enable step.
        install(C_LAUNCHER);
        MainActivity main = setup.pause().resume().get();
        TextView install = main.findViewById(R.id.install_img);
        TextView enable = main.findViewById(R.id.enable_view);
        assertEquals(R.drawable.installok, resId(install.getBackground()));
        assertFalse(install.isClickable());
        assertEquals(R.drawable.enable_bg, resId(enable.getBackground()));
        assertEquals(R.drawable.doc, resId(((TextView) main.findViewById(R.id.enable_tip)).getCompoundDrawables()[0]));
        assertTrue(enable.isClickable());
    }

    @Test
    public void installOpensPlayStoreOrElseTheSamePageInABrowser() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With checkActivities off, the Play Store intent counts as started even though no such
        // app is installed.
        main.findViewById(R.id.install_img).performClick();
        Intent play = nextStarted();
        assertEquals("com.android.vending", play.getComponent().getPackageName());
        assertEquals(Utils.LAUNCHER_URL, play.getDataString());
        assertEquals(1, sent(TrackConstant.LABEL_CLICK_INSTALL_BTN));

        // No Play Store: only a browser handles the page.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(Utils.LAUNCHER_URL));
        // The browser is registered for an intent equal to the one the app builds, with action
        // VIEW and the same URI, so the lookup matches it.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "org.example.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(view, browser);
        // From here on, the Play Store start fails to resolve, and the click must fall back to the
        // VIEW intent with no component set.
        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.install_img).performClick();
        Intent page = nextStarted();
        assertNull(page.getComponent());
        assertEquals(Utils.LAUNCHER_URL, page.getDataString());
    }

    @Test
    public void enableAsksFirstThenRequestsTheDeviceAdmin() {
        install(U_LAUNCHER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.enable_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String message = ((TextView) dialog.findViewById(R.id.locker_guide_tip)).getText().toString();
        // The message text is formatted, so no literal <b> tag may show on screen.
        assertTrue(message.contains("device administrator") && !message.contains("<b>"));
        assertEquals(1, sent(TrackConstant.LABEL_CLICK_ENABLE_BTN));
        // The dialog-show event is sent with an empty label, which the log prints as "label=}".
        assertEquals(1, logged("Tracker", "category=device_adm_dialog, action=show, label=}"));

        // Cancel closes the dialog and starts nothing.
        dialog.findViewById(R.id.locker_cancle).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());

        main.findViewById(R.id.enable_view).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Confirm closes the dialog and starts JumpActivity in a new task, instead of requesting
        // the admin directly.
        dialog.findViewById(R.id.locker_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, sent(TrackConstant.LABEL_CLICK_OK_BTN));
        Intent jump = nextStarted();
        assertEquals(JumpActivity.class.getName(), jump.getComponent().getClassName());
        assertTrue(newTask(jump));

        // JumpActivity immediately forwards to the system ACTION_ADD_DEVICE_ADMIN screen for
        // LockReceiver, passing the app's explanation string, and then finishes.
        JumpActivity jumpActivity = Robolectric.buildActivity(JumpActivity.class, jump).setup().get();
        Intent request = nextStarted();
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
        assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
        assertEquals(app.getString(R.string.double_click_lock_title),
                request.getStringExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION));
        assertTrue(jumpActivity.isFinishing());
    }

    @Test
    public void grantMovesSetupOnAndRemovalClearsTheFlag() {
        install(U_LAUNCHER);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Without the admin, setup opens nothing on start.
        assertNull(nextStarted());
        // The broadcast alone stores the flag through LockReceiver. The setup screen moves on to
        // the home screen only at its next resume.
        grant(true);
        assertTrue(enabledFlag());
        main.pause().resume();
        assertEquals(UninstallActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(main.get().isFinishing());

        // The disabled broadcast clears the flag through onDisabled.
        grant(false);
        assertFalse(enabledFlag());
    }
}
