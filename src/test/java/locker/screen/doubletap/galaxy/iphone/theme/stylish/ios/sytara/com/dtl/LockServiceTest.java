/*
 * Tests the lock service that launchers bind to, the application's start-up work, the analytics
 * wrapper and the welcome activity. The service test works only through the ILockScreen interface.
 * Locking does nothing until the admin is granted, enabling opens JumpActivity, and disabling
 * drops the admin. The analytics tests read hits back from the log lines the Tracker writes.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.view.ViewGroup;

import com.cma.cyou.lockscreen.ILockScreen;
import com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker.LockScreenService;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LockServiceTest extends AppTest {

    @Test
    public void launcherLocksTheScreenThroughTheBoundService() throws Exception {
        ILockScreen[] bound = new ILockScreen[1];
        // BIND_AUTO_CREATE creates LockScreenService. The connection callback runs only once the
        // main looper is idled, which is why bound[0] is read after idle(). The one-element array
        // lets the anonymous class hand out the binder.
        app.bindService(new Intent().setComponent(new ComponentName(app, LockScreenService.class)),
                new ServiceConnection() {
                    @Override
                    public void onServiceConnected(ComponentName name, IBinder service) {
                        bound[0] = ILockScreen.Stub.asInterface(service);
                    }

                    @Override
                    public void onServiceDisconnected(ComponentName name) {
                    }
                }, Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
        ILockScreen lock = bound[0];
        KeyguardManager keyguard = app.getSystemService(KeyguardManager.class);

        // Without the admin, doLockScreen must neither lock the keyguard nor throw.
        assertFalse(lock.isAdminGranted());
        lock.doLockScreen();
        assertFalse(keyguard.isDeviceLocked());

        // enableLockScreen starts its activity from a service context rather than from an
        // activity, and Android requires FLAG_ACTIVITY_NEW_TASK for that.
        lock.enableLockScreen();
        Intent jump = nextStarted();
        assertEquals(JumpActivity.class.getName(), jump.getComponent().getClassName());
        assertTrue(newTask(jump));
        // grant sends the enabled broadcast. After it, isAdminGranted reports true and
        // doLockScreen locks the device.
        grant(true);
        assertTrue(lock.isAdminGranted());
        lock.doLockScreen();
        assertTrue(keyguard.isDeviceLocked());

        lock.disableLockScreen();
        assertFalse(dpm.isAdminActive(admin));
    }

    @Test
    public void applicationStartsAnalyticsAndBindsTheLockService() {
        // Robolectric creates the manifest's application class. Its start-up both binds
        // LockScreenService exactly once and starts it.
        assertTrue(app instanceof DTLApplication);
        assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
        assertEquals(LockScreenService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The Tracker's log line puts the screen name before the hit map, as in "screen=home
        // {type=screenview}".
        GoogleAnalyticsProxy.sendScrean("home");
        GoogleAnalyticsProxy.sendEvent("cat", "act", "lab");
        assertEquals(1, logged("Tracker", "screen=home {type=screenview}"));
        assertEquals(1, logged("Tracker", "category=cat, action=act, label=lab}"));
    }

    @Test
    public void analyticsSendNothingBeforeInitAndKeepTheOpenAppHit() throws Exception {
        // With sTracker nulled, the proxy is back in its state before initialisation, and no send
        // reaches the log. The empty text in logged() matches any Tracker entry, so a count of 0
        // means nothing was written.
        setStatic(GoogleAnalyticsProxy.class, "sTracker", null);
        GoogleAnalyticsProxy.sendOpenAppGoogleAnalyticsTrack();
        GoogleAnalyticsProxy.sendEvent("cat", "act", "lab");
        assertEquals(0, logged("Tracker", ""));

        GoogleAnalyticsProxy.initGoogleAnalytics(app);
        // Of these two calls, only the first may log: exactly one Open app hit is expected.
        GoogleAnalyticsProxy.sendOpenAppGoogleAnalyticsTrack();
        GoogleAnalyticsProxy.sendOpenAppGoogleAnalyticsTrack();
        assertEquals(1, logged("Tracker", "action=Open app"));
    }

    @Test
    public void welcomeFinishesAtOnceShowingNothing() throws Exception {
        // getActivityInfo throws NameNotFoundException for an activity missing from the manifest,
        // so this line checks that WelcomeActivity is declared.
        app.getPackageManager().getActivityInfo(new ComponentName(app, WelcomeActivity.class), 0);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertTrue(welcome.isFinishing());
        // An empty content view shows that the activity finished without setting any layout.
        assertEquals(0, ((ViewGroup) welcome.findViewById(android.R.id.content)).getChildCount());
    }
}
