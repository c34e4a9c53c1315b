package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.BaseSharPrefrence;

/**
 * Device admin that lets the app lock the screen; it keeps the stored enabled flag in step with
 * the system's grant.
 */
public class LockReceiver extends DeviceAdminReceiver {
    @Override
    public void onEnabled(Context context, Intent intent) {
        // Runs when the system grants the admin; the stored flag must follow that grant.
        BaseSharPrefrence.getInstance(context).setLockerEnabled(true);
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        // Also runs when the user revokes the admin outside the app, so the stored flag follows
        // that too.
        BaseSharPrefrence.getInstance(context).setLockerEnabled(false);
    }
}
