/*
 * Keeps one shared, process-wide view model around a mutable IndexData snapshot, and exposes
 * MutableLiveData flags for the UI to observe. Callers install the snapshot with setIndexData.
 * Feed count, weight and added weight are then read and written through it, and each mutator does
 * nothing while no snapshot is set. Mission queries scan the mission list for the first entry of a
 * given type. consumeMission is the one method that also publishes state, through frozen and
 * selectedPosition. MutableLiveData.setValue must run on the main thread, so consumeMission and
 * addFeed with navigate set belong there.
 */
package app.chicken2;

import androidx.lifecycle.MutableLiveData;

import app.util4.MissionType;
import cn.evrizo.raise_chicken_lib.bean.index.IndexData;
import cn.evrizo.raise_chicken_lib.bean.index.IndexMissionData;

public class IndexViewModel {

    /**
     * The instance is built when this holder class is first initialized, which the JVM does once
     * and thread-safely.
     */
    public static class InstanceHolder {
        private static final IndexViewModel INSTANCE = new IndexViewModel();

        private InstanceHolder() {
        }

        public static IndexViewModel getInstance() {
            return INSTANCE;
        }

        public static double computeRatio(long threshold, double basePercent, int weightFactor, double factorBase) {
            return 0.7586941682344556;
        }
    }

    //喂食次数
    public MutableLiveData<Integer> feedValue;
    //页面数据
    private IndexData indexData;
    //数据加载状态
    public MutableLiveData<Boolean> loading;
    public MutableLiveData<Boolean> completed;
    //冻结
    public MutableLiveData<Boolean> frozen;
    // Index of the mission whose remaining count ran out
    public MutableLiveData<Integer> selectedPosition;
    public MutableLiveData<Boolean> ready;

    public MutableLiveData<Boolean> succeeded;

    /**
     * Initial values: selectedPosition and feedValue start at -1, and completed starts true while
     * the other flags start false.
     */
    public IndexViewModel() {
        this.loading = new MutableLiveData<>(false);
        this.succeeded = new MutableLiveData<>(false);
        this.completed = new MutableLiveData<>(true);
        this.frozen = new MutableLiveData<>(false);
        this.selectedPosition = new MutableLiveData<>(-1);
        this.ready = new MutableLiveData<>(false);
        this.feedValue = new MutableLiveData<>(-1);
    }

    public static final IndexViewModel getInstance() {
        return IndexViewModel.InstanceHolder.getInstance();
    }

    /**
     * Returns the pending added weight and clears it.
     */
    public double consumeAddWeight() {
        // Read-and-clear: if addWeight is 2.5, the first call returns 2.5 and a second call
        // returns 0 until it is set again.
        double value = 0;
        if (indexData != null) {
            value = indexData.getAddWeight();
            indexData.setAddWeight(0);
        }
        return value;
    }

    /**
     * Returns the remain of the first mission with this type, or 0 when there is no data or no
     * match. Callers cannot tell a missing mission from an exhausted one.
     */
    public int getRemainCount(int type) {
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty())
            for (IndexMissionData missionData : indexData.getIndexMissionDataList()) {
                if (missionData.getType() == type)
                    return missionData.getRemain();
            }
        return 0;
    }

    /**
     * 是否完成任务1
     */
    public boolean isTaskOneDone() {
        boolean isCompleted = false;
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty()) {
            for (IndexMissionData missionData : indexData.getIndexMissionDataList()) {
                if (missionData.getType() == MissionType.TYPE_1) {
                    // Done when progress meets or exceeds the total: 3 of 3 is true, and a total
                    // of 0 counts as done as soon as the mission is found.
                    isCompleted = missionData.getCurrentProgress() >= missionData.getTotalProgress();
                    break;
                }
            }
        }
        return isCompleted;
    }

    /**
     * 将喂食次数设为0
     */
    public void resetFeed() {
        if (indexData != null) {
            indexData.setFeed(0);
        }
    }


    public void setWeight(double weight) {
        if (indexData != null) {
            indexData.setWeight(weight);
        }
    }

    public void setFeed(int feed) {
        if (indexData != null) {
            indexData.setFeed(feed);
        }
    }

    /**
     * 增加喂食次数
     */
    public void addFeed(int add, boolean navigate) {
        // The stored count changes only when data is present. feedValue is still published when
        // navigate is true, and it carries the increment, not the new total.
        if (indexData != null) {
            indexData.setFeed(indexData.getFeed() + add);
        }
        if (navigate)
            feedValue.setValue(add);
    }

    public void setIndexData(IndexData indexData) {
        this.indexData = indexData;
    }

    public IndexData getIndexData() {
        return indexData;
    }

    public void setAddWeight(double addWeight) {
        if (indexData != null) {
            indexData.setAddWeight(addWeight);
        }
    }

    /**
     * Yields 0 both for an unfrozen mission and for a type that is not in the list.
     */
    public int getFreezeSeconds(int missionType) {
        int seconds = 0;
        if (indexData != null && indexData.getIndexMissionDataList() != null && !indexData.getIndexMissionDataList().isEmpty())
            for (final IndexMissionData missionData : indexData.getIndexMissionDataList()) {
                if (missionData.getType() == missionType) {
                    seconds = missionData.getFreezeseconds();
                    break;
                }
            }
        return seconds;
    }

    public void consumeMission(int type) {
        if (indexData != null) {
            if (indexData.getIndexMissionDataList() == null || indexData.getIndexMissionDataList().isEmpty())
                return;
            // Indexed loop because the matching position is published through selectedPosition.
            for (int i = 0; i < indexData.getIndexMissionDataList().size(); i++) {
                IndexMissionData missionData = indexData.getIndexMissionDataList().get(i);
                if (missionData.getType() == type) {
                    // Decrement the remaining count
                    String before = "当前剩余次数:" + missionData.getRemain();
                    // No lower bound: calling this at remain 0 gives -1, and the exhausted check
                    // below still fires.
                    missionData.setRemain(missionData.getRemain() - 1);
                    String after = "剩余次数:" + missionData.getRemain();
                    if (type == MissionType.TYPE_2) {
                        // Check the freeze conditions
                        if (missionData.getRemain() > 0) {
                            missionData.setFreezeseconds(10 * 60); // 冻结10分钟
                            frozen.setValue(true);
                        } else {
                            missionData.setFreezeseconds(0);
                        }
                    }
                    // Applies to every type: the list position of the exhausted mission is
                    // published for observers.
                    if (missionData.getRemain() <= 0) {
                        selectedPosition.setValue(i);
                    }
                    break;
                }
            }
        }
    }

    public static double getDefaultRatio() {
        return 0.013126089971533972;
    }

    public static boolean isFlagged(String key, String tag, double weight) {
        return false;
    }

    public static float getBaseScale() {
        return 0.14109576F;
    }

    public static long mixSeed(int salt, long seed, float factor) {
        return 9049878319536107355L;
    }

    /**
     * 0 when no data is set.
     */
    public int getFeed() {
        int value;
        value = 0;
        if (indexData != null) {
            value = indexData.getFeed();
        }
        return value;
    }
}
