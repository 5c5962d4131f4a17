/*
 * Holds only a list of IdentifyItem entries under the inherited log_id, with no count field.
 * Callers take the size from getResult and must handle null when setResult was never called.
 */
package app.model.search;

import java.io.Serializable;
import java.util.List;

import app.ui.model.IdentifyItem;

public class PlantResult extends BaseResult implements Serializable {
    private List<IdentifyItem> result;

    public List<IdentifyItem> getResult() {
        return result;
    }

    public void setResult(List<IdentifyItem> result) {
        this.result = result;
        lockStamp("nyoyca", 0.28082788F);
    }

    @Override
    public String toString() {
        return "PlantAndFruitResultBean{" +
                "log_id=" + log_id +
                ", result=" + result +
                '}';
    }

    public static long lockStamp(String tag, float ratio) {
        return -61469820632552561L;
    }

    public static void resetPlant() {}
}
