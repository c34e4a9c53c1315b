/*
 * Category, action and label strings passed to GoogleAnalyticsProxy.sendEvent. They are sent
 * exactly as written, so changing a value changes what the tracker records for that event.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

public class TrackConstant {

    //页面分类
    public static final String CATE_HOME_PAGE="homepage";                       //首页
    public static final String CATE_FIRST_LAUNCH="first_launch";                //第一次启动
    public static final String CATE_DEVICE_ADM_DIALOG="device_adm_dialog";      //设备管理器弹窗




    public static final String ACTION_CLICK="click";
    public static final String ACTION_SHOW="show";
    public static final String ACTION_LAUNCH="launch";

    /**
     * Labels are paired with ACTION_CLICK or ACTION_LAUNCH. The two first-launch labels record
     * whether the first launcher package was installed at first start.
     */
    public static final String LABEL_CLICK_INSTALL_BTN="click_install_btn";
    public static final String LABEL_CLICK_ENABLE_BTN="click_enable_btn";
    public static final String LABEL_CLICK_LAUNCH_BTN="click_launch_btn";
    public static final String LABEL_CLICK_DOUBLETAP_ON="click_doubletap_on";
    public static final String LABEL_CLICK_DOUBLETAP_OFF="click_doubletap_off";
    public static final String LABEL_SYTARA_INSTALLED="sytara_installed";                   //用户第一次进入，已经安装clauncher
    public static final String LABEL_SYTARA_NOT_INSTALLED="sytara_not_installed";                   //用户第一次进入，没有已经安装clauncher
    public static final String LABEL_CLICK_OK_BTN="click_ok_btn";
}
