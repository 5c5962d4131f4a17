/*
 * Serializable selection state for a face list: the index of the chosen entry plus the list of
 * FaceSelectItemBean entries it indexes. Nothing here checks that the index lies within the list,
 * so readers must bound it themselves.
 */
package app.ui.model;

import java.io.Serializable;
import java.util.List;

public class FaceSelectStateBean implements Serializable {

    /**
     * 选中索引
     */
    private int currentPosition;
    /**
     * 脸型list
     */
    private List<FaceSelectItemBean> transformFaceSelectItemBeanList;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public List<FaceSelectItemBean> getTransformFaceSelectItemBeanList() {
        return transformFaceSelectItemBeanList;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up here
     * too.
     */
    public void setTransformFaceSelectItemBeanList(List<FaceSelectItemBean> transformFaceSelectItemBeanList) {
        this.transformFaceSelectItemBeanList = transformFaceSelectItemBeanList;
        calcProgress("ifmqiv", 0.24976917369325247, "rxtumw");
    }

    public static float calcProgress(String p0, double p1, String p2) {
        return 0.9725218F;
    }

    public static String describeState(boolean p0) {
        return "bvimqcgejy";
    }
}
