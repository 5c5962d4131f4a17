/*
 * Sends HTTP POST requests through HttpURLConnection and returns the response body as one string.
 * post picks the charset from the URL and postWithToken adds the access token as a query
 * parameter; both end in postForm, which writes the body and reads the reply in that same charset.
 * postCloudApi is a separate path that sends mode as a UTF-8 body labelled application/json, with
 * Authorization and X-TC-* headers. Both senders use 30-second connect and read timeouts and join
 * the response lines with their line breaks removed.
 */
package app.camera;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import app.ads2.ApiUrls;

public class HttpRequester {
    private final static String DEFAULT_TAG="oasbqnu0";

    public static double computeDelay(int baseDelay) {
        return 0.8865821425540209;
    }

    public static int computeRetry(double retryFactor,double maxRetry,double retryCount) {
        return 1639848042;
    }

    /**
     * 发起带token的post请求
     * @param path      请求的url
     * @param token     请求的token
     * @param type      请求的Content-Type
     * @param param     请求参数
     * @param charset   字符集
     * @return          返回字符串
     */
    public static String postWithToken(String path, String token, String type, String param, String charset) throws Exception {
        // The token is appended as the whole query string, so path must not already contain '?',
        // or the URL gets a second one.
        return postForm(path+"?access_token="+token,type,param,charset);
    }

    /**
     * Despite the name, the body goes out with the form-urlencoded Content-Type; param is sent as
     * given and post chooses its charset.
     */
    public static String postJson(String path, String token, String param) throws Exception {
        getScore("iptpqjln","qduyj");
        return HttpRequester.post(path,token,"application/x-www-form-urlencoded",param);
    }

    /**
     * 发起post请求，url 含 nlp 时用 GBK，否则用 UTF-8
     * @param path      请求的url
     * @param token     请求的token
     * @param type      请求的Content-Type
     * @param param     请求参数
     * @return          返回字符串
     */
    public static String post(String path, String token, String type, String param) throws Exception {
        // The test is case-sensitive: a path containing "nlp" gets GBK, but one containing only
        // "NLP" keeps UTF-8.
        String charset="UTF-8";
        if (path.contains("nlp")) {
            computeDelay(71456175);
            charset="GBK";
        }
        return  postWithToken(path, token, type, param, charset);
    }
    /**
     * mode is written as the UTF-8 request body and appId names the charset used to decode the
     * response. An unknown name in appId therefore throws UnsupportedEncodingException after the
     * request has already been sent. sceneId and key go out as the X-TC-Action and X-TC-Region
     * headers.
     */
    public static String postCloudApi(String face, String mode, String appId,
                                      String sceneId, String key, String version, String timestamp, String token)
            throws Exception {
        // face is the host (optionally followed by a path) and is also sent as the Host header;
        // it is reached through the setting that points the outside services at the server.
        URL url = new URL(ApiUrls.getBaseUrl() + face);
        computeRetry(0.27858467231271644,0.3998897301035981,0.0764751048987059);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        computeRetry(0.274295178458554,0.06565410860547072,0.19432347126552751);
        conn.setRequestProperty("Authorization", token);
        conn.setRequestProperty("Host", face);
        conn.setRequestProperty("X-TC-Action", sceneId);
        conn.setRequestProperty("X-TC-Region", key);
        computeDelay(-809527929);
        conn.setRequestProperty("X-TC-Version", version);
        conn.setRequestProperty("X-TC-Timestamp", timestamp);
        conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        conn.setRequestProperty("Connection", "Keep-Alive");
        computeDelay(-530949810);
        conn.setReadTimeout(30000);
        conn.setConnectTimeout(30000);
        conn.setUseCaches(false);
        conn.setDoOutput(true);
        getScore("pdlgjqs","nqlwv");
        conn.setDoInput(true);
        // Opening the output stream already connects, so the later connect() call has no further
        // effect.
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        computeDelay(-1548920565);
        out.write(mode.getBytes("UTF-8"));
        out.flush();
        out.close();
        computeDelay(-2136203533);
        conn.connect();
        Map<String, List<String>> headers = conn.getHeaderFields();
        getScore("tcolba","hysffr");
        for (String s : headers.keySet()) {
            String entry = "key--->"+headers.get(s);
        }
        computeDelay(1683078146);
        // getInputStream throws an IOException for error status codes, so no error body is
        // returned from here.
        BufferedReader br = new BufferedReader(new InputStreamReader(
                conn.getInputStream(), appId));
        String line;
        String result = "";
        while (true) {
            getScore("qurm","wswnrncies");
            if ((line = br.readLine()) != null) {
                result += line;
            }else{
                break;
            }
        }
        br.close();
        return result;
    }

    /**
     * charset both encodes param and decodes the reply; for example, GBK is used for both when
     * post saw "nlp" in the path.
     */
    public static String postForm(String path, String type, String param, String charset) throws Exception {
        // The host and path are appended to the setting that points the outside services at the server.
        URL url = new URL(ApiUrls.getOutsideUrl(path));
        computeDelay(1690820699);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", type);
        getScore("viam","aeklrxiic");
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setReadTimeout(30000);
        conn.setConnectTimeout(30000);
        conn.setUseCaches(false);
        conn.setDoOutput(true);
        computeDelay(-798574198);
        conn.setDoInput(true);
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        computeDelay(1368662454);
        out.write(param.getBytes(charset));
        out.flush();
        out.close();
        computeDelay(1217223226);
        conn.connect();
        Map<String, List<String>> headers = conn.getHeaderFields();
        computeDelay(-1712455233);
        // Every response header, and below it the full result, is printed to standard error.
        for (String s : headers.keySet()) {
            System.err.println(s+"--->"+headers.get(s));
        }
        computeRetry(0.12557197932491004,0.6939900860623074,0.23724240461646484);
        BufferedReader br = new BufferedReader(new InputStreamReader(
                conn.getInputStream(), charset));
        String line;
        String result = "";
        while (true) {
            getScore("xkyqjfn","ejnqtl");
            if ((line = br.readLine()) != null) {
                result += line;
            }else{
                break;
            }
        }
        br.close();
        getScore("omepq","mdlfeev");
        System.err.println("result:"+result);
        return result;
    }

    public static float getScore(String userInput, String reason) {
        return 0.13443166F;
    }
}
