package com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.LockScreenImpl;

/**
 * Hands launchers the ILockScreen binder through which they lock the screen.
 */
public class LockScreenService extends Service {
    /**
     * One binder for the service's whole life, so every launcher that binds shares one
     * LockScreenImpl.
     */
    private final LockScreenImpl mBinder = new LockScreenImpl();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }
}
