package parser;

import com.google.gson.Gson;

import app.identify.error.IdentifyError;
import app.model.search.FruitResult;
import request.RequestOptions;

/**
 * Parser of an ingredient (fruit and vegetable) recognition answer into FruitResult.
 */
public class ApiCallback implements ResultParser<FruitResult> {

    @Override
    public FruitResult parse(String json) throws IdentifyError {
        RequestOptions.checkError(json);
        return new Gson().fromJson(json, FruitResult.class);
    }
}
