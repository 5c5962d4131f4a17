package photo;

import java.util.ArrayList;
import java.util.List;

import app.ui.model.convert.PicBean;

/**
 * The photos of the current OCR session, shared by the take-photo, album and preview screens.
 */
public class PhotoManager {

    private static final PhotoManager INSTANCE = new PhotoManager();

    private final List<PicBean> photos = new ArrayList<>();

    private PhotoManager() {
    }

    public static PhotoManager getInstance() {
        return INSTANCE;
    }

    public List<PicBean> getPhotos() {
        return photos;
    }

    public void clear() {
        photos.clear();
    }
}
