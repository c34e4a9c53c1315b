/*
 * Opens the system screen asking the user to make LockReceiver a device administrator, with the
 * double_click_lock_title string as the explanation. It then finishes at once, so this activity
 * does not stay on the back stack.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker.R;

public class JumpActivity extends Activity {
    private ComponentName mLockReciver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLockReciver = new ComponentName(JumpActivity.this, LockReceiver.class);
        Intent intent =new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, mLockReciver);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.double_click_lock_title));
        startActivity(intent);
        finish();
    }
}
