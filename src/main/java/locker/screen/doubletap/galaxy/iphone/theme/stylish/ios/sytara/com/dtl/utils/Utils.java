/*
 * Two static helpers: one reports whether a package is installed, and one opens a URL in the Play
 * Store app, falling back to any app that handles the view intent.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils {
	
	public static final String LAUNCHER_URL = "https://play.google.com/store/apps/details?id=com.phone.launcher.android";
	
	public static boolean isAppInstalled(Context ctx, String pkgName) {
	    boolean bInstalled = true;
	    try
	    {
	    	// An unknown package makes this throw, and any exception is treated as not installed.
	    	ctx.getPackageManager().getPackageInfo(pkgName, 0);
	    }catch (Exception e) {
	    	bInstalled = false;
	    }
	    
	    return bInstalled;
	    
	 }
	
	public static void startGooglePlay(Context context, String url) {
		try {
			//使用android.vending包名开启googleplay
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// Pinning the class makes startActivity throw when the store app is absent, which
			// sends control to the fallback.
			intent.setClassName("com.android.vending", "com.android.vending.AssetBrowserActivity");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			//默认开启浏览器
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
