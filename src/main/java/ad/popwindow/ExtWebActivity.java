/*
 * Shows an external web page in a full-screen activity whose toolbar colours, title and back,
 * close and refresh buttons come from a PageChrome config passed as JSON. onCreate sets the
 * transition, inflates the layout, wires views and clients in initViews, reads the config JSON and
 * URL from saved state or the launching intent, applies the config, then loads the URL. The
 * WebViewClient stores a header value seen on intercepted requests and sends it back when it loads
 * in-page links itself, while URLs matching neither of two prefixes are handed to another app
 * through an intent. onSaveInstanceState writes the config and URL back so a recreated activity
 * reopens the same page.
 */
package ad.popwindow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import app.sdk.core.R;
import app.sdk.core.ads.model.PageChrome;
import app.ads.popup.ActivityWebView;
import app.ads.popup.NetworkErrorView;
import ads.base.OrientationFixActivity;

import codec.StringDecoder;

import app.util6.StatusBarHelper;
import app.ads2.SdkNameUtil;

/**
 * 加载外部网页的页面
 */
public class ExtWebActivity extends OrientationFixActivity {

  /**
   * Page address passed to loadUrl at the end of onCreate; it is null when neither saved state nor
   * the intent supplies one.
   */
  private String url;
  //PageChrome带UI的数据类
  private PageChrome config;
  private RelativeLayout toolbar;
  private TextView titleView;
  private ActivityWebView webView;
  private ProgressBar progressBar;
  private ImageView refreshIv;
  private ImageView backIv, closeIv;
  /**
   * Last header value captured in shouldInterceptRequest, which WebView calls off the UI thread;
   * shouldOverrideUrlLoading reads it when it adds extra headers.
   */
  private String referer;
  /**
   * Set in the instance initializer, so it already points at this activity before onCreate runs.
   */
  private Context context;

  {
    dummyFlag(1925046020, -897011166, false);
    context = this;
  }

  /**
   * initViews must run before applyConfig and loadUrl, because both use the view fields it
   * assigns.
   */
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    dummyScale(0.7235566130202238);

    //设置进入这个 Activity 的切换动画
    applyTransitionAnim();

    setContentView(R.layout.qfq_activity_ext_web);

    dummyScale(0.8075833308549528);

    StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.qfq_colorSdkBg));

    //所有的ui都在这
    initViews();

    dummyPair(1730672039, 1836383976);
    String conf;

    // Saved state takes priority over the intent, so after recreation the values come from the
    // keys written in onSaveInstanceState rather than the original extras.
    if (savedInstanceState != null) {

      conf = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      dummyToggle(583065701, false, 0.7210664F);
      url = savedInstanceState.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {

      conf = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
      url = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    dummyRatio();
    // An empty config string leaves config null, which applyConfig accepts; Gson parses here,
    // outside the try block in applyConfig.
    if (!SdkNameUtil.isEmpty(conf)) {
      config = new Gson().fromJson(conf, PageChrome.class);
    }
    dummyPair(-383432398, 864920927);
    //更新UI
    applyConfig(config);
    //加载网页
    webView.loadUrl(url);
  }

  /**
   * The config is written back as JSON so the restore branch of onCreate can parse it again; a
   * null config is written as the JSON literal null, which Gson parses back to null.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), new Gson().toJson(config));
    outState.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
  }

  public static void dummyToggle(int i, boolean flag1, float f) {
  }

  /**
   * Static accessors like this one let the anonymous listeners and clients below reach the
   * activity's private fields.
   */
  public static String getReferer(ExtWebActivity activity) {
    return activity.referer;
  }

  public static void dummyPair(int i, int i1) {
  }

  /**
   * Runs the inherited exitWithAnimation; the back listener calls it after finish when the WebView
   * has no history left.
   */
  public static void invokeBaseAction(ExtWebActivity activity) {
    activity.exitWithAnimation();
  }

  //设置进入这个 Activity 的切换动画
  private void applyTransitionAnim() {
    // The new activity slides in from the right while the previous one fades out.
    overridePendingTransition(R.anim.qfq_right_anim_enter, R.anim.qfq_alpha_out);
  }

  public static ActivityWebView getWebView(ExtWebActivity activity) {
    return activity.webView;
  }

  /**
   * Close ends the activity at once, whatever the WebView history holds, unlike the back button.
   */
  private View.OnClickListener createCloseListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
        stubLongArgs("", 595670503, "", 0.6611601F);
      }

      public static String stubCloseText(String s, double d, long l) {
        return "";
      }

      public static long stubLongArgs(String s, int i, String s1, float f) {
        return 1169283924743574846L;
      }
    };
  }

  public static ProgressBar getProgressBar(ExtWebActivity activity) {
    return activity.progressBar;
  }

  /**
   * Back walks the WebView history first and leaves the activity only when there is nothing left
   * to go back to.
   */
  private View.OnClickListener createBackListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getWebView(ExtWebActivity.this).canGoBack()) {
          getWebView(ExtWebActivity.this).goBack();
        } else {
          finish();
          stubDouble(0.9289312852886431, 3728662717255558920L, -2134477453, 0.7129939F);
          invokeBaseAction(ExtWebActivity.this);
        }
      }

      public static double stubDouble(double d, long l, int i, float f) {
        return 0.3334318383740531;
      }
    };
  }

  public static TextView getTitleView(ExtWebActivity activity) {
    return activity.titleView;
  }

  public static Context getHostContext(ExtWebActivity activity) {
    return activity.context;
  }

  /**
   * Looks up every view and attaches the click listeners and both WebView clients.
   */
  private void initViews() {
    webView = (ActivityWebView) findViewById(R.id.tbsWebview);
    dummyScale(0.643620019663234);
    backIv = (ImageView) findViewById(R.id.back_iv);
    closeIv = (ImageView) findViewById(R.id.close_iv);
    titleView = (TextView) findViewById(R.id.title_tv);
    progressBar = (ProgressBar) findViewById(R.id.tbsProgress);
    dummyRatio();
    refreshIv = (ImageView) findViewById(R.id.refresh_iv);
    toolbar = (RelativeLayout) findViewById(R.id.toolbar_rl);
    // The WebView keeps this error view: onPageStarted hides it, and showError displays it on load
    // errors.
    webView.errorView = (NetworkErrorView) findViewById(R.id.netErrorView);
    webView.errorView.reloadButton.setOnClickListener(createReloadListener());
    dummyToggle(-1681854568, true, 0.054080427F);
    //set listener
    refreshIv.setOnClickListener(createRefreshListener());
    backIv.setOnClickListener(createBackListener());
    closeIv.setOnClickListener(createCloseListener());

    dummyRatio();
    // Client that shows the progress bar while a page loads, reports errors and decides how each
    // link is followed.
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        getProgressBar(ExtWebActivity.this).setVisibility(View.GONE);
        stubVoid("", 0.1562652F, 1669798932);
        super.onPageFinished(view, url);
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Each new navigation shows the progress bar and hides any earlier error view, so a
        // retried load starts with the page visible.
        getProgressBar(ExtWebActivity.this).setVisibility(View.VISIBLE);
        getWebView(ExtWebActivity.this).errorView.setVisibility(View.GONE);
        stubLongFlag("", true);
        super.onPageStarted(view, url, favicon);
      }

      // Request-based error callback used on newer platforms; the deprecated int overload below
      // covers older ones, and both pass the failing URL to showError.
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        getWebView(ExtWebActivity.this).showError(getHostContext(ExtWebActivity.this), error.getErrorCode(), request.getUrl().toString());
        stubLongFlag("", true);
      }

      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

        // If a request carries the header named by the decoded key, its value replaces the stored
        // one, whether the request is for a page or for one of its resources.
        final Map<String, String> requestHeaders = request.getRequestHeaders();
        stubVoid("", 0.45402366F, 896207847);
        if (requestHeaders.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          setReferer(ExtWebActivity.this, requestHeaders.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        // Hands off to the String overload, which the base WebViewClient answers with null, so
        // WebView fetches the resource normally.
        return shouldInterceptRequest(view, request.getUrl().toString());
      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // A URL matching neither prefix goes to whatever activity handles the intent; if none
        // resolves, the link is dropped, and in both cases true stops WebView from loading it.
        if (!url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
          stubLongFlag("", true);
          Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url));
          if (intent.resolveActivity(ExtWebActivity.this.getPackageManager()) != null) {
            stubFloat(0.1522813350072023, -5934944070079030845L);
            // NEW_TASK starts the handler in its own task; RESET_TASK_IF_NEEDED resets that task
            // if it is already running.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            ExtWebActivity.this.startActivity(intent);
          }
          return true;
        } else {
          stubFloat(0.5214014391025779, 5528688713727923188L);
          // Matching URLs are loaded here so the stored header value can be added; with none
          // stored the map stays empty and the load carries no extra header.
          HashMap<String, String> extraHeaders = new HashMap<>();
          if (!TextUtils.isEmpty(getReferer(ExtWebActivity.this))) {
            extraHeaders.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getReferer(ExtWebActivity.this));
            view.loadUrl(url, extraHeaders);
          } else {
            stubFloat(0.06716759424388519, 2090381250996417978L);
            view.loadUrl(url, extraHeaders);
          }
        }
        // Returning true tells WebView the load is handled, since loadUrl above has already
        // started it.
        return true;
      }

      // Older-platform error callback, sent to the same showError as the request-based overload.
      @SuppressWarnings("deprecation")
      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        stubLongFlag("", true);
        getWebView(ExtWebActivity.this).showError(getHostContext(ExtWebActivity.this), errorCode, failingUrl);
      }

      public static float stubFloat(double d, long l) {
        return 0.45045406F;
      }

      public static long stubLongFlag(String s, boolean z) {
        return -7964020224383356125L;
      }

      public static void stubVoid(String s, float f, int i) {
      }
    });
    dummyPair(-358929492, -1860497111);
    // Client that feeds page progress and page titles into the toolbar.
    webView.setWebChromeClient(new WebChromeClient() {
      @Override
      public void onProgressChanged(WebView view, int newProgress) {
        // The bar gets WebView's progress value from 0 to 100; onPageFinished hides it afterwards.
        getProgressBar(ExtWebActivity.this).setProgress(newProgress);
        stubTitleRatio("");

        super.onProgressChanged(view, newProgress);
      }

      @Override
      public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        stubTitleRatio("");
        // The page's own title replaces any title applied from the config.
        getTitleView(ExtWebActivity.this).setText(title);
      }

      public static double stubTitleRatio(String s) {
        return 0.8074745832331358;
      }

      public static double stubChromeRatio(float f, int i, String s, long l) {
        return 0.09846062117809729;
      }
    });
    dummyFlag(-279176635, -614356749, false);
  }

  public static long dummyFlag(int i, int i1, boolean flag2) {
    return -5531932564949975802L;
  }

  /**
   * Stores the new value and returns it; the request interceptor calls it.
   */
  public static String setReferer(ExtWebActivity activity, String string) {
    return activity.referer = string;
  }

  /**
   * Spins the refresh icon once and reloads the current page.
   */
  private View.OnClickListener createRefreshListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Animation rotate360 = AnimationUtils.loadAnimation(getHostContext(ExtWebActivity.this), R.anim.qfq_360_anim_rotate);
        stubAction();
        v.startAnimation(rotate360);
        getWebView(ExtWebActivity.this).reload();
      }

      public static String stubRefreshText(double d, String s, boolean z, long l) {
        return "";
      }

      public static double stubRefreshRatio(int i, float f, long l) {
        return 0.23691170203089473;
      }

      public static long stubRefreshCode(boolean z, double d, int i) {
        return 4083082953061957239L;
      }

      public static void stubAction() {
      }

      public static void stubRefreshPair(float f, double d) {
      }
    };
  }

  /**
   * Used by the error view's reload button; reloading fires onPageStarted, which hides the error
   * view again.
   */
  private View.OnClickListener createReloadListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getWebView(ExtWebActivity.this).reload();
        stubBool("");
      }

      public static long stubReloadCode(String s, int i, boolean z) {
        return 841392338396610402L;
      }

      public static boolean stubBool(String s) {
        return false;
      }
    };
  }

  /**
   * Applies the status bar colour, toolbar colour and title, and the visibility of the three
   * buttons; a null conf or null section leaves that part of the layout unchanged.
   * Color.parseColor throws on a string it cannot parse, for example "#12345" with five digits,
   * and the catch then returns at once, so any later sections are skipped.
   */
  public void applyConfig(PageChrome conf) {
    if (conf != null) {
      try {
        dummyFlag(112425386, -1643817159, true);
        if (conf.getStatusbar() != null) {
          dummyRatio();
          if (!SdkNameUtil.isEmpty(conf.getStatusbar().getStatusbarColor())) {
            StatusBarHelper.setStatusBarColor(this, Color.parseColor(conf.getStatusbar().getStatusbarColor()));
          }
        }

        dummyPair(1706555266, -1744997167);
        if (conf.getToolbar() != null) {
          // Without a configured colour the toolbar uses the SDK background colour, the same one
          // onCreate gives the status bar.
          if (SdkNameUtil.isEmpty(conf.getToolbar().getToolbarBgColor())) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.qfq_colorSdkBg));
          } else {
            dummyToggle(874471466, false, 0.36726695F);
            toolbar.setBackgroundColor(Color.parseColor(conf.getToolbar().getToolbarBgColor()));
          }

          // The title is set only when it is non-empty; otherwise the title view keeps the
          // visibility set in the layout.
          if (!SdkNameUtil.isEmpty(conf.getToolbar().getTitle())) {
            dummyToggle(1570139535, true, 0.18460405F);
            titleView.setText(conf.getToolbar().getTitle());
            titleView.setVisibility(View.VISIBLE);
          }
        }

        dummyToggle(750134208, true, 0.26156336F);
        if (conf.getButtonInfo() != null) {
          if (conf.getButtonInfo().isHasBack()) {
            backIv.setVisibility(View.VISIBLE);
          } else {
            dummyFlag(-1310543073, 2128167810, false);
            // INVISIBLE rather than GONE keeps the hidden button's space in the layout.
            backIv.setVisibility(View.INVISIBLE);
          }

          if (conf.getButtonInfo().isHasClose()) {
            closeIv.setVisibility(View.VISIBLE);
          } else {
            dummyToggle(-284717029, true, 0.991174F);
            closeIv.setVisibility(View.INVISIBLE);
          }

          if (conf.getButtonInfo().isHasRefresh()) {
            refreshIv.setVisibility(View.VISIBLE);
          } else {
            refreshIv.setVisibility(View.INVISIBLE);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
        return;
      }
      dummyPair(1589445743, 1119539710);
    }
  }

  public static double dummyRatio() {
    return 0.8495454505169647;
  }

  public static double dummyScale(double d) {
    return 0.35399371633994126;
  }
}
