/*
 * Holds feature switches, ad-type codes, coupon amounts and keywords in one shared instance,
 * starting from built-in defaults and overwriting them when fetchConfig receives a JSON object
 * from the app's ConfigProvider. The response is read key by key into fields, a nested
 * ScanfunctionConfig object fills the membership and coupon fields, and the whole text is also
 * parsed by Gson into a FunctionConfigData. Getters return whatever the latest response left, and
 * three of them turn numeric ad-type codes into placement key strings.
 */
package app.identify;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.router.AppContext;
import app.router.ConfigProvider;
import app.ui.model.FunctionConfigData;

public class FunctionConfig {

    private static final String TAG = "IdentifyFunctionConfig";
    private double rareGoodsLimit;
    private boolean membershipPage;
    private boolean openMemberBtn;
    private boolean homepageAd;
    private int experienceFunctionAd;
    private int newPeopleGiftAd;
    private int scanGetHongbaoAdType;
    private int scanTime;
    private boolean newPeopleGift;
    private boolean experienceFunction;
    private String appId;
    private FunctionConfigData config;
    private double couponAmount;
    private double couponConditionalAmount;
    private List<String> keywords;

    /**
     * Defaults equal the fallbacks passed to the opt calls in fetchConfig, so a missing key gives
     * the same value as never fetching; the coupon amounts start at zero and keywords and config
     * at null.
     */
    private FunctionConfig () {
        rareGoodsLimit = 0.5;
        homepageAd = true;
        membershipPage = false;
        openMemberBtn = false;
        experienceFunctionAd = 2;
        newPeopleGiftAd = 1;
        scanTime = 3;
        scanGetHongbaoAdType = 2;
        appId = "xcx";
        newPeopleGift = true;
        experienceFunction = true;
    }

    // 饿汉式单例类.在类初始化时，已经自行实例化
    private static class SingletonHolder {
        private static FunctionConfig instance = new FunctionConfig();
    }

    public static FunctionConfig getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Does nothing when no ConfigProvider is set, keeping current values; otherwise values change
     * only once the provider calls the listener, so reads before that see defaults or the previous
     * fetch.
     */
    public void fetchConfig(){
        if (AppContext.getConfigProvider() != null) {
            AppContext.getConfigProvider().loadFunctionConfig(new ConfigProvider.JsonResponseListener(){
                @Override
                public void onResponse(JSONObject json) {
                    if (json != null) {
                        String configStr = json.toString();

                        // Each opt call falls back when the key is absent or its value cannot be
                        // converted, so a partial response resets the absent fields to defaults
                        // instead of keeping earlier fetched values.
                        rareGoodsLimit = json.optDouble("rareGoodsLimit", 0.5);
                        homepageAd = json.optBoolean("homepageAD", true);
                        experienceFunctionAd = json.optInt("experienceFunctionAD", 2);
                        newPeopleGiftAd = json.optInt("newpeoplegiftAD", 1);
                        scanTime = json.optInt("scantime", 3);
                        scanGetHongbaoAdType = json.optInt("scangethongbaoADtype", 2);
                        newPeopleGift = json.optBoolean("newpeoplegift", true);
                        experienceFunction = json.optBoolean("experienceFunction", true);
                        // the lookup key is the fixed "xcx", the key the first fetch reads
                        appId = json.optString("xcx", "xcx");
                        try {
                            JSONArray array = json.optJSONArray("keyword");
                            if (null != array) {
                                // The list is created once and afterwards cleared and refilled in
                                // place, so a list taken from getKeywords sees later updates; a
                                // response without a keyword array leaves it untouched.
                                if (keywords == null) {
                                    keywords = new ArrayList<String>();
                                }
                                keywords.clear();
                                for (int i = 0; i < array.length(); i++) {
                                    // Entries that are not strings, such as numbers, are skipped
                                    // rather than converted.
                                    if (array.get(i) instanceof String) {
                                        Log.e(TAG, "key--->" + array.get(i) );
                                        keywords.add((String) array.get(i));
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        JSONObject scanConfig = json.optJSONObject("ScanfunctionConfig");
                        // Unlike the top-level keys, these four fields keep their previous values
                        // when the nested object is missing.
                        if (scanConfig != null) {
                            membershipPage = scanConfig.optBoolean("membershippage", false);
                            openMemberBtn = scanConfig.optBoolean("openmemberBtn", false);
                            couponAmount = scanConfig.optDouble("coupon_amount", 0D);
                            couponConditionalAmount = scanConfig.optDouble("coupon_conditional_amount", 0D);
                        }

                        try {
                            // If parsing fails, config keeps its previous value, which is null
                            // before the first successful parse.
                            config = GsonUtils.fromJson(configStr, FunctionConfigData.class);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }
    public double getRareGoodsLimit() {
        return rareGoodsLimit;
    }

    public boolean isHomepageAd() {
        return homepageAd;
    }

    public int getExperienceFunctionAd() {
        return experienceFunctionAd;
    }

    public String getExperienceFunctionPosition() {
        // 1 gives the fullscreen key, 3 the interaction key, and the default 2 or any other number
        // the reward key.
        switch (experienceFunctionAd) {
            case 1:
                return "experienceFunction_fullscreen";
            case 3:
                return "experienceFunction_interaction";
            default:
                return "experienceFunction_reward";
        }
    }

    public int getNewPeopleGiftAd() {
        return newPeopleGiftAd;
    }

    public String getNewPeopleGiftKey() {
        // The codes map differently here: 2 gives reward, 3 interaction, and the default 1 or any
        // unknown number fullscreen.
        switch (newPeopleGiftAd) {
            case 2:
                return "newpeoplegift_reward";
            case 3:
                return "newpeoplegift_interaction";
            default:
                return "newpeoplegift_fullscreen";
        }
    }

    public int getScanTime() {
        return scanTime;
    }

    public int getScanGetHongbaoAdType() {
        return scanGetHongbaoAdType;
    }

    public String getHongbaoKey() {
        // 1 gives reward, 3 interaction, and the default 2 or any other number fullscreen.
        switch (scanGetHongbaoAdType) {
            case 1:
                return "gethbao_reward";
            case 3:
                return "gethbao_interaction";
            default:
                return "gethbao_fullscreen";
        }
    }

    public String getAppId() {
        return appId;
    }

    public boolean isNewPeopleGift() {
        return newPeopleGift;
    }

    public boolean isExperienceFunction() {
        return experienceFunction;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public String getCouponAmountText() {
        // The pattern drops trailing zeros and keeps at most two decimals: 10.0 becomes "10", 12.5
        // becomes "12.5" and 3.456 becomes "3.46".
        DecimalFormat formater = new DecimalFormat("0.##");
        return formater.format(couponAmount);
    }

    public double getCouponConditionalAmount() {
        return couponConditionalAmount;
    }

    public String getCouponConditionalAmountText() {
        DecimalFormat formater = new DecimalFormat("0.##");
        return formater.format(couponConditionalAmount);
    }

    public boolean isOpenMemberBtn() {
        return openMemberBtn;
    }

    public boolean isMembershipPage() {
        return membershipPage;
    }

    /**
     * Returns null until a response containing a keyword array has arrived.
     */
    public List<String> getKeywords() {
        return keywords;
    }

    /**
     * Null until the Gson parse in fetchConfig succeeds.
     */
    public FunctionConfigData getConfig() {
        return config;
    }
}
