/*
 * Wraps the device policy service for one admin component, LockReceiver, through a lazily built
 * shared instance. bindLock only starts JumpActivity in a new task. The other calls all ask
 * isAdminActive first, so unbinding or locking does nothing until that component is an active
 * device admin.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.utils;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.JumpActivity;
import locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl.LockReceiver;

public class LockOperate {
	
	 private Context mContext;
	 private ComponentName mLockReciver;
	 
	 private DevicePolicyManager policyManager;

	 private static LockOperate mInstance;

	 public LockOperate(Context context){
		 mContext = context;
		 policyManager = (DevicePolicyManager) mContext.getSystemService(Context.DEVICE_POLICY_SERVICE);
		 mLockReciver = new ComponentName(mContext,LockReceiver.class);
	 }
	 
	public static LockOperate getInstance(Context context){
		  // Only the first caller's context is kept and used for every later call.
		  synchronized (LockOperate.class) {
			  if(mInstance == null){
				  mInstance = new LockOperate(context);
			  }
		  }
		  return mInstance;
	}
	 
	public void bindLock(){
		if(mLockReciver != null){
		    Intent intent = new Intent(mContext,JumpActivity.class);
			// NEW_TASK lets this start from a non-Activity context such as a receiver or service.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			mContext.startActivity(intent);
		}
	}
	
	public void unbindLock(){
		boolean exist = policyManager.isAdminActive(mLockReciver);
		if(exist){
			policyManager.removeActiveAdmin(mLockReciver);
		}
	}
	
	public boolean isAdminActive() {
		return policyManager.isAdminActive(mLockReciver);
	}
	
	public void doLock(){
	    boolean exist = policyManager.isAdminActive(mLockReciver);
		if(exist){
			// lockNow requires the component to be an active admin, which is why the check above
			// comes first.
			policyManager.lockNow();
		}
	}
}
