/*
 * Sets up a platform WebView with JavaScript, DOM storage and file access on and zoom off. It
 * hands every download it starts to DownloadUtils and links to an optional SwipeRefreshLayout and
 * a NetworkErrorView. The refresh layout arrives through setSwipeRefreshLayout and then follows
 * scroll events. errorView is a public field that must be assigned before showError runs. Pages
 * load at once through loadPageUrl or later through postLoadUrl.
 */
package app.ads.popup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ads.sdk.R;

import app.bridge.UrlLoadable;

import app.ads2.DownloadUtils;
import app.ads2.NetworkUtil;
import codec.StringDecoder;

public class ActivityWebView extends WebView implements UrlLoadable {

    private SwipeRefreshLayout refreshLayout;
    /**
     * Requested refresh state from setSwipeRefreshLayout; the layout is actually enabled only
     * while this flag is true and the page is scrolled to the top.
     */
    private boolean refreshEnabled;

    private Activity activity;
    /**
     * Assigned from outside; showError dereferences it without a null check, so it must be set
     * before any error is reported.
     */
    public NetworkErrorView errorView;

    public ActivityWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The cast throws ClassCastException unless the view is inflated with an Activity context.
        activity = (Activity) getContext();

        initSettings();
    }

    /**
     * webView设置
     */
    private void initSettings() {
        WebSettings webSetting = getSettings();

        //设置WebView属性,运行执行js脚本
        webSetting.setJavaScriptEnabled(true);

        //将图片调整到适合webView的大小
        webSetting.setUseWideViewPort(true);

        //缩放至屏幕的大小
        webSetting.setLoadWithOverviewMode(true);

        // 可以在javascript中访问文件
        webSetting.setAllowFileAccess(true);

        //支持自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDomStorageEnabled(true);

        //关闭webview中缩放按钮
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
        //隐藏原生的缩放控件
        webSetting.setDisplayZoomControls(false);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // Blocks plain HTTP subresources on HTTPS pages.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // 图片显示处理
        webSetting.setBlockNetworkImage(false);

        initDownloadListener();
    }

    private void initDownloadListener() {
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s, String s1, String s2, long l) {
                // Only the URL is forwarded; user agent, content disposition, MIME type and length
                // are dropped.
                DownloadUtils.downloadFile(getContext(), url);
            }
        });
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (refreshLayout == null) {
            return;
        }
        // Pull-to-refresh is allowed only at scroll offset 0, so a downward swipe mid-page scrolls
        // the page instead of refreshing it.
        refreshLayout.setEnabled(getScrollY() == 0 && refreshEnabled);
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout refreshLayout, boolean enable) {
        this.refreshLayout = refreshLayout;
        refreshEnabled = enable;
        // Applied at once, before any scroll event, so the layout starts enabled or disabled by
        // the flag alone.
        refreshLayout.setEnabled(refreshEnabled);
    }

    @Override
    public void loadPageUrl(String url) {
        loadUrl(url);
    }

    public void showError(Context context, int errorCode, String failingUrl) {
        // TextUtils.equals treats two nulls as equal; a mismatch, such as a failed image inside
        // the page, leaves the error panel untouched.
        if (!TextUtils.equals(failingUrl, getOriginalUrl())) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            errorView.setVisibility(VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_error));
            errorView.errorTitle.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } else if (errorCode == -4 || errorCode == -8
                || errorCode == -6 || errorCode == -7) {
            errorView.setVisibility(VISIBLE);
            errorView.errorImage.setImageDrawable(context.getResources().getDrawable(R.drawable.qfq_web_404));
            errorView.errorTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void postLoadUrl(String url) {
        // Posting defers loadUrl to the view's message queue, so a caller off the main thread
        // still gets the load run on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                loadUrl(url);
            }
        });
    }

    public ActivityWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        activity = (Activity) getContext();

        initSettings();
    }
}
