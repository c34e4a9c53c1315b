/*
 * Supplies the shared setup and helpers that the Robolectric tests here extend. Before each test
 * it clears the app's static singletons and the analytics open-app flag by reflection, then
 * fetches the application, its DevicePolicyManager and the LockReceiver component. The helpers
 * install packages, simulate the device admin grant with its broadcast, read the stored enabled
 * flag and pop started activities. They also count the log lines that the analytics classes write
 * under a tag.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.lang.reflect.Field;

import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.BaseSharPrefrence;
import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.LockOperate;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Base of the app's Robolectric tests: the app's singletons keep the first context they get in
 * static fields, which outlive one test, so each test starts them afresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * These are the launcher packages the tests install through install(), and the entry activity
     * whose component the tests expect to be launched inside them.
     */
    static final String U_LAUNCHER = "com.phone.launcher.android";
    static final String C_LAUNCHER = "com.cma.launcher.lite";
    static final String ENTRY = "com.cyou.cma.sytara.VirtualEntryActivity";

    Application app;
    DevicePolicyManager dpm;
    ComponentName admin;

    @Before
    public void resetApp() throws Exception {
        // With the singletons nulled, the next getInstance builds them with this test's
        // application. The open-app flag is reset so that each test can send the open-app hit
        // again.
        setStatic(BaseSharPrefrence.class, "mInstance", null);
        setStatic(LockOperate.class, "mInstance", null);
        setStatic(GoogleAnalyticsProxy.class, "sSendOpenAppGoogleAnalyticsTrack", false);
        app = RuntimeEnvironment.getApplication();
        dpm = app.getSystemService(DevicePolicyManager.class);
        admin = new ComponentName(app, LockReceiver.class);
    }

    /**
     * Writes a static field, private ones included, because setAccessible lifts the access check.
     * A wrong name makes getDeclaredField throw NoSuchFieldException, which fails the test.
     */
    static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // Makes the shadow package manager report pkg as installed.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** The system grants (or the user removes) the device admin and tells LockReceiver. */
    void grant(boolean granted) {
        if (granted) {
            shadowOf(dpm).setActiveAdmin(admin);
        } else {
            dpm.removeActiveAdmin(admin);
        }
        // The admin state is changed before the broadcast, so LockReceiver and anything it
        // triggers already see the admin as active or gone. The component on the intent sends the
        // broadcast to LockReceiver alone.
        app.sendBroadcast(new Intent(granted ? DeviceAdminReceiver.ACTION_DEVICE_ADMIN_ENABLED
                : DeviceAdminReceiver.ACTION_DEVICE_ADMIN_DISABLED).setComponent(admin));
        // Broadcasts are delivered on the main looper. Idling it runs onEnabled or onDisabled
        // before grant returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    boolean enabledFlag() {
        return BaseSharPrefrence.getInstance(app).getLockerEnable();
    }

    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    static boolean newTask(Intent intent) {
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
    }

    static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    /** How many entries of the log under tag contain text. */
    static long logged(String tag, String text) {
        // Returns a count rather than a boolean, so tests can tell one hit from a duplicate. An
        // empty text matches every entry under the tag.
        return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(text)).count();
    }

    /** How many Analytics events carry this label. */
    static long sent(String label) {
        // Matching the closing brace that the hit map's string puts after its last entry stops
        // label=ab from also counting label=abc. For example, the event {type=event, category=c,
        // action=a, label=x} matches "label=x}". This only works because the label is the last
        // field set on the hit.
        return logged("Tracker", "label=" + label + "}");
    }
}
