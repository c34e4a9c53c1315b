/*
 * Entry router with no layout. It logs a Firebase event and, on the very first launch only,
 * records whether the first launcher package is installed. It then opens MainActivity when device
 * admin is inactive, or UninstallActivity when it is active, and finishes itself.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.BaseSharPrefrence;
import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.LockOperate;
import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.Utils;

public class StartActivity extends Activity {
    private FirebaseAnalytics mFirebaseAnalytics;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFirebase();

        // Only the first package is checked here, whereas MainActivity accepts either of two.
        boolean hasInstallLauncher = Utils.isAppInstalled(this,"com.phone.launcher.android");

        boolean hasEnabled = LockOperate.getInstance(this).isAdminActive();

        //是否第一次启动（用于统计）
        boolean isFirstLaunch = BaseSharPrefrence.getInstance(this).isFirstLaunch();

        if(isFirstLaunch){
            // Cleared before the event is sent, so it is reported only on the first run, even if
            // no tracker exists to send it.
            BaseSharPrefrence.getInstance(this).setFirstLaunchTag(false);

            if(hasInstallLauncher){
                GoogleAnalyticsProxy.sendEvent(TrackConstant.CATE_FIRST_LAUNCH,TrackConstant.ACTION_LAUNCH,TrackConstant.LABEL_SYTARA_INSTALLED);
            }else{
                GoogleAnalyticsProxy.sendEvent(TrackConstant.CATE_FIRST_LAUNCH,TrackConstant.ACTION_LAUNCH,TrackConstant.LABEL_SYTARA_NOT_INSTALLED);
            }
        }

        Intent intent = new Intent();
        if(!hasEnabled){
            intent.setClass(StartActivity.this,MainActivity.class);
        }else{
            // The live admin state wins: the stored flag is set true so that MainActivity and
            // LockScreenImpl, which read it, agree.
            BaseSharPrefrence.getInstance(this).setLockerEnabled(true);
            intent.setClass(StartActivity.this,UninstallActivity.class);
        }
        startActivity(intent);
        finish();
    }

    private void initFirebase(){

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "create Launcher");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

    }
}
