package request;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import app.identify.error.IdentifyError;
import app.model.search.ObjectResult;
import parser.ResultParser;

/**
 * Parser of an image-classify answer ({"result":[{"name","score","baike_info"}...]}) into
 * ObjectResult; an answer with "error_code" becomes an IdentifyError.
 */
public class RequestOptions<T> implements ResultParser<T> {

    @Override
    @SuppressWarnings("unchecked")
    public T parse(String json) throws IdentifyError {
        checkError(json);
        return (T) new Gson().fromJson(json, ObjectResult.class);
    }

    /**
     * Throws the service's error when the answer is not JSON or carries an error_code.
     */
    public static JSONObject checkError(String json) throws IdentifyError {
        try {
            JSONObject object = new JSONObject(json);
            if (object.has("error_code")) {
                throw new IdentifyError(object.optInt("error_code"), object.optString("error_msg"));
            }
            return object;
        } catch (JSONException e) {
            throw new IdentifyError(-1, json);
        }
    }
}
