/*
 * Decodes a face transform answer by reading its Response object, turning an Error inside it into
 * ApiException and mapping the rest onto ImageResult with Gson.
 */
package request;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.identify.error.ApiException;
import app.ui.model.translate.ImageResult;
import parser.StringDecoder;

/**
 * Decoder of a face transform answer: {"Response":{"ResultUrl","ResultImage","RequestId"}}, or
 * {"Response":{"Error":{"Code","Message"}}} which becomes an ApiException.
 */
public class RequestParams implements StringDecoder<ImageResult> {

    @Override
    public ImageResult decode(String response) throws ApiException {
        try {
            JSONObject body = new JSONObject(response).getJSONObject("Response");
            JSONObject error = body.optJSONObject("Error");
            if (error != null) {
                throw new ApiException(error.optString("Code"), error.optString("Message"));
            }
            return new Gson().fromJson(body.toString(), ImageResult.class);
        } catch (JSONException e) {
            // Text that is not JSON or lacks Response ends here with code "-1" and the raw answer
            // as message; the ApiException built from Error passes straight through.
            throw new ApiException("-1", response);
        }
    }
}
