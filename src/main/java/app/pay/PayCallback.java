package app.pay;

import codec.StringDecoder;

/**
 * Payment result callback.
 * Business layer implements this to handle payment outcomes.
 */
public interface PayCallback {

    String ERROR_CANCELED = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ERROR_FAILED = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ERROR_NOT_INSTALLED = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ERROR_UNSUPPORTED = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ERROR_NETWORK = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ERROR_PARAMS = StringDecoder.decode(new byte[]{}, new byte[]{});
    String ERROR_TIMEOUT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RESULT_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Payment completed.
     *
     * @param success true if payment succeeded
     * @param code    result code
     * @param message human-readable message
     */
    void onPayResult(boolean success, String code, String message);
}
