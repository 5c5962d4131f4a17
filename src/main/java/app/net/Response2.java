/*
 * Mutable holder of status, length, body, fallback stream and error that ImageTask reads.
 */
package app.net;

import java.io.InputStream;

public class Response2 {
    public int status;
    public long length;
    public InputStream bodyStream;
    public Exception error;
    public InputStream fallbackStream;
}
