/*
 * Sends the user on to the app's own launcher activity. initViews looks up the launch intent for
 * this package and turns its component class name into an explicit Intent. It copies a
 * source-specific extra from the incoming intent, starts the new intent and then finishes. The
 * activity never stays on screen, since finish runs on every path through initViews, including
 * when no launcher class could be resolved.
 */
package app.history.detail;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;


import app.base.dialog.BaseActivity;
import app.module.identify.R;

/**
 * 数据传递页面
 */
public class DataTransferActivity extends BaseActivity {

    private static final String TAG=DataTransferActivity.class.getSimpleName();
    public String className;
    /**
     * Stays null when the launcher class cannot be resolved, and initViews then starts nothing.
     */
    public Intent launchIntent=null;
    public Bundle extras=null;

    @Override
    public int getLayoutResId() {
        return R.layout.pub_identify_4_activity_app_weight_data_transfer;
    }

    @Override
    public void initViews(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {

        try {
            // Any exception from this lookup is caught below and leaves launchIntent null, for
            // example a missing launch intent or a class name that Class.forName cannot load.
            PackageManager pm = getPackageManager();
            Intent intent= pm.getLaunchIntentForPackage(getPackageName());
            className= intent.getComponent().getClassName();

            if (!StringUtils.isEmpty(className)){
                Class<?> targetClass = Class.forName(className);
                launchIntent = new android.content.Intent(DataTransferActivity.this, targetClass);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        if(getIntent()!=null){
            String source=getIntent().getStringExtra("source");
            if(!StringUtils.isEmpty(source)){
                // Only "appWidget" and "shortcut" copy extras; any other source forwards nothing
                // from the incoming intent.
                switch (source){
                    case "appWidget":
                        Bundle dataBundle = getIntent().getBundleExtra("dataBundle");
                        if (dataBundle!=null){
                            launchIntent.putExtra("dataBundle",dataBundle);
                        }
                        launchIntent.putExtra("source",source);
                        break;
                    case "shortcut":
                        String shortcutId = getIntent().getStringExtra("shortcutId");
                        if (!StringUtils.isEmpty(shortcutId)){
                            launchIntent.putExtra("shortcutId",shortcutId);
                        }
                        launchIntent.putExtra("source",source);
                        break;
                }
            }
        }
        if(launchIntent!=null){
            startActivity(launchIntent);
        }
        finish();

    }

    @Override
    public boolean isToolbarPaddingEnabled() {
        return false;
    }

    @Override
    public boolean isTransitionEnabled() {
        return true;
    }

    @Override
    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }
}
