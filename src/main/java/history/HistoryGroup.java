package history;

import java.util.List;

import app.dao.PhotoEntity;

/**
 * One day of the count history: its date and the counts saved on it.
 */
public class HistoryGroup {
    private String title;
    private List<PhotoEntity> photos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<PhotoEntity> getPhotos() {
        return photos;
    }

    public void setPhotos(List<PhotoEntity> photos) {
        this.photos = photos;
    }
}
