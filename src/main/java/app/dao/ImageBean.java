/*
 * Holds one image entry: owner id, file path, creation time, label, ratio and an int status.
 * DaoSession2 registers it with IdentifyAuditHistoryDao. Every field except status is boxed and
 * may be null. status is 0 when the no-argument constructor is used.
 */
package app.dao;

public class ImageBean {

    private Long ownerId;

    private String path;

    private Long createTime;

    private String label;

    /**
     * Boxed Double, so an unset ratio stays null rather than 0.0. Code that unboxes getRatio()
     * must check for null first.
     */
    private Double ratio;

    private int status;


    /**
     * Takes arguments in the order ownerId, path, createTime, label, ratio, status. path and label
     * are both String, so swapping them still compiles.
     */
    public ImageBean(Long ownerId, String path, Long createTime, String label, Double ratio, int status) {
        this.ownerId = ownerId;
        this.path = path;
        this.createTime = createTime;
        this.label = label;
        this.ratio = ratio;
        this.status = status;
    }

    public Double getRatio() {
        return ratio;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getLabel() {
        return label;
    }

    public int getStatus() {
        return status;
    }

    public String getPath() {
        return path;
    }

    public void setRatio(Double ratio) {
        this.ratio = ratio;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public ImageBean() {

    }


}
