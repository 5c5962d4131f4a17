/*
 * Static entry points that fill in null for every argument a caller leaves out, then build and
 * start one HttpRequest. GET variants send params as a query string and POST variants as a form
 * body, while postBody and postString send a raw string labelled as JSON. The upload variants pick
 * a single file, a list of files under one field name, or a map whose keys name the fields.
 */
package app.net;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 请求对外开放的方法
 * 只用于分发，写一堆入口开放
 */

public class HttpRequests {
    /**
     * These strings must match HttpRequest's case labels exactly, otherwise no worker is built and
     * the request never runs.
     */
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    /**
     * Ready-made values for the contentType argument of the upload methods; each is written as the
     * Content-Type line of every file part.
     */
    public static final String IMAGE_TYPE = "image/*";
    public static final String FILE_TYPE = "file/*";
    public static final String VIDEO_TYPE = "video/*";
    public static final String AUDIO_TYPE = "audio/*";

    //先GET
    public static void getCallback(String url, final ImageTask.DownloadTask callback) {
        // Every method here returns at once. The work runs on a new thread, and results arrive
        // through the listener. All GET overloads end in getWithHeaders, and DownloadTask and
        // StringTask are accepted wherever an ImageTask is expected.
        getWithCallback(url, null, callback);
    }

    /**
     * Plain GET without params or headers for a StringTask listener.
     */
    public static void getSimple(String url, ImageTask.StringTask listener) {
        getWithHeadersListener(url, null, listener);
    }

    public static void get(String url, ImageTask listener) {
        getWithHeaders(url, null, null, listener);
    }

    /**
     * params become the query string; a null map sends the URL unchanged.
     */
    public static void getWithCallback(String url, final Map<String, String> params, final ImageTask
            .DownloadTask callback) {
        getWithHeadersCallback(url, params, null, callback);
    }

    public static void getWithParams(String url, Map<String, String> params, ImageTask listener) {
        getWithHeaders(url, params, null, listener);
    }

    /**
     * Each GET path arrives here, where the method-name constructor builds the request and start
     * launches its thread.
     */
    public static void getWithHeaders(String url, Map<String, String> params,
                                      Map<String, String> headers, ImageTask listener) {
        new HttpRequest(METHOD_GET, url, params, headers, listener).start();
    }

    /**
     * Only narrows the listener type; it behaves exactly like getWithHeaders.
     */
    public static void getWithHeadersCallback(String url, Map<String, String> params,
                                              Map<String, String> headers, final ImageTask.DownloadTask callback) {
        getWithHeaders(url, params, headers, callback);
    }

    /**
     * Same as getWithHeaders with headers fixed at null.
     */
    public static void getWithHeadersListener(String url, Map<String, String> params,
                                              final ImageTask.StringTask listener) {
        getWithHeaders(url, params, null, listener);
    }

    //再POST
    public static void postSimple(String url, final ImageTask listener) {
        // No params and no payload, so the POST goes out without a body and without a Content-Type
        // set by this code.
        post(url, null, listener);
    }

    /**
     * A null params map here also gives a POST without a body.
     */
    public static void post(String url, Map<String, String> params, final ImageTask listener) {
        postWithHeaders(url, params, null, listener);
    }

    /**
     * Sends postString as the whole body, labelled application/json, with no extra headers.
     */
    public static void postString(String url, String postString, final ImageTask listener) {
        postBody(url, postString, null, listener);
    }

    /**
     * An empty postString still sends a POST, just with no body.
     */
    public static void postBody(String url, String postString, Map<String, String> header,
                                ImageTask listener) {
        new HttpRequest(url, postString, header, listener).start();
    }

    /**
     * Post works here
     *
     * @param url
     * @param params
     * @param headers
     * @param listener
     */

    public static void postWithHeaders(String url, Map<String, String> params,
                                       Map<String, String> headers, final ImageTask listener) {
        // Uses the method-name constructor, so params are URL-encoded into the body instead of the
        // URL.
        new HttpRequest(METHOD_POST, url, params, headers, listener).start();
    }

    //上传文件单类型
    public static void uploadFileListSimple(String url, final List<File> localFileList, String name,
                                            String contentType, final ImageTask listener) {
        // No text fields and no headers; every file shares name and contentType.
        uploadFileList(url, localFileList, name, contentType, null, listener);
    }

    public static void uploadFileList(String url, final List<File> localFileList, String name,
                                      String contentType, Map<String, String> params, final ImageTask listener) {
        uploadFileListWithHeaders(url, localFileList, name, contentType, params, null,
                listener);
    }

    /**
     * Passes null for the single file and the map so the upload takes the list branch; the
     * listener receives no progress updates on this path.
     */
    public static void uploadFileListWithHeaders(String url, final List<File> localFileList,
                                                 String name, String contentType, Map<String, String> params, Map<String, String>
                                                         headers, final ImageTask listener) {
        new HttpRequest(url, null, localFileList, null, name, contentType, params, headers,
                listener).start();
    }

    /**
     * Only the single-file path reports upload progress to the listener.
     */
    public static void uploadFile(String url, final File localFile, String name,
                                  String contentType, final ImageTask listener) {
        uploadFileWithParams(url, localFile, name, contentType, null, listener);
    }

    public static void uploadFileWithParams(String url, final File localFile, String name,
                                            String contentType, Map<String, String> params, final ImageTask listener) {
        // params, when given, go out as text parts ahead of the file.
        uploadFileWithHeaders(url, localFile, name, contentType, params, null,
                listener);
    }

    public static void uploadFileWithHeaders(String url, final File localFile, String name,
                                             String contentType, Map<String, String> params, Map<String, String> headers,
                                             final ImageTask listener) {
        // null list and map leave localFile as the chosen source, which is the one upload path
        // that posts progress.
        new HttpRequest(url, localFile, null, null, name, contentType, params, headers,
                listener).start();
    }

    //上传文件混合类型
    public static void uploadFileMap(String url, Map<String, File> localFileMap, String contentType,
                                     final ImageTask listener) {
        // Sends the files with no extra text fields or headers.
        uploadFiles(url, localFileMap, contentType, null, listener);
    }

    public static void uploadFiles(String url, Map<String, File> localFileMap, String contentType,
                                   Map<String, String> params, ImageTask listener) {
        uploadFileMapWithHeaders(url, localFileMap, contentType, params, null, listener);
    }

    /**
     * name is null because each map key supplies its part's field name; every file shares one
     * contentType.
     */
    public static void uploadFileMapWithHeaders(String url, Map<String, File> localFileMap,
                                                String contentType, Map<String, String> params, Map<String, String> headers, final
                                                ImageTask listener) {
        new HttpRequest(url, null, null, localFileMap, null, contentType, params, headers,
                listener).start();
    }
}
