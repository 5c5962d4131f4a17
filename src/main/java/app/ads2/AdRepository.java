package app.ads2;

import android.text.TextUtils;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ads.sdk.AdManager2;
import app.sdk.core.ads.model.AdConfigResponse;
import app.sdk.core.ads.model.AdInfo2;

/**
 * Looks up an ad position of the server's ad configuration by its code and type and gives the
 * network slot (channel, slot id, render type) to load it from.
 */
public class AdRepository {
    private static final Map<Integer, Integer> SHOWN = new HashMap<>();
    private static final List<WeakReference<ViewGroup>> CONTAINERS = new ArrayList<>();
    private static int lastErrorCode;

    /**
     * Counts a shown ad of the type.
     */
    public static synchronized void record(int adType) {
        Integer count = SHOWN.get(adType);
        SHOWN.put(adType, count == null ? 1 : count + 1);
    }

    public static void handleError(int errorCode) {
        lastErrorCode = errorCode;
    }

    public static void handleError() {
        lastErrorCode = 0;
    }

    /**
     * Remembers a container that shows a feed ad.
     */
    public static synchronized void register(ViewGroup container) {
        if (container != null) {
            CONTAINERS.add(new WeakReference<>(container));
        }
    }

    /**
     * Forgets a container whose feed ad has been shown.
     */
    public static synchronized void clearContainer(ViewGroup container) {
        for (Iterator<WeakReference<ViewGroup>> it = CONTAINERS.iterator(); it.hasNext(); ) {
            ViewGroup c = it.next().get();
            if (c == null || c == container) {
                it.remove();
            }
        }
    }

    public static AdInfo2 getAdByCode(String code, int adType) {
        if (TextUtils.isEmpty(code)) {
            return null;
        }
        return find(code, null, adType);
    }

    /**
     * The first position of a type, whatever its code.
     */
    public static AdInfo2 getAdByType(int adType) {
        return find(null, null, adType);
    }

    public static AdInfo2 getAdByCodeOrDefault(String code, int adType) {
        AdInfo2 info = getAdByCode(code, adType);
        return info != null ? info : getAdByType(adType);
    }

    /**
     * The position with the code, loaded from the named network instead of the configured one.
     */
    public static AdInfo2 getAdByCodeAndName(String code, String name, int adType) {
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(name)) {
            return null;
        }
        return find(code, name, adType);
    }

    /**
     * Seconds before a popup ad of the code may be skipped; the ad configuration sets no delay.
     */
    public static int getSkipDelay(String code, String channel) {
        return 0;
    }

    /**
     * Render type of the popup (type 0) position with the code on the given network; 0 when none.
     */
    public static int getAdType(String code, String channel) {
        AdInfo2 info = getAdByCodeAndName(code, channel, 0);
        return info == null ? 0 : info.getRenderType();
    }

    /** Inverse of VelmeTro.encodeJson: the UTF-8 text of base64 data; "" when it is not base64. */
    public static String decodeValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            return new String(android.util.Base64.decode(value, android.util.Base64.NO_WRAP), java.nio.charset.StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    public static String resolveChannel(String channel) {
        return channel;
    }

    private static AdInfo2 find(String code, String channelName, int adType) {
        AdConfigResponse.AdConfigModel config = AdManager2.getInstance().getAdConfig();
        if (config == null || config.getPosition() == null) {
            return null;
        }
        List<AdConfigResponse.PositionBean> positions = config.getPosition();
        for (AdConfigResponse.PositionBean position : positions) {
            if (position.getType() == adType && (code == null || code.equals(position.getCode()))) {
                String channel = channelName != null ? channelName : config.getChannel();
                if (channel == null) {
                    channel = "";
                }
                AdInfo2 info = new AdInfo2(slotOf(position, channel), channel, renderTypeOf(position, channel));
                info.setDesc(position.getDesc());
                return info;
            }
        }
        return null;
    }

    /**
     * Slot id of the CSJ splash fallback ("兜底") position with the given code.
     */
    public static String lookupSlotId(String code) {
        AdInfo2 info = getAdByCode(code, 1);
        return info == null ? null : info.getAdId();
    }

    /**
     * The render type of the configured slot of the first position of the given ad type (4 reward
     * video, 5 full-screen video) on the configured channel; 0 when none is configured.
     */
    public static int resolveType(int adType) {
        AdConfigResponse.AdConfigModel config = AdManager2.getInstance().getAdConfig();
        if (config == null || config.getPosition() == null || TextUtils.isEmpty(config.getChannel())) {
            return 0;
        }
        for (AdConfigResponse.PositionBean position : config.getPosition()) {
            if (position.getType() == adType) {
                return renderTypeOf(position, config.getChannel());
            }
        }
        return 0;
    }

    private static String slotOf(AdConfigResponse.PositionBean position, String channel) {
        switch (channel) {
            case "ks":
                return position.getKs();
            case "gdt":
                return position.getGdt();
            case "ow":
                return position.getOw();
            case "dk":
                return position.getDk();
            case "official":
                return position.getOfficial();
            default:
                return position.getCsj_un();
        }
    }

    private static int renderTypeOf(AdConfigResponse.PositionBean position, String channel) {
        switch (channel) {
            case "ks":
                return position.getKsRenderType();
            case "gdt":
                return position.getGdtRenderType();
            case "ow":
                return position.getOwRenderType();
            case "official":
                return position.getOfficialRenderType();
            default:
                return position.getCsjRenderType();
        }
    }
}
