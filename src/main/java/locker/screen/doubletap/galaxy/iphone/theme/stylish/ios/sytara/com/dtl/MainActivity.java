/*
 * Setup page shown while double-tap locking is not ready. On each resume it checks whether either
 * of two launcher packages is installed and restyles the install row and the enable row to match;
 * without a launcher the enable row is greyed and not clickable. When the stored enabled flag is
 * set and a launcher exists, it moves on to UninstallActivity. Clicks open the privacy page, the
 * store page, or a confirm dialog whose OK button calls LockOperate.bindLock, and analytics events
 * are sent along the way.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker.R;

import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.BaseSharPrefrence;
import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.LockOperate;
import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils.Utils;

public class MainActivity extends Activity implements View.OnClickListener {
    /**
     * Refreshed by hasInstallLauncher() each time setUpViewStatus runs, and read by onResume right
     * after.
     */
    private boolean hasInstallLauncher = false;
    //未安装设备之前提示页安装按钮
    TextView installTv;
    //未安装设计之前的安装图标
    TextView installRightTv;
    //未安装设备之前提示页，下方启动开关灰色图片
    TextView enableRightTv;
    //标题
    TextView enableTitleTv,enableDetailTv;
    //隐私协议图标
    ImageView privaceImg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // GoogleAnalyticsProxy guards this hit, so it goes out at most once per process however
        // often this activity is created.
        GoogleAnalyticsProxy.sendOpenAppGoogleAnalyticsTrack();
        // Only finds views and attaches listeners. Styling depends on install state and is left to
        // onResume, so it is redone after returning from the store.
        initView();
    }
    /**
     * Sets the field true if either launcher package is installed, and false only when neither is.
     */
    private void hasInstallLauncher(){
        //如果u，c任意一个安装，都认为安装了launcher
        if(Utils.isAppInstalled(this,"com.phone.launcher.android")||
                Utils.isAppInstalled(this,"com.cma.launcher.lite")){
            hasInstallLauncher=true;
        }else{
            hasInstallLauncher=false;
        }
    }
    private void initView(){
        installTv= findViewById(R.id.install_tip);
        installRightTv= findViewById(R.id.install_img);
        enableRightTv= findViewById(R.id.enable_view);
        enableTitleTv= findViewById(R.id.enable_tip);
        enableDetailTv= findViewById(R.id.enable_detail);
        privaceImg= findViewById(R.id.privacemenu);

        installRightTv.setOnClickListener(this);
        enableRightTv.setOnClickListener(this);
        privaceImg.setOnClickListener(this);
    }
    //设置用户进入APP,是否安装launcher，设置页面右侧文本框内容，启动按钮。
    private void setUpViewStatus(){
        // Must run first, because every branch below reads the field it sets.
        hasInstallLauncher();
        if(!hasInstallLauncher){
            //只显示按钮，下方的选择框灰色不可点击
            installTv.setTextColor(Color.parseColor("#000000"));
            installRightTv.setText("Install");
            installRightTv.setBackgroundResource(R.drawable.enable_bg);
            Drawable dr=getResources().getDrawable(R.drawable.doc);
            // setCompoundDrawables draws nothing without bounds, so the bounds are taken from the
            // drawable's minimum size.
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            installTv.setCompoundDrawables(dr,null,null,null);
            installRightTv.setClickable(true);
            enableDetailTv.setTextColor(Color.parseColor("#7f000000"));
            enableTitleTv.setTextColor(Color.parseColor("#7f000000"));
            enableRightTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.enable_bg_gray));
            Drawable drawable=getResources().getDrawable(R.drawable.docgray);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            enableTitleTv.setCompoundDrawables(drawable,null,null,null);
            // setOnClickListener in initView made this view clickable; turning clickability off
            // here makes taps do nothing until a launcher is installed.
            enableRightTv.setClickable(false);
        }else{
            //安装了桌面，不显示按钮，显示右侧文本图标，下方选择框可点击
            installTv.setTextColor(Color.parseColor("#7f000000"));
            installRightTv.setBackgroundResource(R.drawable.enable_bg);
            installRightTv.setBackgroundResource(R.drawable.installok);
            Drawable dr=getResources().getDrawable(R.drawable.docgray);
            dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
            installTv.setCompoundDrawables(dr,null,null,null);
            installRightTv.setClickable(false);
            // Detail text at alpha 0xcc stays slightly lighter than the title, which is full
            // black.
            enableDetailTv.setTextColor(Color.parseColor("#cc000000"));
            enableTitleTv.setTextColor(Color.parseColor("#000000"));
            enableRightTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.enable_bg));
            Drawable drawable=getResources().getDrawable(R.drawable.doc);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            enableTitleTv.setCompoundDrawables(drawable,null,null,null);
            enableRightTv.setClickable(true);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; any other view does nothing.
        switch (v.getId()){
            case R.id.privacemenu:
                Intent Webintent=new Intent(this,WebViewActivity.class);
                // A failure to start the privacy page is ignored.
                try{
                    startActivity(Webintent);
                }catch (Exception e){}

                break;
            case R.id.install_img:
                GoogleAnalyticsProxy.sendEvent(TrackConstant.CATE_HOME_PAGE, TrackConstant.ACTION_CLICK,TrackConstant.LABEL_CLICK_INSTALL_BTN);
                // Opens the store page of the first launcher package through Utils.
                Utils.startGooglePlay(this, "https://play.google.com/store/apps/details?id=com.phone.launcher.android");
                break;
            case R.id.enable_view:
                GoogleAnalyticsProxy.sendEvent(TrackConstant.CATE_HOME_PAGE, TrackConstant.ACTION_CLICK,TrackConstant.LABEL_CLICK_ENABLE_BTN);
                showDialog();
                break;
            default:
                break;
        }
    }
    /**
     * Builds a confirm dialog from a custom layout. OK calls LockOperate.bindLock, logs a click
     * and closes the dialog; Cancel only closes it.
     */
    private void showDialog(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.enable_lock_app_new, null, false);

        TextView content = layout.findViewById(R.id.locker_guide_tip);
        TextView cancleBtn = layout.findViewById(R.id.locker_cancle);
        TextView okBtn = layout.findViewById(R.id.locker_confirm);


        // The message string is parsed as HTML, so its markup renders as styled text.
        content.setText(Html.fromHtml(getString(R.string.locker_dialog_msg)));
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.customDailogStyle)
                .setView(layout)
                .create();
        dialog.show();

        // A show event with an empty label is logged each time the dialog opens.
        GoogleAnalyticsProxy.sendEvent(TrackConstant.CATE_DEVICE_ADM_DIALOG,TrackConstant.ACTION_SHOW,"");

        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LockOperate.getInstance(MainActivity.this).bindLock();
                dialog.dismiss();

                GoogleAnalyticsProxy.sendEvent(TrackConstant.CATE_DEVICE_ADM_DIALOG,TrackConstant.ACTION_CLICK,TrackConstant.LABEL_CLICK_OK_BTN);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume so that coming back from the store or the admin screen shows the
        // launcher's state and moves on once enabling succeeded; without a launcher the page
        // stays, as UninstallActivity would send it back.
        boolean hasEnabled= BaseSharPrefrence.getInstance(this).getLockerEnable();
        // Also calls hasInstallLauncher, so the field tested below is current.
        setUpViewStatus();
        // Example: flag true but no launcher installed, so the page stays. Flag true and either
        // launcher installed, so UninstallActivity replaces this page.
        if(hasEnabled&&hasInstallLauncher){
            Intent i=new Intent(this,UninstallActivity.class);
            startActivity(i);
            finish();
        }

    }
}
