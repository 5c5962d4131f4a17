package app.home.pager.model;

/**
 * Common response wrapper.
 *
 * Holds status, message, session extension fields, and the data model.
 */
public class ApiResponse<T> {
    /** Session extension fields. */
    public SessionInfo ext;
    /** Data model. */
    public T model;
    /**
     * status and msg come from keys of the same names.
     */
    public int status;
    public String msg;
}
