/*
 * Stores three app-wide boolean flags (locker on, double-tap on, first launch) in one private
 * preferences file, reached through a single lazily created shared instance. Each setter writes
 * with apply, so getters see the new value at once while the disk write finishes in the
 * background.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class BaseSharPrefrence {

	private static final String KEY_HAS_DTL_ENABLE = "key_has_dtl_enable";
	private static final String KEY_HAS_LOCKER_ENABLE = "key_has_locker_enable";
	private static final String KEY_IS_FIRST_LAUNCH = "key_is_first_launch";
	Context mContext;
	SharedPreferences mPrefs = null;
	static BaseSharPrefrence mInstance;
	
	private BaseSharPrefrence(Context context){
		mContext = context.getApplicationContext();
		
		// This matches the name Android uses for default shared preferences, so package a.b reads
		// and writes a.b_preferences.
		String sharedName = context.getPackageName() + "_preferences";
		mPrefs = context.getSharedPreferences(sharedName, Context.MODE_PRIVATE);
	}
	
    public static BaseSharPrefrence getInstance(Context context){
    	synchronized (BaseSharPrefrence.class) {
			// Creation happens under the class lock, so two first callers still get one instance,
			// and later callers' contexts are ignored.
			if(mInstance == null){
				mInstance = new BaseSharPrefrence(context);
			}
		}
    	return mInstance;
    }
    
    //set lock enable
	public void setLockerEnabled(boolean isEnable){
		mPrefs.edit().putBoolean(KEY_HAS_LOCKER_ENABLE, isEnable).apply();
	}
	
	public boolean getLockerEnable(){
		return mPrefs.getBoolean(KEY_HAS_LOCKER_ENABLE, false);
	}
	
	//set double-tap
	public void setDTLEnable(boolean isEnable){
		mPrefs.edit().putBoolean(KEY_HAS_DTL_ENABLE, isEnable).apply();
	}
	
	public boolean getDTLEnable(){
		return mPrefs.getBoolean(KEY_HAS_DTL_ENABLE, false);
	}
	
	//set first launch tag
	public void setFirstLaunchTag(boolean isFirst){
		mPrefs.edit().putBoolean(KEY_IS_FIRST_LAUNCH, isFirst).apply();
	}
	
    public boolean isFirstLaunch(){
    	// A fresh install with no stored key counts as a first launch until
    	// setFirstLaunchTag(false) is called.
    	return mPrefs.getBoolean(KEY_IS_FIRST_LAUNCH, true);
    }
    

}
