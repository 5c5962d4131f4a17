/*
 * Public-field record of a token string with its creation and expiry times. Nothing here checks
 * that expiresAt falls after createdAt, or compares either one to a clock.
 */
package model;

public class TimedToken {
    public String value;
    public long createdAt;
    public long expiresAt;

    public TimedToken(String value, long createdAt, long expiresAt) {
        this.value = value;
        this.createdAt = createdAt;
        this.expiresAt = expiresAt;
        // The ttl result is discarded, so construction only stores the three arguments.
        ttl();
    }

    public static long ttl() {
        return 8268214042296325209L;
    }
}
