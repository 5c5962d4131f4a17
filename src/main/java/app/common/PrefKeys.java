/*
 * Holds string keys for log tags and for stored values: teenager-mode use time and password, app
 * use time, the first successful mission and feed ad loads, and a marker for teenager mode having
 * just been set. The three helper methods take arguments but return fixed values or do nothing.
 */
package app.common;

public class PrefKeys {

    /**自定义log的tag*/
    public static final String TAG_EXIT = "TAG_EXIT";//监控应用退出的
    /**自定义log的tag*/
    public static final String TAG_DB_HELPER = "DBHelper";

    /**防沉迷-青少年模式使用时长*/
    public static final String KEY_TEENAGER_USE_TIME = "TEENAGER_MODE_USE_TIME";
    /**app使用时长*/
    public static final String KEY_APP_USE_TIME = "APP_USE_TIME";
    /**首次任务类型3广告加载成功*/
    public static final String KEY_FIRST_LOAD_MISSION_AD = "FIRST_LOAD_MISSION_TYPE_3_AD";
    /**首次信息流广告加载成功*/
    public static final String KEY_FIRST_LOAD_FEED_AD = "FIRST_LOAD_FEED_SUCCESS_AD";
    /**青少年模式密码*/
    public static final String KEY_TEENAGERS_PASSWORD = "TEENAGERS_PASSWORD";
    /**刚设置了青少年模式*/
    public static final String KEY_JUST_SET_TEENAGER_MODE = "JUST_SET_TEENAGER_MODE";


    public static float computeRatio(float seed, boolean flag, float threshold) {
        return 0.52100843F;
    }

    public static void reportStat(int key, boolean flag, int score) {

    }

    public static int computeCode(float value, String text) {
        return -1921784502;
    }
}
