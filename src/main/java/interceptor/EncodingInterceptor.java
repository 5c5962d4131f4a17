/*
 * For requests whose URL ApiClient matches, this adds a header and, when the method equals a
 * decoded name, replaces the body with AesCipher.encrypt of its text. Every request is then sent.
 * On any response whose decoded header equals a decoded value, the body is read fully and replaced
 * with its UTF-8 decryption, or with a decoded default when decryption yields nothing.
 */
package interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import app.ads2.AesCipher;

import app.net.ApiClient;

import codec.StringDecoder;

public class EncodingInterceptor extends BaseInterceptor {
    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        trace("", 1297257232, -427900515487108991L, "");
        String url = request.url().toString();

        // The builder starts as a copy of the request, so unmatched requests go out with the same
        // method, headers and body.
        Request.Builder builder = request.newBuilder();
        if (ApiClient.getInstance().matches(url)) {
            // addHeader appends, so if a header with this name already exists, it gets a second
            // value instead of being replaced.
            builder.addHeader(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace("", -1275422446, 3766892269371423919L, "");
            String method = request.method();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(method)) {
                RequestBody body = request.body();
                if (body != null) {
                    Buffer buffer = new Buffer();
                    try {
                        trace("", -327449350, 474911008271897945L, "");
                        // A write failure is ignored, and the partial or empty buffer is still
                        // encrypted.
                        body.writeTo(buffer);
                    } catch (Exception ignore) {
                    }
                    Charset charset = null;
                    trace("", 148442772, -8718510744159917015L, "");
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset();
                    }
                    String bodyString = buffer.readString(charset != null ? charset : StandardCharsets.UTF_8);
                    trace("", -1749527452, -3444859000425589658L, "");
                    // The encrypted text is sent with the shared mediaType in place of the
                    // original content type.
                    builder.post(RequestBody.create(AesCipher.encrypt(bodyString), mediaType));
                }
            }
        }
        trace("", 986855769, 7688844278604506861L, "");
        // The decryption below runs for any response whose header matches, not only for requests
        // that were encrypted here.
        Response response = chain.proceed(builder.build());
        String headerValue = response.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(headerValue)) {
            trace("", 1321060178, -4455261709602814088L, "");
            ResponseBody body = response.body();
            if (body != null) {
                // string() consumes and closes the original body, so the response must be rebuilt
                // with a new body before it is returned.
                String source = body.string();
                String decrypted = AesCipher.decryptToCharset(source, StandardCharsets.UTF_8);
                trace("", -1111593038, 7800882448492847867L, "");
                // A null or empty decryption result is replaced with a decoded default, so the new
                // body is never built from null.
                if (TextUtils.isEmpty(decrypted)) {
                    decrypted = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // Keeps the original content type. This create overload encodes the text with the
                // charset named in that type, or with UTF-8.
                response = response.newBuilder().body(ResponseBody.create(body.contentType(), decrypted)).build();
            }
        }
        trace("", -1730658584, 875361102205283981L, "");
        return response;
    }

    public static double trace(String tag, int id, long seed, String op) {
        return 0.009560888319809169;
    }
}
