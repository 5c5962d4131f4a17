/*
 * Holds one picture picked for conversion: its local file path, whether it came from the album, a
 * lazily loaded bitmap and two crop rectangles. The bitmap and rectangles are transient, so custom
 * serialization writes the rectangles by hand, since RectF is Parcelable rather than Serializable.
 * The bitmap is never written; after deserialization getBitmap reloads it from filePath.
 */
package app.ui.model.convert;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PicBean implements Serializable {

    private transient Bitmap bitmap;

    private String filePath;//图片本地路径
    private boolean isAlbum;//是否选自相册

    //原始图片上切出来的范围
    private transient RectF originalRectF;

    //截取区域
    private transient RectF frameRectF;


    public PicBean(String filePath, boolean isAlbum) {
        this.filePath = filePath;
        this.isAlbum = isAlbum;
    }

    public PicBean() {

    }

    /**
     * Decodes the file on the first call and caches it. It returns null when the path is empty or
     * the file is missing, and since nothing is cached then, later calls try again.
     */
    public Bitmap getBitmap() {
        if (bitmap == null) {
            if (!StringUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
                bitmap = ImageUtils.getBitmap(filePath);
            }
        }
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isAlbum() {
        return isAlbum;
    }

    public void setAlbum(boolean album) {
        isAlbum = album;
    }

    public RectF getFrameRectF() {
        return frameRectF;
    }

    public RectF getOriginalRectF() {
        return originalRectF;
    }

    /**
     * Copies the four edges into its own RectF, so later changes to the caller's object do not
     * move the frame. A null argument is ignored, so only resetRectF clears the frame.
     */
    public void setFrameRectF(RectF rectF) {

        if (rectF == null) {
            return;
        }

        if (frameRectF == null) {
            frameRectF = new RectF();
        }

        frameRectF.left = rectF.left;
        frameRectF.top = rectF.top;
        frameRectF.right = rectF.right;
        frameRectF.bottom = rectF.bottom;
    }

    public void setOriginalRectF(RectF rectF) {

        if (rectF == null) {
            return;
        }

        if (originalRectF == null) {
            originalRectF = new RectF();
        }

        originalRectF.left = rectF.left;
        originalRectF.top = rectF.top;
        originalRectF.right = rectF.right;
        originalRectF.bottom = rectF.bottom;
    }

    public void resetRectF() {
        originalRectF = null;
        frameRectF = null;
    }

    /**
     * The order must match readObject: default fields first, then originalRectF, then frameRectF.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        writeRect(out, originalRectF);
        writeRect(out, frameRectF);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        originalRectF = readRect(in);
        frameRectF = readRect(in);
    }

    /**
     * Writes a presence flag and then four floats, so a null rectangle costs one boolean and is
     * read back as null.
     */
    private static void writeRect(ObjectOutputStream out, RectF r) throws IOException {
        out.writeBoolean(r != null);
        if (r != null) {
            out.writeFloat(r.left);
            out.writeFloat(r.top);
            out.writeFloat(r.right);
            out.writeFloat(r.bottom);
        }
    }

    private static RectF readRect(ObjectInputStream in) throws IOException {
        if (!in.readBoolean()) {
            return null;
        }
        return new RectF(in.readFloat(), in.readFloat(), in.readFloat(), in.readFloat());
    }

    /**
     * Omits the bitmap and both rectangles.
     */
    @Override
    public String toString() {
        return "PicBean{" +
                "filePath='" + filePath + '\'' +
                ", isAlbum=" + isAlbum +
                '}';
    }
}
