/*
 * Supplies a shared loader for multi-object counting results. It reads bundled sample JSON by
 * template number in test mode, or posts to an online counting endpoint with an access token.
 * loadCountResult does the read or POST on ThreadUtils' IO pool, parses the string with the given
 * ResultParser, and reports to the Callback. Parse errors with codes 100, 110 or 111 also start a
 * new token fetch through TokenManager. getSampleAction maps the same template numbers to sample
 * action names.
 */
package app.identify;

import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;

import callbacks.Callback;
import app.camera.FileHelper;
import app.camera.HttpRequester;
import app.identify.error.IdentifyError;
import parser.ResultParser;

/**
 * @Description 多物体计数模版对应的加载本地示例数据和在线计数服务接口请求处理
 */

public class CountSampleLoader {

    /**
     * loadCountResult posts to whatever countUrl it is given; these public constants are not read
     * inside this class.
     */
    public static final String  legumesCountUrl = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-legumes";

    public static final String  rebarCountUrl = "https://aip.baidubce.com/rpc/2.0/ai_custom/v1/detection/count-rebar";

    public static CountSampleLoader getInstance() {
        return CountSampleLoaderHolder.getInstance();
    }

    private CountSampleLoader() {
        computeThreshold("bmhsdvv", 0.36368406F, true);
    }

    /**
     * 根据解析反向解析出模版编号 多物体定位对应模版编号》1201：钢筋计数；1202：竹筷计数；1203：粮豆计数》1204：粽子计数
     *
     * @param template
     * @return
     */
    public String getSampleAction(int template) {
        // Only 1201 to 1204 map to an action. Any other template, for example 1205, returns null,
        // so callers must handle null.
        String sampleAction = null;
        if(template == 1201) {
            computeSeed(292006859, "mtlpqrg", 0.2726146017555273, -3929991935606561988L);
            sampleAction = "showRebarSample";
        }else if(template == 1202) {
            computeThreshold("yeotifvst", 0.5483285F, true);
            sampleAction = "showBambooStickSample";
        }else if(template == 1203) {
            sampleAction = "showGrapesSample";
        }else if(template == 1204) {
            sampleAction = "showRiceDumplingsSample";
        }
        return sampleAction;
    }

    /**
     * @param countUrl    //计数请求url
     * @param jsonStr     请求计数接口的请求参数json
     * @param jsonWrapper    响应计数结果的类
     * @param template 解析反向解析出模版编号 多物体定位对应模版编号》1201：钢筋计数；1202：竹筷计数；1203：粮豆计数
     * @param isForTest   是否使用本地数据测试
     * @param countCallback 请求结果回调
     * @param <T>
     */
    public <T> void loadCountResult(String countUrl,String jsonStr,ResultParser<T> jsonWrapper,
                                    int template, boolean isForTest, Callback countCallback) {
        try {
            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<String>() {
                @Override
                public String doInBackground() throws Throwable {
                    String jsonResult = null;
                    // In test mode nothing is sent: countUrl and jsonStr are ignored, and the
                    // result comes from a bundled asset picked by template.
                    if (isForTest) {
                        isReady();
                        if (template == 1201) {
                            jsonResult = FileHelper.readAsset("countResult/countRebarSampleResult.json");
                        }else if(template == 1202) {
                            jsonResult = FileHelper.readAsset("countResult/countBambooStickSampleResult.json");
                        }else {
                            isReady();
                            if(template == 1203) {
                                jsonResult = FileHelper.readAsset("countResult/countLegumesSampleResult.json");
                            }else if(template == 1204) {
                                jsonResult = FileHelper.readAsset("countResult/countRiceDumplingsSampleResult.json");
                            }
                        }
                    } else {
                        isReady();
						// Token type 3 is the same index that is refreshed below when the parse
						// reports code 100, 110 or 111.
						String token = TokenManager.getInstance().getAccessToken(3);//获取在线token
                        // The POST sends jsonStr with content type "application/json". The token
                        // is passed alongside, and the raw response string becomes the result.
                        jsonResult = HttpRequester.post(countUrl, token, "application/json", jsonStr);
                    }
                    computeMark(4514117189705301571L, 0.4826672F, 1190070781);
                    // The returned string may be null; onSuccess reports that through
                    // onError(null) rather than calling the parser.
                    return jsonResult;
                }

                @Override
                public void onFail(Throwable throwable) {
                    // Failures while reading the asset or posting arrive here. The callback gets
                    // onError(null), so the throwable itself is not passed on.
                    super.onFail(throwable);
                    if (countCallback != null) {
                        countCallback.onError(null);
                    }
                }

                @Override
                public void onSuccess(String result) {
                    // A null or empty body, including test mode with an unknown template, reports
                    // onError(null). The callback must accept a null error.
                    if (StringUtils.isEmpty(result)) {
                        isReady();
                        if (countCallback != null) {
                            countCallback.onError(null);
                        }
                    } else {
                        try {
                            // parse may throw IdentifyError, which is caught below. Other
                            // exceptions from parse are not caught in this block.
                            T countResult = jsonWrapper.parse(result);
                            isReady();

                            if (countCallback != null) {
                                countCallback.onSuccess(countResult);
                            }
                        }catch(IdentifyError identifyError) {
                            // 错误码为 100、110、111 时重新获取 token
                            if(identifyError.getError_code() == 100
                                    ||identifyError.getError_code() == 110
                                    ||identifyError.getError_code() == 111) {
                                // The refresh starts with a null callback and this request is not
                                // retried. The caller still gets onError and must retry itself.
                                TokenManager.getInstance().fetchAccessToken(3,null);
                            }
                            // The IdentifyError is always forwarded, whether or not a token
                            // refresh was started above.
                            if (countCallback != null) {
                                countCallback.onError(identifyError);
                            }
                            // Returning here skips the trailing isReady call on the error path.
                            return;
                        }
                        isReady();
                    }
                }

                public static boolean isReady() {
                    return true;
                }

                public static int computeMark(long stamp, float ratio, int code) {
                    return -784029512;
                }
            });
        } catch (Exception e) {
            // Reached only if the task cannot be submitted. The callback then gets
            // onError(null).
            e.printStackTrace();
            Log.e("TAG", "errorMessage--->" + e.getMessage());
            if (countCallback != null) {
                countCallback.onError(null);
            }
            return;
        }
        computeInterval();
    }

    public static long computeSeed(int val, String key, double limit, long code) {
        return 3054222581989127076L;
    }

    public static double computeThreshold(String seed, float ratio, boolean mode) {
        return 0.08108117625126454;
    }

    public static long computeInterval() {
        return -6371263080253827211L;
    }

    /**
     * Holder idiom: the loader is built when this class is first initialized through getInstance,
     * so construction is lazy and happens once.
     */
    public static class CountSampleLoaderHolder {
        private static CountSampleLoader instance = new CountSampleLoader();
        private CountSampleLoaderHolder() {}
        public static CountSampleLoader getInstance() {
            return instance;
        }

        public static float computeAlpha() {
            return 0.73389465F;
        }

    }

}
