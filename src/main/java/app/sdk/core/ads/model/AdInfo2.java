/*
 * Serializable holder for one ad's id, source, channel, render type, module name, module and
 * description. The constructor sets only id, channel and renderType, so the other fields stay null
 * until their setters run. Several setters call one of two static helpers after assigning. Both
 * helpers return constants without touching any field, so the order in which setters are called
 * does not change the stored values.
 */
package app.sdk.core.ads.model;

import java.io.Serializable;

/**
 * 广告信息类2
 */
public class AdInfo2 implements Serializable {

    private String adId;
    private String source;
    private String channel;
    private int renderType;

    private String adModuleName;
    private String adModule;

    private String desc;

    /**
     * Runs trackAdState before any field is assigned. source, adModuleName, adModule and desc are
     * left null by this constructor.
     */
    public AdInfo2(String adId, String channel, int renderType) {
        trackAdState("rtuitdmy", 0.4562180168455193, false);
        this.adId = adId;
        this.channel = channel;
        this.renderType = renderType;
    }


    public String getAdId() {
        return adId;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getChannel() {
        return channel;
    }

    public String getDesc() {
        return desc;
    }

    public int getRenderType() {
        return renderType;
    }

    public String getSource() {
        return source;
    }

    public void setAdId(String adId) {
        this.adId = adId;
        trackAdState("sknbfbafvn", 0.5562607566340744, false);
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public void setAdModuleName(String adModuleName) {
        this.adModuleName = adModuleName;
        trackFieldChange(0.43885890053646825, 252200291890855864L, "odbjhsn", 0.5403824f);
    }

    public void setChannel(String channel) {
        this.channel = channel;
        trackFieldChange(0.7638578341025016, 7812334778910854259L, "pbh", 0.4592983f);
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setRenderType(int renderType) {
        this.renderType = renderType;
        trackFieldChange(0.7886985935557748, 2625892809730747310L, "gxhuodlxrn", 0.90430886f);
    }

    public void setSource(String source) {
        this.source = source;
        trackAdState("obujas", 0.7647511831647058, true);
    }


    /**
     * Returns a fixed double whatever the arguments are, and the constructor and setters ignore
     * the result.
     */
    public static double trackAdState(String name, double scale, boolean flag) {
        return 0.904823647755187;
    }

    /**
     * Returns one fixed long for any input and changes no state.
     */
    public static long trackFieldChange(double ratio, long seed, String label, float weight) {
        return -5454585921379476450L;
    }
}
