/*
 * Binder stub for ILockScreen that lets a caller ask whether locking is enabled, lock now, or turn
 * locking on or off. Each call logs, then takes a Context from DTLApplication.getInstance and
 * forwards to BaseSharPrefrence or LockOperate. The application object must therefore already
 * exist.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.cma.cyou.lockscreen.ILockScreen;

import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.BaseSharPrefrence;
import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.LockOperate;

public class LockScreenImpl extends ILockScreen.Stub {

    @Override
    public boolean isAdminGranted() throws RemoteException {
        Log.d("LockScreenImpl","isAdminGranted: ");
        Context context = DTLApplication.getInstance().getApplicationContext();
        // Answers from the stored enabled flag, not from a live admin check. StartActivity and
        // UninstallActivity.onResume are what keep that flag in step with the admin state.
        return BaseSharPrefrence.getInstance(context).getLockerEnable();
    }

    @Override
    public void doLockScreen() throws RemoteException {
        Log.d("LockScreenImpl","doLockScreen: ");
        Context context = DTLApplication.getInstance();
        LockOperate.getInstance(context).doLock();
    }

    @Override
    public void enableLockScreen() throws RemoteException {
        Log.d("LockScreenImpl","enableLockScreen: ");
        Context context = DTLApplication.getInstance().getApplicationContext();
        LockOperate.getInstance(context).bindLock();
    }

    @Override
    public void disableLockScreen() throws RemoteException {
        Log.d("LockScreenImpl","disableLockScreen: ");
        Context context = DTLApplication.getInstance().getApplicationContext();
        LockOperate.getInstance(context).unbindLock();

    }

}
