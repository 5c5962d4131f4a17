package parser;

import com.google.gson.Gson;

import app.identify.error.IdentifyError;
import app.model.search.PlantResult;
import request.RequestOptions;

/**
 * Parser of a plant or animal recognition answer into PlantResult.
 */
public class PlantRequest implements ResultParser<PlantResult> {

    @Override
    public PlantResult parse(String json) throws IdentifyError {
        RequestOptions.checkError(json);
        return new Gson().fromJson(json, PlantResult.class);
    }
}
