/*
 * Sends GET, POST and multipart/form-data upload requests over HttpURLConnection and wraps the
 * outcome in a Response2. Each public request method opens a connection through openConnection,
 * applies headers, connects, may write a body, and then hands the connection to readResponse. Any
 * exception along the way goes to handleError, which disconnects and returns a Response2 that
 * carries only the exception. One shared instance is reached through getInstance, and every
 * multipart body in the process uses the same random BOUNDARY, which setMultipartHeaders puts in
 * the Content-Type and the part builders write before each part.
 */
package app.net;

import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * FOr httpconnection of Httpurlconnection
 */

public class HttpConnection {
    /**
     * INSTANCE is created when Holder is first loaded, which happens on the first getInstance
     * call, so the singleton is built lazily and JVM class initialization creates it exactly once.
     */
    public static class Holder {
        private Holder() {
        }

        private static HttpConnection INSTANCE = new HttpConnection();

        public static HttpConnection getInstance() {
            return INSTANCE;
        }
    }

    public static HttpConnection getInstance() {
        return Holder.getInstance();
    }

    private HttpConnection() {
    }

    private static final String CRLF = "\r\n"; // Line separator required by multipart/form-data.
    private static final String BOUNDARY_PREFIX = "--";
    /**
     * Generated once when the class is initialized, so all uploads in this process share one
     * boundary; a random UUID string is unlikely to appear inside part content.
     */
    private static final String BOUNDARY = UUID.randomUUID().toString();

    public static String getBoundary() {

        return BOUNDARY;
    }

