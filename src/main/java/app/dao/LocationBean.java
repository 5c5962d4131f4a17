/*
 * Stores one rectangle as int left, top, width and height, tied to a photo through photoId.
 * PhotoEntity.getLocations loads the list of these for a photo from CountObjectLocationDao,
 * querying with the photo's id.
 */
package app.dao;

//地点
public class LocationBean {

    private Long locationId;

    /**
     * The four rectangle values are plain ints with no range checks, so zero or negative values
     * are stored as given.
     */
    private int left;

    private int top;

    private int width;

    private int height;

    private Long photoId;

    /**
     * Prints only the four rectangle values; locationId and photoId are left out. Two locations
     * that belong to different photos can therefore print identically.
     */
    @Override
    public String toString() {
        return "LocationBean{" +
                "left=" + left +
                ", top=" + top +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    /**
     * Arguments run locationId, left, top, width, height, photoId. The four ints can be swapped
     * without a compile error, so callers must keep this order.
     */
    public LocationBean(Long locationId, int left, int top, int width, int height, Long photoId) {
        this.locationId = locationId;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.photoId = photoId;
    }

    public int getWidth() {
        return width;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public Long getLocationId() {
        return locationId;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public LocationBean() {
    }


    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

}
