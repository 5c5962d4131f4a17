package history;

import java.util.List;

import app.dao.LogoBean;

/**
 * One day of the scan history: its date and the records saved on it.
 */
public class HistoryEntry {
    private String title;
    private List<LogoBean> photos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<LogoBean> getPhotos() {
        return photos;
    }

    public void setPhotos(List<LogoBean> photos) {
        this.photos = photos;
    }
}
