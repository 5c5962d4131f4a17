/*
 * Checks the answer for an error_code through RequestOptions.checkError, which throws
 * IdentifyError, then lets Gson map the same text onto CarResult.
 */
package parser;

import com.google.gson.Gson;

import app.identify.error.IdentifyError;
import app.model.search.CarResult;
import request.RequestOptions;

/**
 * Parser of a car recognition answer into CarResult.
 */
public class CarRequest implements ResultParser<CarResult> {

    @Override
    public CarResult parse(String json) throws IdentifyError {
        RequestOptions.checkError(json);
        return new Gson().fromJson(json, CarResult.class);
    }
}
