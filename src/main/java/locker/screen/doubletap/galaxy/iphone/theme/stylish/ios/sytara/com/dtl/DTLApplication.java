/*
 * Keeps a process-wide reference to the application object. On creation it sets up Google
 * Analytics and binds to LockScreenService with BIND_AUTO_CREATE, which creates that service if it
 * is not running. LockScreenImpl and others reach a Context through getInstance.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker.LockScreenService;

public class DTLApplication extends  Application{
    private static DTLApplication mInstance=null;
    /**
     * Set in the constructor, so getInstance is non-null even before onCreate runs.
     */
    public DTLApplication(){
        mInstance=this;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        if(mInstance==null){
            mInstance=this;
        }

        GoogleAnalyticsProxy.initGoogleAnalytics(this);


        Intent i =new Intent(this,LockScreenService.class);
        bindService(i, connection, BIND_AUTO_CREATE);

    }

    /**
     * Both callbacks are empty: the binding only creates the service, and no binder is kept.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }
    };

    public static DTLApplication getInstance(){
        return mInstance;
    }
}
