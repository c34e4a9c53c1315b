/*
 * Page shown once locking is enabled: a switch turns double-tap locking off or asks to turn it on,
 * a button starts the launcher's entry activity, and a menu opens the privacy page. onResume
 * copies the live admin state into the switch and the stored flag. It sends the user back to
 * MainActivity when neither launcher package is installed, so this page and MainActivity hand off
 * to each other.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker.R;

import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.BaseSharPrefrence;
import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.LockOperate;
import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.Utils;

/**
 * 锁屏启用后显示此页面。页面上用户可以点击启动按钮，直接启动Launcher，
 * 也可开关双击锁屏
 * */
public class UninstallActivity extends Activity {

    private static final String  ULANUCHER_PKGNAME="com.phone.launcher.android";
    private static final String  CLANUCHER_PKGNAME="com.cma.launcher.lite";
    ImageView privacymenu;
    ImageView switchBtn;
    TextView launchBtn;
    /**
     * Mirrors the switch image: true means locking is shown as on.
     */
    private boolean switchFlag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.uninstall_guide_layout);
        initView();
    }

    private void initView(){
        switchBtn= findViewById(R.id.enable_view);
        launchBtn= findViewById(R.id.launchBtn);
        privacymenu= findViewById(R.id.privacemenu);
        // The initial state comes from the stored flag; onResume, which runs right after,
        // overwrites it with the live admin state.
        boolean hasEnabled=BaseSharPrefrence.getInstance(this).getLockerEnable();
        if(hasEnabled){
            switchBtn.setImageResource(R.drawable.dtlswitch);
            switchFlag=true;
        }else{
            switchBtn.setImageResource(R.drawable.dtlswitchgray);
            switchFlag=false;
        }
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning off changes the image, the flag and the stored value at once. Turning on
                // only calls bindLock and leaves the image and flag for onResume to update with
                // the real admin state.
                if(switchFlag){
                    switchBtn.setImageResource(R.drawable.dtlswitchgray);
                    switchFlag=false;
                    LockOperate.getInstance(UninstallActivity.this).unbindLock();
                    BaseSharPrefrence.getInstance(UninstallActivity.this).setLockerEnabled(false);
                    GoogleAnalyticsProxy.sendEvent(TrackConstant.CATE_HOME_PAGE, TrackConstant.ACTION_CLICK,TrackConstant.LABEL_CLICK_DOUBLETAP_OFF);
                }else{
                    LockOperate.getInstance(UninstallActivity.this).bindLock();

                    GoogleAnalyticsProxy.sendEvent(TrackConstant.CATE_HOME_PAGE, TrackConstant.ACTION_CLICK,TrackConstant.LABEL_CLICK_DOUBLETAP_ON);

                }
            }
        });

        privacymenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent Webintent=new Intent(UninstallActivity.this,WebViewActivity.class);
                try {
                    startActivity(Webintent);
                }catch (Exception e){}

            }
        });
        launchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GoogleAnalyticsProxy.sendEvent(TrackConstant.CATE_HOME_PAGE, TrackConstant.ACTION_CLICK,TrackConstant.LABEL_CLICK_LAUNCH_BTN);

                // Targets the first launcher package only. If it is absent, startActivity throws,
                // the error is printed, and the page stays open.
                ComponentName componentName = new ComponentName(ULANUCHER_PKGNAME,
                        "com.cyou.cma.sytara.VirtualEntryActivity");
                Intent intent = new Intent();
                intent.setComponent(componentName);
                // NEW_TASK starts the launcher in its own task instead of on top of this one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                try {
                    startActivity(intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });
    }
    private void showDialog(){
        // LauncherChoiceDialog finishes this activity after it starts a launcher.
        LauncherChoiceDialog launcherChoiceDialog = new LauncherChoiceDialog(this);
        launcherChoiceDialog.show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the switch on return from the admin screen or the system settings, using the
        // real admin state as the source of truth and storing it as the enabled flag.
        boolean hasEnabled=LockOperate.getInstance(this).isAdminActive();
        if(hasEnabled){
            switchBtn.setImageResource(R.drawable.dtlswitch);
            switchFlag=true;
        }else{
            switchBtn.setImageResource(R.drawable.dtlswitchgray);
            switchFlag=false;
        }
        // Writing the value back keeps the stored flag, read by MainActivity and LockScreenImpl,
        // equal to the admin state, for example after admin was removed in system settings.
        BaseSharPrefrence.getInstance(this).setLockerEnabled(hasEnabled);
        // Both packages missing sends the user back to the setup page; one installed package is
        // enough to stay.
        if(!Utils.isAppInstalled(this,CLANUCHER_PKGNAME)&&!Utils.isAppInstalled(this,ULANUCHER_PKGNAME)){
            Intent intent=new Intent(this,MainActivity.class);
            try{
                startActivity(intent);
                finish();
            }catch (Exception e){}

        }
    }
}
