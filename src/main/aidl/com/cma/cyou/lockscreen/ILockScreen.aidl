package com.cma.cyou.lockscreen;

// What a launcher calls on LockScreenService to lock the screen by double tap.
interface ILockScreen {
    boolean isAdminGranted();
    void doLockScreen();
    void enableLockScreen();
    void disableLockScreen();
}
