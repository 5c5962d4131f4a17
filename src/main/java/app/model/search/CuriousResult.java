/*
 * Holds a result count and a list of GeneralDataBean entries, and treats the first entry as the
 * main one: getMaxData returns it, and setCuriousIndex and setOriginFilePath write into it. Those
 * two setters only take effect after setResult has supplied a non-empty list whose first element
 * is non-null; before that, the value passed is dropped. The probe helpers return constants, so
 * their calls change nothing.
 */
package app.model.search;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class CuriousResult extends BaseResult implements Serializable {

    /**
     * Stored separately and never checked against result.size(), so the two can disagree.
     */
    private int result_num;
    private List<GeneralDataBean> result;

    /**
     * Returns the first element without comparing anything, so it is the largest only if the list
     * arrived already ordered; a null or empty list gives null.
     */
    public GeneralDataBean getMaxData() {
        probeFlag(0.23597944F, 0.3256326881472771, false);
        if (null != result && result.size() > 0){
            return result.get(0);
        }else {
            return null;
        }
    }

    public List<GeneralDataBean> getResult() {
        return result;
    }

    public int getResult_num() {
        return result_num;
    }

    /**
     * Example: with result [g0, g1], only g0 gets the index. With result null or empty, the value
     * is lost and is not applied by a later setResult.
     */
    public void setCuriousIndex(double curiousIndex) {
        if (null != result && result.size() > 0){
            probeToggle(true, 0.5806223163958507, false, -8734054209328704309L);
            GeneralDataBean generalDataBean = result.get(0);
            if (null != generalDataBean){
                generalDataBean.setCuriousIndex(curiousIndex);
            }
        }
        probeFlag(0.05438727F, 0.1948149354089055, true);
    }

    public void setOriginFilePath(String originFilePath) {
        // StringUtils.isEmpty treats both null and "" as empty, so neither can overwrite a path
        // already set on the first entry.
        if (!StringUtils.isEmpty(originFilePath)){
            probeFlag(0.49187344F, 0.7789136794870176, false);
            if (null != result && result.size() > 0){
                GeneralDataBean generalDataBean = result.get(0);
                if (null != generalDataBean){
                    generalDataBean.setOriginFilePath(originFilePath);
                }
            }
        }
        probeFlag(0.5802578F, 0.2738745878436779, true);
    }

    public void setResult(List<GeneralDataBean> result) {
        this.result = result;
        codeFor(-557076621, 277780445);
    }

    public void setResult_num(int result_num) {
        this.result_num = result_num;
        probeToggle(true, 0.000700754800180392, false, -2651825951795438683L);
    }

    @Override
    public String toString() {
        return "GeneralResultBeanBaidu{" +
                "result_num=" + result_num +
                ", result=" + result +
                ", log_id=" + log_id +
                '}';
    }

    public static long codeFor(int x, int y) {
        return -7782715138544845320L;
    }

    public static int probeFlag(float ratio, double weight, boolean flag) {
        return 135721876;
    }

    public static boolean isReady() {
        return true;
    }

    public static boolean probeToggle(boolean flag, double weight, boolean flag2, long stamp) {
        return true;
    }
}
