/*
 * Builds IdCardInfo from an ID card answer for the side given at construction: after
 * RequestOptions.checkError it copies the result count and six labelled fields.
 */
package request;

import org.json.JSONObject;

import app.identify.error.IdentifyError;
import app.model.search.IdCardInfo;
import parser.ResultParser;

/**
 * Parser of an ID card answer: "words_result" maps each printed label to {"words": text}.
 */
public class IdCardOptions implements ResultParser<IdCardInfo> {

    private final String side;

    public IdCardOptions(String side) {
        this.side = side;
    }

    @Override
    public IdCardInfo parse(String json) throws IdentifyError {
        JSONObject object = RequestOptions.checkError(json);
        JSONObject words = object.optJSONObject("words_result");
        IdCardInfo info = new IdCardInfo();
        info.setSide(side);
        // A missing words_result_num becomes 0; a missing words_result leaves the six fields unset
        // while side and count are still returned.
        info.setWordsResultNumber(object.optInt("words_result_num"));
        if (words != null) {
            info.setName(wordsOf(words, "姓名"));
            info.setGender(wordsOf(words, "性别"));
            info.setEthnic(wordsOf(words, "民族"));
            info.setBirthday(wordsOf(words, "出生"));
            info.setAddress(wordsOf(words, "住址"));
            info.setIdNumber(wordsOf(words, "公民身份号码"));
        }
        return info;
    }

    private static String wordsOf(JSONObject words, String label) {
        JSONObject field = words.optJSONObject(label);
        // A missing label gives null, but a label without "words" gives the empty string.
        return field == null ? null : field.optString("words");
    }
}
