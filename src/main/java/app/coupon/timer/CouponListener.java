/*
 * Receives each countdown tick from CouponTimer as a remaining-time string already formatted by
 * TimeFormatter.
 */
package app.coupon.timer;

public interface CouponListener {
    void onUpdate(String timeStr);
}