    private HttpURLConnection openConnection(String url, String method) throws IOException {
        URL url_ = null;
        url_ = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) url_.openConnection();
        // Connect timeout of 10 s and read timeout of 15 s apply to every request made by this
        // class.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(15000);
        conn.setRequestMethod(method);
        return conn;
    }

    private void setHeaders(HttpURLConnection conn, Map<String, String> headers) {
        if (headers != null) {
            for (String key : headers.keySet()) {
                conn.setRequestProperty(key, headers.get(key));
            }
        }
    }

    public Response2 get(String url, Map<String, String> headers) {
        HttpURLConnection conn = null;
        try {
            conn = openConnection(url, "GET");
            conn.setDoInput(true);
            if (headers != null) {
                setHeaders(conn, headers);
            }

            conn.connect();
            // Only the status, length and streams are read here; the body stays in the stream for
            // the caller.
            return readResponse(conn);
        } catch (Exception e) {
            return handleError(conn, e);
        }
    }

    public Response2 post(String url, String payload, String contentType,
                          Map<String, String> headers) {
        //声明参数
        HttpURLConnection conn = null;
        try {

            conn = openConnection(url, "POST");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            if (!TextUtils.isEmpty(contentType)) {
                conn.setRequestProperty("Content-Type", contentType);
            }
            if (headers != null) {
                setHeaders(conn, headers);
            }

            // The body is written after connect(), and closing the writer closes the connection's
            // output stream, which ends the request body before readResponse asks for the status.
            // A null or empty payload sends a POST with no body.
            conn.connect();
            //和get方法不一样的项来了
            if (!TextUtils.isEmpty(payload)) {
                BufferedWriter bfw = new BufferedWriter(
                        new OutputStreamWriter(conn.getOutputStream(), "UTF-8"));
                bfw.write(payload);
                bfw.close();
            }

            return readResponse(conn);

        } catch (Exception e) {
            return handleError(conn, e);
        }
    }

    /**
     * Below part is for multipart.
     * Upload
     */
    public Response2 uploadMultipart(String url, File localFile, List<File> localFileList,
                                     Map<String, File> localFileMap, String name, String contentType,
                                     Map<String, String> params, Map<String, String> header, final ImageTask listener) {
        HttpURLConnection conn = null;
        try {
            conn = openConnection(url, "POST");
            // Request properties can only be set before connect(), so the multipart headers and
            // custom headers must come first.
            setMultipartHeaders(conn);
            if (header != null) {
                setHeaders(conn, header);
            }
            conn.connect();
            //核心段，插入的数据流
            //输出流
            DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
            // Form fields are written before any file part, so text fields precede files in the
            // body.
            if (params != null) {
                dos.write(buildFormFields(params).getBytes());
                dos.flush();
            }

            // Only one file source is used, checked in the order single file, list, map. Only the
            // single file reports progress, list entries all share the part name, map keys become
            // each part's name, and every file part uses the same contentType.
            if (localFile != null) {
                //可以获取上传文件
                writeFile(localFile, name, contentType, dos, listener);
            } else if (localFileList != null) {
                for (File f : localFileList) {
                    writeFile(f, name, contentType, dos, null);
                }
            } else if (localFileMap != null) {
                for (String k : localFileMap.keySet()) {
                    writeFile(localFileMap.get(k), k, contentType, dos, null);
                }
            }
            //结尾
            dos.write(("--" + BOUNDARY + "--" + CRLF).getBytes());
            // The closing delimiter written above follows the CRLF that ends the last part's content,
            // and ends with "--" to mark the end of the body.
            dos.flush();
            return readResponse(conn);

        } catch (Exception e) {
            return handleError(conn, e);
        }
    }

    /**
     * doOutput enables a request body, and the Content-Type value carries the boundary that
     * separates the parts.
     */
    private void setMultipartHeaders(HttpURLConnection conn) throws ProtocolException {
        conn.setDoOutput(true);
        conn.setDoInput(true);
        conn.setUseCaches(false);
        conn.setRequestProperty("Connection", "Keep-Alive");
        conn.setRequestProperty("Charset", "UTF-8");
        conn.setRequestProperty("Content-Type", "multipart/form-data; " +
                "BOUNDARY=" + BOUNDARY);
    }

    /**
     * Write Request method
     *
     * @param localFile
     * @param name
     * @param contentType
     * @param dos
     * @param listener
     * @throws IOException
     */
    private void writeFile(final File localFile, String name, String contentType,
                           DataOutputStream dos, final ImageTask listener) throws IOException {

        // Each part is its header block, then the raw file bytes in chunks of up to 2048, then a
        // CRLF that ends the part content.
        dos.write(buildFilePart(localFile, name, contentType).getBytes());
        dos.flush();
        FileInputStream fis = new FileInputStream(localFile);
        try {
            int bytes = -1;
            // Length is read once before streaming, and progress is bytes sent times 100 over
            // total. Example: a 5000-byte file reports 40.96 after 2048 bytes, 81.92 after 4096,
            // then 100 after the last 904. An empty file never enters the loop, so no progress is
            // posted and no division by zero happens.
            final long total = localFile.length();
            //确认进度
            long next = 0;
            byte[] buffer = new byte[2048]; // read/upload buffer up to 2K

            while ((bytes = fis.read(buffer)) != -1) {
                dos.write(buffer, 0, bytes); // write contents of the file
                next += bytes;
                // The running count is copied into a final local so that each posted Runnable
                // reports the count at its own chunk, not the count at the time it runs.
                final long now = next;

                if (listener != null) {
                    ImageTask.mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(now * 100f / total, total);
                        }
                    });
                }
            }
            dos.write(CRLF.getBytes());
            dos.flush();
        } finally {
            // The file is closed even if a write fails; dos stays open because the caller still
            // writes the closing delimiter.
            fis.close();
        }
    }

    /**
     * Example: name "img", file "a.png", type "image/png" gives "--" plus BOUNDARY, a
     * Content-Disposition line with name="img" and filename="a.png", Content-Type, Content-Length
     * of the file size, then an empty line that ends the part headers.
     */
    private String buildFilePart(File localFile, String name, String contentType) {
        StringBuffer filePart = new StringBuffer();
        filePart.append(BOUNDARY_PREFIX).append(BOUNDARY).append(CRLF);

        filePart.append("Content-Disposition: form-data; name=\"" + name +
                "\"; filename=\"" + localFile.getName() + "\"").append(CRLF);

        filePart.append("Content-Type: " + contentType).append(CRLF);
        filePart.append("Content-Length: " + localFile.length()).append(CRLF);
        return filePart.append(CRLF).toString();
    }

    /**
     * Each field becomes "--BOUNDARY", its headers, a blank line, the value and CRLF. Example: key
     * "a" with value "xy" gives Content-Length: 2, counted in UTF-8 bytes.
     */
    private String buildFormFields(Map<String, String> params) {
        StringBuffer fieldBuffer = new StringBuffer();
        for (String key : params.keySet()) {
            fieldBuffer.append(BOUNDARY_PREFIX)
                    .append(BOUNDARY).append(CRLF);
            fieldBuffer.append("Content-Disposition: form-data; name=\"" + key + "\"");
            fieldBuffer.append(CRLF);
            fieldBuffer.append("Content-Type: text/plain; charset= UTF-8");
            fieldBuffer.append(CRLF);
            fieldBuffer.append("Content-Length: " + params.get(key).getBytes(Charset.forName("UTF-8")).length);
            fieldBuffer.append(CRLF);
            fieldBuffer.append(CRLF);
            fieldBuffer.append(params.get(key));
            fieldBuffer.append(CRLF);
        }

        return fieldBuffer.toString();

    }


    /**
     * getResponseCode sends the request if it has not been sent and waits for the status line. The
     * body stream is fetched only below 400 because getInputStream throws for error statuses,
     * while the error stream is always asked for and is null when the server reported no error.
     * The connection is not disconnected here, since the streams are handed to the caller.
     */
    private Response2 readResponse(HttpURLConnection conn) throws IOException {
        Response2 res = new Response2();
        res.status = conn.getResponseCode();
        res.length = conn.getContentLength();
        if (res.status < HttpURLConnection.HTTP_BAD_REQUEST) {
            res.bodyStream = conn.getInputStream();
        }
        res.fallbackStream = conn.getErrorStream();
        return res;
    }

    /**
     * conn is null when openConnection itself failed, so there is nothing to disconnect.
     */
    private Response2 handleError(HttpURLConnection conn, Exception e) {
        if (conn != null) {
            conn.disconnect();
        }
        e.printStackTrace();
        Response2 res = new Response2();
        res.error = e;
        return res;
    }

}
