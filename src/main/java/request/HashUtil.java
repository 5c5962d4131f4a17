package request;

import com.google.gson.Gson;

import app.identify.error.IdentifyError;
import app.model.search.CuriousResult;
import parser.ResultParser;

/**
 * Parser of a general object recognition answer into CuriousResult.
 */
public class HashUtil implements ResultParser<CuriousResult> {

    @Override
    public CuriousResult parse(String json) throws IdentifyError {
        RequestOptions.checkError(json);
        return new Gson().fromJson(json, CuriousResult.class);
    }
}
