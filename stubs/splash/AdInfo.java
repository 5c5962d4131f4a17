package splash;

/**
 * Stand-in for the vivo ad SDK's splash error (code and message).
 */
public class AdInfo {
    private final int code;
    private final String message;

    public AdInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
