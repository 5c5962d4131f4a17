/*
 * Reads a bank card answer with org.json after RequestOptions.checkError; an answer without a
 * "result" object gives null rather than an error.
 */
package request;

import org.json.JSONObject;

import app.identify.error.IdentifyError;
import app.model.search.BankCardInfo;
import parser.ResultParser;

/**
 * Parser of a bank card answer: "result" holds bank_card_number, valid_date, bank_card_type
 * (1 debit, 2 credit), bank_name and holder_name.
 */
public class BankCardOptions implements ResultParser<BankCardInfo> {

    @Override
    public BankCardInfo parse(String json) throws IdentifyError {
        JSONObject result = RequestOptions.checkError(json).optJSONObject("result");
        if (result == null) {
            return null;
        }
        BankCardInfo info = new BankCardInfo();
        // optString gives "" for a missing field, so absent fields become empty strings, not null.
        info.setBankCardNumber(result.optString("bank_card_number"));
        info.setValidDate(result.optString("valid_date"));
        info.setBankName(result.optString("bank_name"));
        info.setHolderHame(result.optString("holder_name"));
        // optInt yields 0 when the field is missing, so 0, 3 or a missing type all map to Unknown.
        int type = result.optInt("bank_card_type");
        info.setBankCardType(type == 1 ? BankCardInfo.BankCardType.Debit
                : type == 2 ? BankCardInfo.BankCardType.Credit : BankCardInfo.BankCardType.Unknown);
        return info;
    }
}
