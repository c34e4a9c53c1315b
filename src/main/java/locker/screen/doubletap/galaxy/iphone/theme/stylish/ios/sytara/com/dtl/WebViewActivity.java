package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Privacy page: shows the privacy policy that ships in the app's assets.
 */
public class WebViewActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // Loads from the APK's assets, so the page shows without any network access.
        webView.loadUrl("file:///android_asset/privacy.html");
    }
}
