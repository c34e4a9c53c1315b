/*
 * Shows a full-width dialog pinned to the bottom that offers two launcher packages. Tapping either
 * entry dismisses the dialog and starts the same VirtualEntryActivity class inside the chosen
 * package, then finishes the host activity. The constructor builds the view immediately and casts
 * its Context to Activity.
 */
package locker.screen.doubletap.galaxy.iphone.theme.stylish.ios.sytara.com.dtl;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.sytara.ios.stylish.theme.iphone.galaxy.doubletap.screen.locker.R;

public class LauncherChoiceDialog extends Dialog {
    private Activity activity;
    public LauncherChoiceDialog(Context context) {
        super(context,R.style.popdialog);
        // Kept so startActiviy can launch from the host and finish it; a Context that is not an
        // Activity throws ClassCastException here.
        activity=(Activity) context;
        init();
    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(getContext());
        View mLauncherChoiceView = mInflater.inflate(R.layout.launcher_choice,null);
        View ULauncher =mLauncherChoiceView.findViewById(R.id.lly_settings_u);
        ULauncher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                startActiviy("com.phone.launcher.android");
            }
        });
        View SytaRa =mLauncherChoiceView.findViewById(R.id.launcher_settings_ll_c);
        SytaRa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                startActiviy("com.cma.launcher.lite");
            }
        });
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        this.setContentView(mLauncherChoiceView);
        // Width matches the screen while height follows the content.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void startActiviy(String pkgname){
        ComponentName componentName = new ComponentName(pkgname,
                "com.cyou.cma.sytara.VirtualEntryActivity");
        Intent intent = new Intent();
        intent.setComponent(componentName);

        // If the package or its activity is missing, startActivity throws, the error is printed,
        // and finish is skipped, so the host stays open.
        try {
            activity.startActivity(intent);
            activity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
