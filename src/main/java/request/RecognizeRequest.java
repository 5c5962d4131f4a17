/*
 * Lets RequestOptions.checkError throw IdentifyError for any answer that is not JSON or holds
 * error_code, then maps the text onto WordsResult with Gson.
 */
package request;

import com.google.gson.Gson;

import app.identify.error.IdentifyError;
import app.model.search.WordsResult;
import parser.ResultParser;

/**
 * Parser of a text recognition answer ({"words_result_num", "words_result":[{"words"}...]}).
 */
public class RecognizeRequest implements ResultParser<WordsResult> {

    @Override
    public WordsResult parse(String json) throws IdentifyError {
        RequestOptions.checkError(json);
        return new Gson().fromJson(json, WordsResult.class);
    }
}
