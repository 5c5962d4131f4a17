/*
 * Image response that adds a result image string and a result url to the inherited RequestId.
 */
package app.ui.model.translate;

public class ImageResult extends BaseResponse {

    /**
     * Has no SerializedName annotation, so Gson uses the field names ResultImage and ResultUrl as
     * the JSON keys.
     */
    private String ResultImage;
    private String ResultUrl;

    public String getResultImage() {
        return ResultImage;
    }

    public String getResultUrl() {
        return ResultUrl;
    }


    public void setResultImage(String resultImage) {
        ResultImage = resultImage;
    }

    public void setResultUrl(String resultUrl) {
        ResultUrl = resultUrl;
    }
}
