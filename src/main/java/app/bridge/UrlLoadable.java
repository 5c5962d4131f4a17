package app.bridge;

/**
 * A web view that loads page urls (and the script urls the app sends its page), at once or posted
 * to its thread.
 */
public interface UrlLoadable {
    void loadPageUrl(String url);

    void postLoadUrl(String url);
}
