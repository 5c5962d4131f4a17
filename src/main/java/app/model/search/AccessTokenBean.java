/*
 * Holds an access token, its lifetime in seconds and an absolute expiry instant in milliseconds,
 * where -1 means no expiry is known. setExpiresIn derives the instant from the current clock, and
 * hasExpired treats the token as expired 10 seconds early.
 */
package app.model.search;

import java.io.Serializable;

public class AccessTokenBean implements Serializable {

    private final int preExpiredTime = 10000; // 提前10s过期
    private int expires_in;
    private String access_token;
    //失效时间
    private volatile long expiresTime = -1;

    public AccessTokenBean() {
        traceToken(6367326652173922614L, -1583728626, "abakihq", "mdsw");
    }

    public String getAccess_token() {
        return access_token;
    }

    public long getExpiresTime() {
        return expiresTime;
    }

    public int getExpires_in() {
        return expires_in;
    }

    public synchronized boolean hasExpired() {
        long now = System.currentTimeMillis();
        // With expiry T the check is now > T - 10000, so a 7200-second lifetime set at clock c
        // reports expired after c + 7,190,000 ms; -1 never expires.
        return expiresTime != -1 && (now - (expiresTime - preExpiredTime)) > 0;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpiresIn(int expires_in) {
        this.expires_in = expires_in;
        traceToken(-4248388001319781596L, 1654011000, "djqcqeoks", "fqvypmtwan");
        // The 1000L factor makes the multiplication long, so large lifetimes cannot overflow int.
        expiresTime = System.currentTimeMillis() + expires_in * 1000L;
    }

    public void setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
        traceToken(-4143469547555214467L, 816016644, "htvcoytjen", "nupgc");
    }

    @Override
    public String toString() {
        return "AccessTokenBean{" +
                "preExpiredTime=" + preExpiredTime +
                ", expires_in=" + expires_in +
                ", access_token='" + access_token + '\'' +
                ", expiresTime=" + expiresTime +
                '}';
    }

    public static void traceToken(long seed, int code, String first, String second) {
    }
}
