/*
 * Rejects an answer carrying error_code through RequestOptions.checkError, which throws
 * IdentifyError, then maps the JSON text onto CountResult with Gson.
 */
package request;

import com.google.gson.Gson;

import app.identify.error.IdentifyError;
import app.model.search.CountResult;
import parser.ResultParser;

/**
 * Parser of an object counting answer into CountResult.
 */
public class CountRequest implements ResultParser<CountResult> {
    @Override
    public CountResult parse(String json) throws IdentifyError {
        RequestOptions.checkError(json);
        return new Gson().fromJson(json, CountResult.class);
    }
}
