/*
 * Sets up the app at startup as a subclass of SdkApplication. onCreate registers a lifecycle
 * tracker for one platform value. initSdks opens the local greenDAO database and then starts
 * several remote config fetches. The overrides supply the main activity class, the session
 * configuration and the splash setup.
 */
package cn.evrizo.raise_chickens;

import android.content.Context;
import android.util.Log;

import app.ads.VelmeTro;
import app.chicken.ChickenDatabaseHelper;
import app.chicken.ChickenOpenHelper;
import app.util.StringConstants;
import app.identify.FunctionConfig;
import app.identify.HistoryManager;
import app.splash.SplashConfig;
import app.account2.UserSession;
import app.util5.ChannelUtils;
import app.util5.ExtraUtil;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;
import cn.evrizo.raise_chicken_lib.ui.chicken.splash.CustomSplashActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;

import com.blankj.utilcode.util.StringUtils;

import reward.FeedManager;
import reward.LoginSettings;
import reward.RewardSettings;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import lifecycle.LifecycleTracker;

import app.module.main.application.SdkApplication;

public class RaiseChickenApplication extends SdkApplication {
    public static final String TAG = RaiseChickenApplication.class.getSimpleName();


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    @Override
    public void onCreate() {
        super.onCreate();
        String platform = VelmeTro.getPlatform();

        // An empty platform skips the tracker entirely, which also keeps equals from being called
        // on a missing value.
        if (StringUtils.isEmpty(platform)) {
            return;
        }

        if (platform.equals("0")) {
            registerActivityLifecycleCallbacks(new LifecycleTracker(this));
        }
    }

    @Override
    public Class getMainActivityClass2() {

        return MyWebViewActivity.class;
    }

    @Override
    public void initPlugins() {


    }

    @Override
    public void initConfig() {


    }

    public void initDatabase() {

        try {
            // The session is created only once; later calls reuse it and only initialise the
            // history database again.
            if (ChickenDatabaseHelper.getInstance().getSession() == null) {
                DatabaseOpenHelper helper = new ChickenOpenHelper(this, "chicken-db.db");
                Database db = helper.getWritableDb();
                DaoMaster daoMaster = new DaoMaster(db);

                ChickenDatabaseHelper.getInstance().setSession(daoMaster.newSession());
            }
            HistoryManager.getInstance().initDatabase(this);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "e--->" + e.getMessage());
        }


    }

    @Override
    public UserSession createConfig() {
        UserSession.UserSessionBuilder builder = new UserSession.UserSessionBuilder();


        UserSession.UserSessionBuilder userSessionBuilder = builder.withDefaultHost("YOUR_APP_ID").withChannel("YOUR_APP_SECRET").withEnabled(false).withFirstRun(false).withFirstRun(false).withRoles("BE:20:9A:4A:56:0A:A2:33:D2:B6:00:F4:8D:08:26:31").withEnabled(false).withVerified(true);


        String channel = ChannelUtils.getMetaData(this, "TD_APP_KEY");

        // The meta-data value is added as an extra only when present, so a missing entry leaves
        // that key out of the session.
        if (!StringUtils.isEmpty(channel)) {
            userSessionBuilder.putExtra(StringConstants.ENCODED_D, channel);
        }


        userSessionBuilder.putExtra("flavor", "blesshouse");


        return userSessionBuilder.build();
    }

    @Override
    public SplashConfig getSplashConfig() {

        SplashConfig splashConfig = super.getSplashConfig();


        // Reuses the parent's splash config when it supplies one, and forces the custom splash
        // activity onto it either way.
        if (splashConfig == null) {
            splashConfig = new SplashConfig();

        }

        splashConfig.setSplashActivity(CustomSplashActivity.class);
        splashConfig.setOriginalLogicLoadSplash(true);
        return splashConfig;
    }

    @Override
    public void initSdks() {
        super.initSdks();
        // Runs after super.initSdks and before the fetches below; the A/B test value read next is
        // passed to the feed fetch.
        initDatabase();
        int abTestInt = ExtraUtil.getAbTestInt("ABTEST_MISSION_TYPE_3");

        FeedManager.getInstance().fetchFeed(abTestInt);
        LoginSettings.getInstance().fetchConfig();
        RewardSettings.getInstance().fetchConfig();
        FunctionConfig.getInstance().fetchConfig();
    }
}
