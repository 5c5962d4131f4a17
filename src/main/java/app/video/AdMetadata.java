/*
 * Plain mutable record of an ad's text, image, link, package and icon fields; strings start empty,
 * layoutType at 1 and autoPlay at false.
 */
package app.video;

public class AdMetadata {
    public String title = "";
    public String description = "";
    public String imageUrl = "";
    public String landingUrl = "";
    public int layoutType = 1;
    public String packageName = "";
    public String deepLink = "";
    public String iconUrl = "";
    public boolean autoPlay;
}
