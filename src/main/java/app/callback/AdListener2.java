/*
 * Declares callbacks for an ad's result, display, error and click events.
 */
package app.callback;

import com.vivo.mobilead.model.a;

/**
 * 广告统一回调接口。
 */
public interface AdListener2 {

    void onResult(int code, boolean success, a.b adEntity);

    void onShow();

    void onError(String message);

    void onClick();
}
