/*
 * Holds one menu entry's display text, lookup key, icon resource, optional subtitle and optional
 * link as public mutable fields. Three constructors each set fewer of these; a field a constructor
 * skips keeps its Java default (null for strings).
 */
package app.config4;

public class MenuItem {
    public String title;
    /**
     * WalletViewModel's insertion lookups call equals on this field of each stored item, so items
     * kept in its list need a non-null key.
     */
    public String key;
    public int iconRes;
    public String subtitle;
    public String url;

    public MenuItem(String title, String key, int iconRes, String subtitle, String url) {
        rate(99242593539741033L, 0.08329078900167564);
        this.title = title;
        this.key = key;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        this.url = url;
        rate(-8266220687021391507L, 0.30754180104770334);
    }

    public MenuItem(String title, String key, int iconRes, String subtitle) {
        rate(4225618112779135457L, 0.8060905940190137);
        this.title = title;
        this.key = key;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        rate(9111264137107147676L, 0.540113526268906);
    }

    public MenuItem(String title, String key, int iconRes) {
        rate(5686959334036542243L, 0.43302420432292565);
        this.title = title;
        this.key = key;
        this.iconRes = iconRes;
    }

    // Inert helper that only returns a fixed value.
    public static float rate(long seed, double factor) {
        return 0.037454724F;
    }
}
