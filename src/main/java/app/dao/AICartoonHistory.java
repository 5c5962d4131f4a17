/*
 * Holds one saved cartoon result: the path of the produced image, the path of the source image, a
 * save timestamp and an int deleted flag. DaoSession2 registers this class with
 * AicartoonHistoryDao. The id and the timestamp are boxed and may be null, while deleted is a
 * primitive.
 */
package app.dao;

// AICartoon作品表
public class AICartoonHistory {

    private Long historyId;

    // 输出图像路径
    private String cartoonPath;

    //原始图像路径
    private String originalPath;

    //保存时间
    private Long saveTime;

    /**
     * Starts at 0 for objects made with the no-argument constructor. The five-argument constructor
     * overwrites it with whatever value is passed in.
     */
    private int deleted = 0;

    @Override
    public String toString() {
        // The printed labels differ from the field names: cartoonPath prints as imgCartoonFilePath
        // and deleted prints as isDelete. Text read from logs must be matched against these
        // labels, not the field names.
        return "AICartoonHistoryDao{" +
                "historyId=" + historyId +
                ", imgCartoonFilePath='" + cartoonPath + '\'' +
                ", imgOriginalFilePath='" + originalPath + '\'' +
                ", saveTime=" + saveTime +
                ", isDelete=" + deleted+
                '}';
    }

    public Long getSaveTime() {
        return saveTime;
    }

    public void setCartoonPath(String cartoonPath) {
        this.cartoonPath = cartoonPath;
    }

    public Long getHistoryId() {
        return historyId;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getCartoonPath() {
        return cartoonPath;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setSaveTime(Long saveTime) {
        this.saveTime = saveTime;
    }

    public void setHistoryId(Long historyId) {
        this.historyId = historyId;
    }

    public AICartoonHistory(Long historyId, String cartoonPath, String originalPath, Long saveTime, int deleted) {
        this.historyId = historyId;
        this.cartoonPath = cartoonPath;
        this.originalPath = originalPath;
        this.saveTime = saveTime;
        this.deleted = deleted;
    }

    public AICartoonHistory() {
    }
}
