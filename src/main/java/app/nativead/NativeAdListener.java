/*
 * Callbacks for native ad results: a loaded list, a single ad shown or clicked, and a ResultItem
 * hand-off.
 */
package app.nativead;

import java.util.List;

import app.result.ResultItem;

public interface NativeAdListener {
    void onADLoaded(List<StringDecoder> adList);
    void onAdShown(StringDecoder nativeAd);
    void onAdClicked(StringDecoder nativeAd);
    void setAdListener(ResultItem paramStringDecoder);
}
